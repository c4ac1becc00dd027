package com.github.tvbox.osc;

import com.github.tvbox.osc.ad.AdConfig;
import com.hzhj.openads.HJAdsSdk;

import java.lang.reflect.Field;

/**
 * Robolectric keeps one sandbox class loader for every test class of one SDK, so statics outlive a test:
 * drops the ad singletons so that each test starts the ad SDK afresh.
 */
public final class AdStatics {
    private AdStatics() {
    }

    public static void reset() throws Exception {
        for (Field f : new Field[]{AdConfig.class.getDeclaredField("manager"), HJAdsSdk.class.getDeclaredField("instance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
