/*
 * Gives typed access to the views of the activity_video_player layout: the video surface, the
 * playback buttons, the seek bar, the time and speed labels, and a Lottie animation view. The
 * inflate overloads create the tree from that layout and pass the root to bind. bind finds each of
 * the thirteen views by id in a set order, then either returns a binding holding all of them or
 * throws with the name of the first id not found. The fields are final and set only in the private
 * constructor.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.tvbox.osc.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout file must keep that as its outermost
   * element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as AppCompatImageView, unlike btnBack, which is a plain ImageView; the view found under
   * btn_pip must be of this type or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnPip;

  @NonNull
  public final ImageButton btnPlayPause;

  /**
   * Named like a button but held as a TextView, as is tvSpeed; the two are separate views under
   * separate ids.
   */
  @NonNull
  public final TextView btnSpeed;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTopCtrl;

  /**
   * A LottieAnimationView, so code can drive an animation on it as well as show or hide it.
   */
  @NonNull
  public final LottieAnimationView ltSpeed;

  @NonNull
  public final SeekBar seekBarProgress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * The SurfaceView is bound like any other child; this binding holds only the view reference.
   */
  @NonNull
  public final SurfaceView videoSurfaceView;

  /**
   * Looked up as a plain TextView under the id xiegang.
   */
  @NonNull
  public final TextView xiegang;

  /**
   * Several arguments share the TextView or LinearLayout type, so the argument order in bind must
   * match this parameter list, or views end up in the wrong fields without any compile error.
   */
  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull AppCompatImageView btnPip,
      @NonNull ImageButton btnPlayPause, @NonNull TextView btnSpeed, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llTopCtrl, @NonNull LottieAnimationView ltSpeed,
      @NonNull SeekBar seekBarProgress, @NonNull TextView tvCurrentTime, @NonNull TextView tvSpeed,
      @NonNull TextView tvTotalTime, @NonNull SurfaceView videoSurfaceView,
      @NonNull TextView xiegang) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPip = btnPip;
    this.btnPlayPause = btnPlayPause;
    this.btnSpeed = btnSpeed;
    this.llSpeed = llSpeed;
    this.llTopCtrl = llTopCtrl;
    this.ltSpeed = ltSpeed;
    this.seekBarProgress = seekBarProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSpeed = tvSpeed;
    this.tvTotalTime = tvTotalTime;
    this.videoSurfaceView = videoSurfaceView;
    this.xiegang = xiegang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, with the optional addView below doing it afterwards. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Every step sets id before findViewById, so the value left after a break is exactly the id
      // that returned null.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_pip;
      AppCompatImageView btnPip = rootView.findViewById(id);
      if (btnPip == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageButton btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      TextView btnSpeed = rootView.findViewById(id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = rootView.findViewById(id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_top_ctrl;
      LinearLayout llTopCtrl = rootView.findViewById(id);
      if (llTopCtrl == null) {
        break missingId;
      }

      id = R.id.lt_speed;
      LottieAnimationView ltSpeed = rootView.findViewById(id);
      if (ltSpeed == null) {
        break missingId;
      }

      id = R.id.seek_bar_progress;
      SeekBar seekBarProgress = rootView.findViewById(id);
      if (seekBarProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.video_surface_view;
      SurfaceView videoSurfaceView = rootView.findViewById(id);
      if (videoSurfaceView == null) {
        break missingId;
      }

      id = R.id.xiegang;
      TextView xiegang = rootView.findViewById(id);
      if (xiegang == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the RelativeLayout cast is the last
      // thing that can fail.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, btnBack, btnPip,
          btnPlayPause, btnSpeed, llSpeed, llTopCtrl, ltSpeed, seekBarProgress, tvCurrentTime,
          tvSpeed, tvTotalTime, videoSurfaceView, xiegang);
    }
    // If btn_pip is absent, for example, the name ends in "id/btn_pip", and the exception below
    // reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
