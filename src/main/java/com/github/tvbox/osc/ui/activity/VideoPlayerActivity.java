/*
 * Plays one local video file, named by the "video_path" intent extra, on a SurfaceView through an
 * Android MediaPlayer, with a seek bar, time labels, gestures and a speed picker. The player is
 * tied to the surface: surfaceCreated prepares and starts it, while surfaceDestroyed and onStop
 * release it and save its position in mPlayCursor, so the next surfaceCreated builds a fresh
 * player that resumes there. One Handler created with the activity drives both the once-a-second
 * progress refresh and the 6 s auto-hide of the controls. A single speed field is shared by the
 * speed dialog and the long press, so a long press can run at 2x and then return to the chosen
 * speed. Screen orientation follows the video's aspect ratio when the player is prepared and again
 * on each configuration change.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseVbActivity;
import com.github.tvbox.osc.databinding.ActivityVideoPlayerBinding;
import com.github.tvbox.osc.ui.dialog.SimpleSpeedControlDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.io.File;
import java.io.IOException;

/**
 * Acts as the controller of SimpleSpeedControlDialog, which reads the current speed through
 * getSpeed and reports a pick through setSpeed.
 */
public class VideoPlayerActivity extends BaseVbActivity<ActivityVideoPlayerBinding> implements SimpleSpeedControlDialog.Controller {

    private static final String TAG = "VideoPlayerActivity";
    /**
     * Null between a release (surfaceDestroyed, onStop, onDestroy) and the next surfaceCreated, so
     * callbacks that can run in that gap check for null first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set only by initData, when the extra is present and the file exists; while it is null, init
     * sets nothing else up.
     */
    private String mVideoPath;
    private static final int REQUEST_CODE_READ_EXTERNAL_STORAGE = 100;
    private float videoAspectRatio; // 视频宽高比
    private static final float[] SPEED_VALUES = {0.5f, 1.0f, 1.5f, 2.0f};
    private int currentSpeedIndex = 1; // 默认速度为 1.0x
    /**
     * Speed last chosen in the dialog, 1x at start; surfaceCreated reapplies it to each new
     * player, and it is restored when a long press ends.
     */
    private float speed = 1f;


    private GestureDetector gestureDetector;

    private boolean isDragging = false;
    private boolean isPlaying = false; // 标识视频是否正在播放

