/*
 * Tests VideoPlayerActivity against Robolectric's MediaPlayer shadow, replaced here by one that
 * also stores playback speed. open() starts the activity with a video path and records each
 * MediaPlayer created. video() writes a small file and registers a 125 s duration for it. play()
 * fakes the surface being created, which is when the activity builds and starts a player. The
 * tests then move the main-looper clock to check the time labels, the play/pause icon, seeking,
 * the speed panel, restoring position after home-and-back, and a missing file.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow listed in Config replaces the default for every MediaPlayer in this class, including
 * the ones the activity creates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoPlayerActivityTest.SpeedMediaPlayer.class)
public class VideoPlayerActivityTest {
    /**
     * Robolectric's player keeps no playback params; this one does, so the speed can be read back.
     * Like Android's, it refuses to tell the position once released.
     */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Speed starts at 1 so a read before any set reports normal playback.
         */
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected int getCurrentPosition() {
            // END is the shadow's state after release(); throwing there makes any position read by
            // the activity after release fail the test, as it would on a device.
            if (getState() == State.END) {
                throw new IllegalStateException("released");
            }
            return super.getCurrentPosition();
        }

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every MediaPlayer created during a test, in creation order; play() returns the newest, and
     * the count shows whether a new one was built.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    private ActivityController<VideoPlayerActivity> controller;

    private VideoPlayerActivity open(File video) {
        // The listener must be set before the activity is built, so that players made during setup
        // or surface callbacks are caught.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(app, VideoPlayerActivity.class).putExtra("video_path", video.getAbsolutePath())).setup();
        return controller.get();
    }

    private File video() throws Exception {
        // The file must exist on disk because the missing-file test shows the activity checks for
        // it.
        File video = new File(app.getCacheDir(), "jiujiu/a.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[16]);
        // MediaInfo(125000, 0) gives a 125 000 ms duration and no preparation delay, so prepare
        // completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(125000, 0));
        return video;
    }

    /** The surface appears, as Android reports it to the holder's callbacks; returns the player. */
    private MediaPlayer play(VideoPlayerActivity activity) {
        ShadowSurfaceView.FakeSurfaceHolder holder = holder(activity);
        // Iterates a copy because a callback may add or remove callbacks while being called.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Runs the work the callbacks posted, such as preparing and starting the player.
        shadowOf(getMainLooper()).idle();
        return players.get(players.size() - 1);
    }

    private static ShadowSurfaceView.FakeSurfaceHolder holder(VideoPlayerActivity activity) {
        SurfaceView surface = activity.findViewById(R.id.video_surface_view);
        return ((ShadowSurfaceView) Shadow.extract(surface)).getFakeSurfaceHolder();
    }

    /** Home, then back: the screen stops before its surface goes; the surface comes back with the screen. */
    @Test
    public void returningFromHomePlaysOnFromTheSamePlace() throws Exception {
        VideoPlayerActivity activity = open(video());
        play(activity);
        // 3.5 s of playback gives a position to return to.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        // The screen stops before the surface is destroyed, matching the order a device reports on
        // Home.
        controller.pause().stop();
        ShadowSurfaceView.FakeSurfaceHolder holder = holder(activity);
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceDestroyed(holder);
        }
        // The surface returns only after resume, so the activity must build a second player and
        // seek it to the saved position of 3500 ms or more.
        controller.restart().resume();
        MediaPlayer again = play(activity);
        assertEquals(2, players.size());
        assertTrue(again.isPlaying());
        assertTrue("goes on from where it stopped", again.getCurrentPosition() >= 3500);
    }

    /** Playback starts with the surface; play/pause, seek bar and times follow the player. */
    @Test
    public void playsPausesSeeksAndShowsTimes() throws Exception {
        VideoPlayerActivity activity = open(video());
        MediaPlayer player = play(activity);
        TextView current = activity.findViewById(R.id.tv_current_time);
        SeekBar bar = activity.findViewById(R.id.seek_bar_progress);
        assertTrue(player.isPlaying());
        // 125 000 ms is 2 min 5 s, shown as mm:ss.
        assertEquals("02:05", ((TextView) activity.findViewById(R.id.tv_total_time)).getText().toString());
        assertEquals(125000, bar.getMax());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        // 3500 ms shows as 00:03, so part seconds are dropped.
        assertEquals("00:03", current.getText().toString());

        ImageButton playPause = activity.findViewById(R.id.btn_play_pause);
        assertEquals("playing shows pause", R.drawable.ic_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        playPause.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("the time moves on after a resume", "00:05", current.getText().toString());

        // Calls the listener directly with fromUser true, as a drag to 60 000 ms would; the label
        // and bar must both follow.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 60000, true);
        shadowOf(getMainLooper()).idle();
        assertEquals("01:00", current.getText().toString());
        assertEquals(60000, bar.getProgress());
    }

    @Test
    public void speedPanelSetsPlayerSpeed() throws Exception {
        VideoPlayerActivity activity = open(video());
        MediaPlayer player = play(activity);
        activity.findViewById(R.id.btn_speed).performClick();
        LinearLayout speeds = activity.findViewById(R.id.ll_speeds);
        // Seven speed entries; the current 1.0x is marked with text_item_red.
        assertEquals(7, speeds.getChildCount());
        assertEquals(ContextCompat.getColor(activity, R.color.text_item_red), findSpeed(speeds, "1.0x").getCurrentTextColor());

        findSpeed(speeds, "2.0x").performClick();
        // The speed reaches the player through setPlaybackParams, which the shadow above stores.
        assertEquals(2f, player.getPlaybackParams().getSpeed(), 0f);
        // Picking a speed removes the panel from the view tree, not just hides it.
        assertNull(activity.findViewById(R.id.ll_speeds));
        View label = activity.findViewById(R.id.ll_speed);
        assertEquals(View.VISIBLE, label.getVisibility());
        // The speed label shows briefly and is gone within 1.6 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.GONE, label.getVisibility());
    }

    /**
     * Assumes every child of the panel is a TextView; an absent label fails the test with the text
     * that was looked for.
     */
    private static TextView findSpeed(LinearLayout speeds, String text) {
        for (int i = 0; i < speeds.getChildCount(); i++) {
            TextView tv = (TextView) speeds.getChildAt(i);
            if (text.equals(tv.getText().toString())) {
                return tv;
            }
        }
        throw new AssertionError("no speed " + text);
    }

    @Test
    public void missingFileShowsMessageAndNoPlayer() {
        // The file is never written, so the activity finds no video.
        VideoPlayerActivity activity = open(new File(app.getCacheDir(), "jiujiu/gone.mp4"));
        assertEquals("视频文件不存在", ShadowToast.getTextOfLatestToast());
        // No MediaPlayer is created when the file is missing.
        assertTrue(players.isEmpty());
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)); // the screen stays open and takes touches
    }
}
