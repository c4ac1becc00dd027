/*
 * Tests the my tab of MainActivity: daily check-in with a reward ad, and the VIP check. openMyTab
 * stores an ad config with a reward slot, starts the ad SDK and switches tabs; user() stores a
 * signed-in user with a token and VIP end time. Check-in shows a progress dialog, then the reward
 * ad over the content, and after it closes the Backend rule's server counts one check-in for the
 * token. With no reward slot, the ad fails and a toast is shown. isVip reads Utils.isVip's
 * callback synchronously.
 */
package com.github.tvbox.osc.ui.fragment;

import android.app.ProgressDialog;
import android.view.ViewGroup;

import com.github.tvbox.osc.Backend;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.Waits;
import com.github.tvbox.osc.ad.AdConfig;
import com.github.tvbox.osc.ad.Utils;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.ui.activity.MainActivity;
import com.github.tvbox.osc.util.HawkConfig;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.OnGetListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Rule
    public final Backend backend = new Backend();

    /** Check-in on the my tab: progress dialog, reward ad, then the signed clock2 request that the backend records. */
    @Test
    public void checkInPlaysRewardAdThenBackendRecordsIt() throws Exception {
        // An end time of 0 is a user who is not VIP, with token tok-7 for the backend to count.
        MMkvUtils.saveReUserBean(user("tok-7", 0));
        MainActivity main = openMyTab("slot-my-reward");
        main.findViewById(R.id.qianDaoImageView).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Idling runs the ad load, which closes the dialog and adds the ad view.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        ViewGroup content = main.findViewById(android.R.id.content);
        assertEquals("reward ad playing", 2, content.getChildCount());
        // The reward ad lasts one second of looper time, then its view is removed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, content.getChildCount());
        // The backend counts check-ins per token; exactly one proves the signed request was sent
        // once.
        Waits.until("check-in recorded", 5000, () -> backend.server.checkIns("tok-7") == 1);
    }

    /** Without a reward slot the ad fails and the user is told so. */
    @Test
    public void checkInWithFailedAdTellsUser() {
        // An empty reward slot makes the ad load fail.
        MainActivity main = openMyTab("");
        main.findViewById(R.id.qianDaoImageView).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("打开广告失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // The progress dialog is dismissed on failure too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** VIP comes from the stored user: none for a guest or an ended VIP, yes while it lasts. */
    @Test
    public void vipOnlyWhileStoredUsersVipLasts() {
        // End times are in seconds since the epoch, so milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        // No user has been stored yet, so this is the guest case.
        assertEquals("guest", Boolean.FALSE, isVip());
        MMkvUtils.saveReUserBean(user("t", now - 60));
        // One minute in the past counts as ended; one hour ahead counts as lasting.
        assertEquals("ended", Boolean.FALSE, isVip());
        MMkvUtils.saveReUserBean(user("t", now + 3600));
        assertEquals("lasting", Boolean.TRUE, isVip());
    }

    private static MainActivity openMyTab(String rewardSlot) {
        InitBean config = new InitBean();
        config.msg = new InitBean.MsgBean();
        config.msg.guangAppid = "app-demo";
        // guang6 is the reward slot the check-in ad loads.
        config.msg.guang6 = rewardSlot;
        MMkvUtils.saveInitBean(config);
        // Starts the SDK with "app-demo" before the activity opens.
        AdConfig.getInstance().initAd();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMy).performClick();
        return main;
    }

    private static ReUserBean user(String token, long endtime) {
        ReUserBean bean = new ReUserBean();
        bean.msg = new ReUserBean.MsgBean();
        bean.msg.token = token;
        bean.msg.info = new ReUserBean.InfoBean();
        bean.msg.info.id = 7;
        bean.msg.info.endtime = endtime;
        return bean;
    }

    private static Boolean isVip() {
        // The one-element array lets the anonymous listener write the result.
        Boolean[] vip = {null};
        Utils.isVip(new OnGetListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                vip[0] = data;
            }

            @Override
            public void onFail(String msg) {
            }
        });
        // Stays null if the listener is not called before Utils.isVip returns, which fails the
        // callers' assertions against FALSE and TRUE.
        return vip[0];
    }
}
