/*
 * Drives app launch through QidongActivity on Robolectric's main-looper clock. The config comes
 * from the Backend rule's server or, with that server stopped, from a config saved beforehand. The
 * ad SDK starts on another thread, so each test first polls for its app id and then advances the
 * looper in fixed steps. Each step is checked against the splash delay, the splash duration and
 * the interstitial duration. The last test calls AdConfig.initAd directly to show that the SDK is
 * initialised only once.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;

import com.github.tvbox.osc.Backend;
import com.github.tvbox.osc.Waits;
import com.github.tvbox.osc.ad.AdConfig;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.util.HawkConfig;
import com.github.tvbox.osc.util.MMkvUtils;
import com.hzhj.openads.HJAdsSdk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * The rule's server is the config source; the second test stops it to force the stored-config
     * path.
     */
    @Rule
    public final Backend backend = new Backend();

    /** Launch: backend config stored, ad SDK started with its app id, splash after 3 s for 1 s, main screen with its interstitial. */
    @Test
    public void startsFromBackendConfigThroughSplashToMain() throws Exception {
        QidongActivity activity = Robolectric.buildActivity(QidongActivity.class).setup().get();
        // SDK start is asynchronous, so wall-clock polling for up to 5 s comes before any
        // looper-time checks.
        Waits.until("ad SDK started", 5000, () -> HJAdsSdk.sharedAds().getAppId() != null);
        assertEquals("app-demo", HJAdsSdk.sharedAds().getAppId());
        // The fetched config was also persisted, so reading it back gives the same app id.
        assertEquals("app-demo", MMkvUtils.loadInitBean("").msg.guangAppid);
        assertEquals(0, activity.adContainerLayout.getChildCount());
        // The splash is posted 3 s after launch; nothing is in the container before that.
        idle(3000);
        assertEquals("splash shown", 1, activity.adContainerLayout.getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // One more second ends the splash, and only then is MainActivity started and the launcher
        // finished.
        idle(1000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        // A zero-length idle runs tasks already due without moving the clock, which attaches the
        // interstitial.
        idle(0);
        assertEquals("interstitial over the main screen", 2, content.getChildCount());
        idle(1000);
        assertEquals("interstitial closed", 1, content.getChildCount());
    }

    /** Backend down: the stored config is used; its empty splash slot fails three loads, 3 s apart, and the main screen opens anyway. */
    @Test
    public void backendDownUsesStoredConfigAndSplashGivesUpAfterThreeLoads() throws Exception {
        backend.server.stop();
        // An empty guang1 leaves the splash with no slot, so every load fails.
        MMkvUtils.saveInitBean(config("stored-app", ""));
        QidongActivity activity = Robolectric.buildActivity(QidongActivity.class).setup().get();
        Waits.until("ad SDK started", 5000, () -> HJAdsSdk.sharedAds().getAppId() != null);
        assertEquals("stored-app", HJAdsSdk.sharedAds().getAppId());
        // 8.8 s is still inside the third failed load's wait; the extra 0.4 s crosses it, so the
        // two checks bracket the give-up moment.
        idle(8800);
        assertNull("still loading the splash", shadowOf(activity).getNextStartedActivity());
        idle(400);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, activity.adContainerLayout.getChildCount());
    }

    /** A second initAd does not restart the SDK with a newer app id. */
    @Test
    public void initAdStartsTheSdkOnce() {
        MMkvUtils.saveInitBean(config("first", "slot"));
        AdConfig.getInstance().initAd();
        MMkvUtils.saveInitBean(config("second", "slot"));
        // The second call sees the newer stored id "second", but the SDK keeps "first".
        AdConfig.getInstance().initAd();
        assertEquals("first", HJAdsSdk.sharedAds().getAppId());
    }

    private static InitBean config(String appId, String splashSlot) {
        InitBean bean = new InitBean();
        bean.msg = new InitBean.MsgBean();
        bean.msg.guangAppid = appId;
        bean.msg.guang1 = splashSlot;
        return bean;
    }

    /**
     * Advances Robolectric's paused main-looper clock by ms and runs every task that falls due,
     * including delayed posts.
     */
    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