    private BasePopupView mPlayingControlRightDialog;
    private final Handler handler = new Handler();
    /**
     * Reposts itself every 1000 ms only while the player is playing, so the loop stops after a
     * pause or completion and each place that starts playback posts it again.
     */
    private final Runnable updateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            updateSeekBarAndTimeText();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 1000);
            }
        }
    };
    private float startX;

    /**
     * Posted by showControls with a 6 s delay and removed again before each repost.
     */
    private final Runnable hideControlsRunnable = () -> hideControls();
    /**
     * Read by the single-tap toggle, by onTouchEvent, and by updateUIOnOrientationChange to
     * restore the bottom controls after rotation.
     */
    private boolean controlsVisible = false;
    /**
     * Written just before a player is released and cleared to -1 by surfaceCreated once it has
     * seeked there.
     */
    private int mPlayCursor = -1;//当前播放记录位置，小于0则从头开始
    /**
     * True from a long press that sped up playback until the next ACTION_UP in onTouchEvent; while
     * true, setPlayerSpeed leaves the speed field unchanged.
     */
    private boolean fromLongPress = false;

    /**
     * On a missing extra or a path to a file that does not exist, it shows a toast and leaves
     * mVideoPath null, which init checks to stop there.
     */
    private void initData() {
        Intent intent = this.getIntent();
        String mp4Path = intent.getStringExtra("video_path");
        if (mp4Path == null) {
            Toast.makeText(this, "视频路径为空，无法播放", Toast.LENGTH_SHORT).show();
            return;
        }
        File videoFile = new File(mp4Path);
        if (!videoFile.exists()) {
            Toast.makeText(this, "视频文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        mVideoPath = mp4Path;
    }

    @Override
    protected void init() {
        initData();
        if (mVideoPath == null) {
            return;
        }
        // initMediaPlayer must come before initUIComponents, because initUIComponents sets
        // listeners on the mediaPlayer instance created here.
        initMediaPlayer(mVideoPath);
        setupGestureDetector();
        initUIComponents();
        // Starts fullscreen; a single tap clears these flags to show the status bar and
        // hideControls adds them back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideControls();
    }

    /// 切换播放/暂停
    private void togglePlay() {
        // Posting the runnable on start restarts the progress loop, which stopped rescheduling
        // itself while paused.
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mBinding.btnPlayPause.setImageResource(R.drawable.ic_play); // 显示播放图标
        } else {
            mediaPlayer.start();
            mBinding.btnPlayPause.setImageResource(R.drawable.ic_pause); // 显示暂停图标
            handler.post(updateProgressRunnable);
        }
    }

    private void showSpeedControls(){
        // The popup is kept in mPlayingControlRightDialog so setPlayerSpeed can dismiss it after a
        // speed is picked.
        mPlayingControlRightDialog = new XPopup.Builder(this)
                .isViewMode(true)
                .hasNavigationBar(false)
                .popupHeight(ScreenUtils.getScreenHeight())
                .popupPosition(PopupPosition.Right)
                .asCustom(new SimpleSpeedControlDialog(this,this))
                .show();
    }

    @Override
    public void setSpeed(String speed) {
        // The dialog passes the speed as text, e.g. "1.5" becomes 1.5f; text that is not a number
        // makes Float.parseFloat throw NumberFormatException.
        setPlayerSpeed(Float.parseFloat(speed), true);
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    /**
     * Only the data source is set here; the display is attached, and the player prepared and
     * started, in surfaceCreated. If setDataSource throws, a toast is shown and the surface
     * callback is never registered.
     */
    private void initMediaPlayer(String videoPath) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            SurfaceView surfaceView = findViewById(R.id.video_surface_view);
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    Log.d(TAG, "surfaceCreated() cursor: " + mPlayCursor);
                    try {
                        // surfaceDestroyed releases the player and nulls it. When the surface
                        // comes back, a new player is built for the same path here, with the
                        // listeners and the speed of the old one.
                        if (mediaPlayer == null) {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(videoPath);
                            initUIComponents();
                        }
                        mediaPlayer.setDisplay(holder);
                        // prepare is synchronous and blocks until the player is ready, so the seek
                        // and start below act on a prepared player.
                        mediaPlayer.prepare();
                        isPlaying = true;
                        // A saved position of 0 or below plays from the start; resetting it to -1
                        // keeps a later surfaceCreated on the same player from seeking back again.
                        if (mPlayCursor > 0) {
                            mediaPlayer.seekTo(mPlayCursor);
                            mPlayCursor = -1;
                        }
                        mediaPlayer.start();
                        // Reapplies the kept speed to the new player; false leaves the dialog
                        // alone and lets the speed label follow the long-press state.
                        setPlayerSpeed(speed, false);
                        updateSeekBarAndTimeText();
                        handler.post(updateProgressRunnable); // 启动进度更新定时器
                        // The listeners are set on each new player here, because a released
                        // player's listeners do not carry over.
                        mediaPlayer.setOnCompletionListener(mp -> {
                            isPlaying = false;
                            Log.d(TAG, "视频播放完成");
                            mBinding.btnPlayPause.setImageResource(R.drawable.ic_play); // 显示播放图标
                        });
                        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                            Log.e(TAG, "播放器出错，错误码：" + what + ", 额外信息：" + extra);
                            switch (what) {
                                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                                    Toast.makeText(VideoPlayerActivity.this, "未知的视频播放错误", Toast.LENGTH_SHORT).show();
                                    break;
                                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                                    Toast.makeText(VideoPlayerActivity.this, "媒体服务器异常", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(VideoPlayerActivity.this, "视频播放出错", Toast.LENGTH_SHORT).show();
                            }
                            isPlaying = false;
                            mBinding.btnPlayPause.setImageResource(R.drawable.ic_play);
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // also call the completion listener.
                            return true;
                        });
                        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                            if (mediaPlayer != null) {
                                // Converts the buffered percentage to milliseconds on the seek
                                // bar's scale, whose max is the duration; e.g. duration 200000 ms
                                // and 25 % gives 50000.
                                int secondaryProgress = (int) (mediaPlayer.getDuration() * (percent / 100.0f));
                                mBinding.seekBarProgress.setSecondaryProgress(secondaryProgress);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(VideoPlayerActivity.this, "初始化播放器出错", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }
                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    Log.d(TAG, "surfaceDestroyed()");
                    if (mediaPlayer != null) {
                        // The position is read before release, because a released player can no
                        // longer report it.
                        mPlayCursor = mediaPlayer.getCurrentPosition();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "设置数据源出错", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the speed through the player's PlaybackParams, then shows or hides the speed label
     * according to who asked.
     */
    private void setPlayerSpeed(float speed,boolean fromController) {
        // The field keeps the chosen speed through a long press, so lifting the finger goes back
        // to it.
        if (!fromLongPress) {
            this.speed = speed;
        }
        try {
            // Any exception from the player is ignored. The speed field is still updated above, so
            // getSpeed reports the chosen speed.
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        } catch (Exception e) {

        }
        if (fromController) {
            // A pick from the dialog closes it and shows the speed label for 1500 ms.
            mPlayingControlRightDialog.dismiss();
            mBinding.llSpeed.setVisibility(View.VISIBLE);
            mBinding.llSpeed.postDelayed(() -> mBinding.llSpeed.setVisibility(View.GONE), 1500);
        } else {
            // The speed label stays up only while a long press holds a speed other than 1x.
            // onTouchEvent restores the chosen speed on ACTION_UP, which hides it again.
            if (fromLongPress && speed != 1f) {
                mBinding.llSpeed.setVisibility(View.VISIBLE);
            } else {
                mBinding.llSpeed.setVisibility(View.GONE);
            }
        }
    }
    private void setupGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                togglePlay();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A paused video is left alone, so fromLongPress stays false and the following
                // ACTION_UP changes nothing.
                if (mediaPlayer != null&&mediaPlayer.isPlaying()) { // 确保播放器正在播放
                    fromLongPress = true;
                    setPlayerSpeed(2f, false);
                }
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only once the tap is known not to start a double tap,
                // so a double tap toggles playback without also toggling the controls.
                if (controlsVisible) {
                    hideControls();
                } else {
                    showControls();
                    // 显示状态栏
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        VideoPlayerActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                        VideoPlayerActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                startX = e.getX();
                isDragging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only mainly horizontal scrolls seek. distanceX is the previous x minus the new
                // x, so dragging right gives a negative value and a later target. E.g. duration
                // 600000 ms, width 1080 px and distanceX -54 give seekBy -30000, so the target is
                // 30000 ms ahead.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    isDragging = true;
                    int duration = mediaPlayer.getDuration();
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    int seekBy = (int) (duration * (distanceX / getWindowManager().getDefaultDisplay().getWidth()));
                    int targetPosition = currentPosition - seekBy;
                    if (distanceX < 0) {
                        // 快进
                        targetPosition = Math.min(Math.max(0, targetPosition), duration);
                        showControls(); // 显示控制框
                    } else {
                        // 快退
                        targetPosition = Math.min(Math.max(0, targetPosition), duration);
                        showControls(); // 显示控制框
                    }
                    mediaPlayer.seekTo(targetPosition);
                }
                return true;
            }
        });
    }

    /**
     * Also called from surfaceCreated after a new player is built, because the prepared and
     * seek-complete listeners belong to one player instance; the view click listeners are simply
     * set again.
     */
    private void initUIComponents() {
        mBinding.btnBack.setOnClickListener(view -> finish());
        mBinding.btnPip.setVisibility(View.GONE);
        mBinding.btnSpeed.setOnClickListener(view -> showSpeedControls());
        // Same play/pause logic as togglePlay, with a null check for the gap in which no player
        // exists.
        mBinding.btnPlayPause.setOnClickListener(view -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mBinding.btnPlayPause.setImageResource(R.drawable.ic_play); // 显示播放图标
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    mBinding.btnPlayPause.setImageResource(R.drawable.ic_pause); // 显示暂停图标
                    handler.post(updateProgressRunnable);
                }
            }
        });
        mBinding.seekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mediaPlayer != null) {
                    // Maps the thumb back to milliseconds; with max equal to the duration,
                    // progress 30000 of max 120000 seeks to 30000.
                    int position = (int) (mediaPlayer.getDuration() * ((float) progress / seekBar.getMax()));
                    mediaPlayer.seekTo(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the refresh while the thumb is held so it does not pull the thumb back;
                // onStopTrackingTouch restarts it.
                handler.removeCallbacks(updateProgressRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                updateSeekBarAndTimeText();
                handler.post(updateProgressRunnable);
            }
        });



        mediaPlayer.setOnPreparedListener(mp -> {
            int duration = mediaPlayer.getDuration();
            // The max is the duration in milliseconds, so progress, secondary progress and player
            // positions all share one scale.
            mBinding.seekBarProgress.setMax(duration);
            mBinding.tvTotalTime.setText(formatTime(duration));
            // 获取视频宽度和高度
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            // A video reporting no size leaves the orientation as it is; e.g. 1920x1080 gives a
            // ratio of about 1.78 and landscape.
            if (videoWidth > 0 && videoHeight > 0) {
                videoAspectRatio = (float) videoWidth / videoHeight;
                int orientation = calculateOrientation(videoAspectRatio);
                setRequestedOrientation(orientation);
            }
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> updateSeekBarAndTimeText());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int videoWidth = 0;
        int videoHeight = 0;

        // 安全地获取视频宽度和高度
        if (mediaPlayer != null) {
            videoWidth = mediaPlayer.getVideoWidth();
            videoHeight = mediaPlayer.getVideoHeight();

            if (videoWidth > 0 && videoHeight > 0) {
                videoAspectRatio = (float) videoWidth / videoHeight;
                int orientation = calculateOrientation(videoAspectRatio);
                setRequestedOrientation(orientation);
            }

            SurfaceView surfaceView = findViewById(R.id.video_surface_view);
            ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏模式，播放器使用全屏
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                int screenHeight = getResources().getDisplayMetrics().heightPixels;

                // 竖屏模式下，视频宽度等于屏幕宽度，高度按视频宽高比设置
                layoutParams.width = screenWidth;
                // Portrait height follows the kept aspect ratio; e.g. width 1080 and ratio 16/9
                // give (int) 607.5 = 607 px.
                layoutParams.height = (int) (screenWidth / videoAspectRatio);
            }

            // 更新 SurfaceView 的布局参数
            surfaceView.setLayoutParams(layoutParams);

            // 更新 UI 控制元素的显示
            updateUIOnOrientationChange(newConfig);

            // 如果播放器正在播放，重新启动进度更新
            if (mediaPlayer.isPlaying()) {
                handler.post(updateProgressRunnable);
            }
        }
    }

    /**
     * Reapplies controlsVisible to the bottom controls only; the top bar and back button keep
     * their current state.
     */
    private void updateUIOnOrientationChange(Configuration newConfig) {
        // 控件根据 controlsVisible 显示或隐藏
        mBinding.btnPlayPause.setVisibility(controlsVisible ? View.VISIBLE : View.INVISIBLE);
        mBinding.seekBarProgress.setVisibility(controlsVisible ? View.VISIBLE : View.INVISIBLE);
        mBinding.tvCurrentTime.setVisibility(controlsVisible ? View.VISIBLE : View.INVISIBLE);
        mBinding.tvTotalTime.setVisibility(controlsVisible ? View.VISIBLE : View.INVISIBLE);
        mBinding.xiegang.setVisibility(controlsVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Seek bar progress and current time both come from the same position in milliseconds; without
     * a player nothing changes.
     */
    private void updateSeekBarAndTimeText() {
        if (mediaPlayer != null) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            mBinding.seekBarProgress.setProgress(currentPosition);
            mBinding.tvCurrentTime.setText(formatTime(currentPosition));
        }
    }

    /**
     * Under an hour the result is zero-padded minutes and seconds, e.g. 65000 ms gives "01:05";
     * leftover milliseconds are dropped.
     */
    private String formatTime(int milliseconds) {
        int totalSeconds = milliseconds / 1000;
        // Hours show only from one hour up. For example, 3725000 ms becomes 3725 s and is shown
        // as "1:02:05".
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Each call restarts the 6 s hide timer, so swiping or touching a control keeps them up.
     */
    private void showControls() {
        mBinding.btnPlayPause.setVisibility(View.VISIBLE);
        mBinding.seekBarProgress.setVisibility(View.VISIBLE);
        mBinding.tvCurrentTime.setVisibility(View.VISIBLE);
        mBinding.tvTotalTime.setVisibility(View.VISIBLE);
        mBinding.xiegang.setVisibility(View.VISIBLE);
        controlsVisible = true;
        // Hides the controls 6 s after they were last shown; an earlier pending hide is dropped.
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 6000);
        mBinding.llTopCtrl.setVisibility(View.VISIBLE);
        mBinding.btnBack.setVisibility(View.VISIBLE);
    }

    /**
     * Also returns the window to fullscreen, undoing the flags cleared when a single tap showed
     * the controls.
     */
    private void hideControls() {
        mBinding.btnPlayPause.setVisibility(View.INVISIBLE);
        mBinding.seekBarProgress.setVisibility(View.INVISIBLE);
        mBinding.tvCurrentTime.setVisibility(View.INVISIBLE);
        mBinding.tvTotalTime.setVisibility(View.INVISIBLE);
        mBinding.xiegang.setVisibility(View.INVISIBLE);
        controlsVisible = false;
        // 隐藏状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); //布局不受限制
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        }
        mBinding.llTopCtrl.setVisibility(View.INVISIBLE);
        mBinding.btnBack.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // INVISIBLE views keep their place in the layout, so a touch where a hidden bottom control
        // sits brings the controls back.
        if (isInControlsArea(event)) {
            if (!controlsVisible) {
                showControls();
            }
        }
        // fromLongPress is cleared before the call, so the kept speed is restored and
        // setPlayerSpeed hides the speed label.
        if (fromLongPress && event.getAction() == MotionEvent.ACTION_UP) {
            fromLongPress = false;
            setPlayerSpeed(speed,false);
        }
        // Without a video, init stops before the detector is made.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Tests the touch point against the on-screen bounds, edges included, of the play button, seek
     * bar and both time labels; xiegang and the top bar are not tested.
     */
    private boolean isInControlsArea(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        int[] playPausePos = new int[2];
        mBinding.btnPlayPause.getLocationOnScreen(playPausePos);
        int[] seekBarPos = new int[2];
        mBinding.seekBarProgress.getLocationOnScreen(seekBarPos);
        int[] currentTimePos = new int[2];
        mBinding.tvCurrentTime.getLocationOnScreen(currentTimePos);
        int[] totalTimePos = new int[2];
        mBinding.tvTotalTime.getLocationOnScreen(totalTimePos);

        if (x >= playPausePos[0] && x <= playPausePos[0] + mBinding.btnPlayPause.getWidth() &&
                y >= playPausePos[1] && y <= playPausePos[1] + mBinding.btnPlayPause.getHeight()) {
            return true;
        }
        if (x >= seekBarPos[0] && x <= seekBarPos[0] + mBinding.seekBarProgress.getWidth() &&
                y >= seekBarPos[1] && y <= seekBarPos[1] + mBinding.seekBarProgress.getHeight()) {
            return true;
        }
        if (x >= currentTimePos[0] && x <= currentTimePos[0] + mBinding.tvCurrentTime.getWidth() &&
                y >= currentTimePos[1] && y <= currentTimePos[1] + mBinding.tvCurrentTime.getHeight()) {
            return true;
        }
        if (x >= totalTimePos[0] && x <= totalTimePos[0] + mBinding.tvTotalTime.getWidth() &&
                y >= totalTimePos[1] && y <= totalTimePos[1] + mBinding.tvTotalTime.getHeight()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending runnables are removed so neither touches the views or the player after
        // destruction.
        handler.removeCallbacks(updateProgressRunnable);
        handler.removeCallbacks(hideControlsRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 停止更新进度信息
        handler.removeCallbacksAndMessages(null);
        try {
            if (mediaPlayer != null) {
                // Released here, so surfaceDestroyed finds no player and surfaceCreated builds a
                // new one that goes on from this position.
                mPlayCursor = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Only a ratio strictly above 1 gives landscape; a square video, e.g. 1080x1080 with ratio 1,
     * stays portrait.
     */
    private int calculateOrientation(float aspectRatio) {
        // 根据宽高比决定屏幕方向
        if (aspectRatio > 1) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE; // 横屏

        } else {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; // 竖屏
        }
    }
}
