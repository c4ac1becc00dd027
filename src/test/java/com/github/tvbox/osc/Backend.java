package com.github.tvbox.osc;

import com.github.tvbox.osc.ad.AdConfig;
import com.github.tvbox.osc.util.HawkConfig;
import com.hzhj.openads.HJAdsSdk;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import backend.BackendServer;

/**
 * Starts the backend stand-in on a free port, with a copy of stubs/backend.properties that a test may add to, and points
 * the app at it. Robolectric keeps one sandbox
 * class loader for every test class of one SDK, so statics outlive a test: the ad singletons are
 * dropped too, so that each test starts the ad SDK afresh.
 */
public class Backend extends ExternalResource {
    public BackendServer server;
    public Path config;

    @Override
    protected void before() throws Throwable {
        for (Field f : new Field[]{AdConfig.class.getDeclaredField("manager"), HJAdsSdk.class.getDeclaredField("instance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        config = Files.createTempFile("backend", ".properties");
        Files.copy(Paths.get("stubs/backend.properties"), config, StandardCopyOption.REPLACE_EXISTING);
        server = new BackendServer(0, config);
        server.start();
        HawkConfig.MMM_MMM = "http://127.0.0.1:" + server.getPort();
    }

    @Override
    protected void after() {
        server.stop();
        config.toFile().delete();
    }
}
