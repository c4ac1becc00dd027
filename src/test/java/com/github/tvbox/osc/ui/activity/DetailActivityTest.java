/*
 * Exercises the detail screen and its player ad against a stored init config and a started ad SDK.
 * setUp writes a config with banner, interstitial and reward slots, ggtime 2 and a uiParseName
 * map, so source codes show mapped names. The tests advance the paused main looper's clock with
 * idle, which lets ad overlays appear in the content view and then go away. A child count of two
 * in android.R.id.content means an ad or a dialog sits over the layout. The ad-free time is kept
 * under play_expire_time in Hawk, and a stored VIP user skips the ad.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ad.VideoDetailPlayerAd;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.ui.adapter.SeriesFlagAdapter2;
import com.github.tvbox.osc.ui.dialog.AllVodSeriesBottomDialog;
import com.github.tvbox.osc.util.MMkvUtils;
import com.hzhj.openads.HJAdsSdk;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screen: sources, episodes, the all-episodes dialog, download, and its ads. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private static final long HOUR = 3_600_000L;

    @Before
    public void setUp() {
        config("slot-reward", "qq=>腾讯线路|mgtv=>芒果线路");
        // The app id matches guangAppid in the stored config.
        HJAdsSdk.sharedAds().startWithAppId(RuntimeEnvironment.getApplication(), "app-demo");
    }

    @Test
    public void choosesSourceEpisodeAndDownloads() {
        VodInfo vod = new VodInfo();
        vod.name = "山海情";
        vod.seriesFlags.add(new VodInfo.VodSeriesFlag("qq"));
        vod.seriesFlags.add(new VodInfo.VodSeriesFlag("mgtv"));
        // Two sources with three and two episodes, so the count column and the episode list both
        // change when the source changes.
        vod.seriesMap.put("qq", new ArrayList<>(Arrays.asList(episode("第1集", "qq1"), episode("第2集", "qq2"), episode("第3集", "qq3"))));
        vod.seriesMap.put("mgtv", new ArrayList<>(Arrays.asList(episode("第01集", "mg1"), episode("第02集", "mg2"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("vodInfo", vod);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Right after setup the content holds the layout plus the opening ad; after 1100 ms of
        // looper time only the layout is left.
        assertEquals("the opening ad shows", 2, content.getChildCount());
        idle(1100);
        assertEquals(1, content.getChildCount());
        assertEquals("山海情", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());

        RecyclerView flags = activity.findViewById(R.id.mGridViewFlag);
        RecyclerView episodes = activity.findViewById(R.id.mGridView);
        // Source codes show through the uiParseName map, along with their episode count, and the
        // first source starts selected.
        assertFlag(flags, 0, "腾讯线路", "3", true);
        assertFlag(flags, 1, "芒果线路", "2", false);
        assertEquals("第3集", text(row(episodes, 2), R.id.tvSeries));
        // Choosing the second source selects it, deselects the first and swaps the list to that
        // source's two episodes.
        row(flags, 1).performClick();
        idle(100);
        assertFlag(flags, 0, "腾讯线路", "3", false);
        assertFlag(flags, 1, "芒果线路", "2", true);
        assertEquals(2, episodes.getAdapter().getItemCount());
        assertEquals("第02集", text(row(episodes, 1), R.id.tvSeries));

        row(episodes, 0).performClick(); // no ad-free time yet: the reward ad plays first
        idle(100);
        assertEquals(2, content.getChildCount());
        // The episode is selected only once the reward ad has run to its end.
        assertFalse(row(episodes, 0).isSelected());
        idle(1100);
        assertEquals(1, content.getChildCount());
        assertTrue(row(episodes, 0).isSelected());

        activity.findViewById(R.id.tv_all_series).performClick();
        // The all-episodes dialog is added to the content as its second child.
        AllVodSeriesBottomDialog dialog = (AllVodSeriesBottomDialog) content.getChildAt(1);
        idle(100);
        row(dialog.findViewById(R.id.rv), 1).performClick(); // inside the ad-free time: no ad
        idle(100);
        // Picking an episode removes the dialog and moves the selection from row 0 to row 1.
        assertNull(dialog.getParent());
        assertFalse(row(episodes, 0).isSelected());
        assertTrue(row(episodes, 1).isSelected());

        activity.findViewById(R.id.tvDownload).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadPageActivity.class.getName(), download.getComponent().getClassName());
        // The URL and title come from the selected episode: the mgtv source's second item gives
        // mg2.m3u8 and the title 山海情_第02集.
        assertEquals("http://127.0.0.1/mg2.m3u8", download.getStringExtra("url"));
        assertEquals("山海情_第02集", download.getStringExtra("title"));
        assertEquals("DetailActivity", download.getStringExtra("activity"));

        DownloadPageActivity page = Robolectric.buildActivity(DownloadPageActivity.class, download).setup().get();
        // Going back from the download page starts the detail screen again.
        page.onBackPressed();
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activityInfo(back).launchMode); // the same screen comes back
    }

    @Test
    public void withoutSourcesShowsEmptyPlaylist() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("vodInfo", new VodInfo());
        // Takes the stored config from setUp and blanks guang4, so no interstitial slot is set.
        InitBean init = MMkvUtils.loadInitBean("");
        init.msg.guang4 = "";
        MMkvUtils.saveInitBean(init);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle(100);
        assertEquals("no interstitial slot: no opening ad", 1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertTrue("the hint is on screen", activity.findViewById(R.id.tv_hint).isShown());
        // With no sources, the hint shows and the llLayout section is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.llLayout).getVisibility());
    }

    @Test
    public void flagNamesMapThroughUiParseName() {
        assertEquals("A", flagName("a=>A|b=>B", "a"));
        assertEquals("B", flagName("a=>A|b=>B", "b"));
        // A code that is not in the map falls back to itself.
        assertEquals("c", flagName("a=>A|b=>B", "c"));
        assertEquals("X", flagName("x=>X", "x"));
        assertEquals("y", flagName("x=>X", "y"));
        // With no stored config, the raw code is shown.
        MMkvUtils.saveInitBean(null);
        assertEquals("x", flagName(null, "x"));
        // An empty map also shows the raw code.
        assertEquals("x", flagName("", "x"));
    }

    @Test
    public void playerAdOnlyAfterExpiryAndNeverForVip() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Nothing is stored under play_expire_time yet, so load plays the reward ad and the
        // listener waits for the ad to end.
        int[] done = play(activity); // nothing stored yet: the reward ad plays
        idle(100);
        // While the ad plays, the plain host's content holds only the ad view.
        assertEquals(1, content.getChildCount());
        assertEquals(0, done[0]);
        idle(1100);
        assertEquals(1, done[0]);
        assertEquals(0, content.getChildCount());
        long expiry = Hawk.get("play_expire_time", 0L);
        // ggtime 2 in the config gives an expiry two hours after the reward, checked within one
        // minute.
        assertEquals("the reward gives ggtime hours", System.currentTimeMillis() + 2 * HOUR, expiry, 60_000);

        assertFalse(new VideoDetailPlayerAd(activity).isNeedShow());
        // Inside the ad-free time, load calls the listener at once, before any looper time passes,
        // and adds no view.
        assertEquals("before expiry: no ad", 1, play(activity)[0]);
        assertEquals(0, content.getChildCount());

        // Setting the expiry one millisecond in the past makes the ad needed again.
        Hawk.put("play_expire_time", System.currentTimeMillis() - 1);
        assertTrue(new VideoDetailPlayerAd(activity).isNeedShow());
        // A stored user with id 7 and an endtime one hour ahead, given in seconds, counts as VIP:
        // load skips the ad even though the expiry has passed.
        ReUserBean vip = new ReUserBean();
        vip.msg = new ReUserBean.MsgBean();
        vip.msg.info = new ReUserBean.InfoBean();
        vip.msg.info.id = 7;
        vip.msg.info.endtime = System.currentTimeMillis() / 1000 + 3600;
        MMkvUtils.saveReUserBean(vip);
        assertEquals("VIP skips the ad", 1, play(activity)[0]);
        assertEquals(0, content.getChildCount());

        config("", null);
        // An empty reward slot turns the ad off altogether.
        assertFalse("no reward slot: no ad", new VideoDetailPlayerAd(activity).isNeedShow());
    }

    /**
     * Replaces the whole stored init bean. guang4 is the interstitial slot, guang5 is the reward
     * slot, and guangAppid matches the app id the SDK starts with.
     */
    private static void config(String rewardSlot, String uiParseName) {
        InitBean init = new InitBean();
        init.msg = new InitBean.MsgBean();
        init.msg.guang2 = "slot-banner";
        init.msg.guang4 = "slot-interstitial";
        init.msg.guang5 = rewardSlot;
        init.msg.guangAppid = "app-demo";
        init.msg.ggtime = 2;
        init.msg.uiParseName = uiParseName;
        MMkvUtils.saveInitBean(init);
    }

    private static VodInfo.VodSeries episode(String name, String file) {
        return new VodInfo.VodSeries(name, "http://127.0.0.1/" + file + ".m3u8");
    }

    private static int[] play(FragmentActivity activity) {
        // A one-element array lets the listener lambda count calls. The caller reads it right
        // after load returns and again after idling.
        int[] done = {0};
        VideoDetailPlayerAd ad = new VideoDetailPlayerAd(activity);
        ad.setListener(() -> done[0]++);
        ad.load();
        return done;
    }

    /** The text a source shows when bound under this uiParseName (null: no stored config). */
    private static String flagName(String uiParseName, String name) {
        if (uiParseName != null) {
            config("slot-reward", uiParseName);
        }
        // Binds a single source in a fresh adapter under a throwaway parent, with view type 0, and
        // reads the name it shows.
        SeriesFlagAdapter2 adapter = new SeriesFlagAdapter2(RuntimeEnvironment.getApplication());
        adapter.setNewData(new ArrayList<>(Arrays.asList(new VodInfo.VodSeriesFlag(name))));
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        return text(holder.itemView, R.id.tv_name);
    }

    private static void assertFlag(RecyclerView flags, int position, String name, String count, boolean selected) {
        TextView tv = row(flags, position).findViewById(R.id.tv_name);
        assertEquals(name, tv.getText().toString());
        assertEquals(count, text(row(flags, position), R.id.tv_count));
        int red = ContextCompat.getColor(tv.getContext(), R.color.text_item_red);
        // Selection is read from the name's text color: text_item_red means selected.
        assertEquals(selected, tv.getCurrentTextColor() == red);
    }

    private static View row(RecyclerView list, int position) {
        // The row must be laid out, or there is no holder to read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ActivityInfo activityInfo(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idle(long ms) {
        // Advances the looper's own clock and runs whatever falls due; no real time passes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
