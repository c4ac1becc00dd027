/*
 * Gives typed references to the views of the activity_detail layout, so callers read fields
 * instead of calling findViewById. inflate() builds the layout and passes its root to bind(),
 * which looks up 24 child views by ID in a fixed order. It creates the binding only when every
 * lookup succeeds; otherwise it throws, naming the first ID not found. The root itself has to be a
 * FrameLayout, because bind() casts it to one.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.R;

public final class ActivityDetailBinding implements ViewBinding {
  /**
   * The layout's root view as returned by getRoot(); it is typed FrameLayout because bind() casts
   * the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adContainerLayout;

  @NonNull
  public final ImageView guanbi;

  /**
   * Looked up by R.id.iv_private_browsing; snake_case IDs map to camelCase field names, as with
   * ll_title, tv_all_series and tv_hint.
   */
  @NonNull
  public final ImageView ivPrivateBrowsing;

  /**
   * Typed as plain View, so the view under this ID may be of any class.
   */
  @NonNull
  public final View line10;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout mEmptyPlaylist;

  @NonNull
  public final RecyclerView mGridView;

  @NonNull
  public final RecyclerView mGridViewFlag;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * A FragmentContainerView, so fragments can be placed in it by its ID.
   */
  @NonNull
  public final FragmentContainerView previewPlayer;

  @NonNull
  public final LinearLayout previewPlayerPlace;

  @NonNull
  public final TextView tvAllSeries;

  /**
   * Although named with a tv prefix, this is a LinearLayout, as are tvCollect1, tvDownload and
   * tvShare; bind() looks each of them up as a LinearLayout.
   */
  @NonNull
  public final LinearLayout tvCast;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final LinearLayout tvCollect1;

  @NonNull
  public final LinearLayout tvDownload;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout tvShare;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final LinearLayout xianlu;

  @NonNull
  public final LinearLayout xianluxs;

  private ActivityDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adContainerLayout, @NonNull ImageView guanbi,
      @NonNull ImageView ivPrivateBrowsing, @NonNull View line10, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout mEmptyPlaylist,
      @NonNull RecyclerView mGridView, @NonNull RecyclerView mGridViewFlag,
      @NonNull ViewPager mViewPager, @NonNull FragmentContainerView previewPlayer,
      @NonNull LinearLayout previewPlayerPlace, @NonNull TextView tvAllSeries,
      @NonNull LinearLayout tvCast, @NonNull TextView tvCollect, @NonNull LinearLayout tvCollect1,
      @NonNull LinearLayout tvDownload, @NonNull TextView tvHint, @NonNull TextView tvName,
      @NonNull LinearLayout tvShare, @NonNull TextView tvSite, @NonNull TextView tvSort,
      @NonNull LinearLayout xianlu, @NonNull LinearLayout xianluxs) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.guanbi = guanbi;
    this.ivPrivateBrowsing = ivPrivateBrowsing;
    this.line10 = line10;
    this.llLayout = llLayout;
    this.llTitle = llTitle;
    this.mEmptyPlaylist = mEmptyPlaylist;
    this.mGridView = mGridView;
    this.mGridViewFlag = mGridViewFlag;
    this.mViewPager = mViewPager;
    this.previewPlayer = previewPlayer;
    this.previewPlayerPlace = previewPlayerPlace;
    this.tvAllSeries = tvAllSeries;
    this.tvCast = tvCast;
    this.tvCollect = tvCollect;
    this.tvCollect1 = tvCollect1;
    this.tvDownload = tvDownload;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvSite = tvSite;
    this.tvSort = tvSort;
    this.xianlu = xianlu;
    this.xianluxs = xianluxs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. Attaching
    // is done by hand below, so bind() always receives that root.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // A successful pass returns inside the block, so the code after it runs only for a missing
    // view.
    missingId: {
      id = R.id.adContainerLayout;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth
      // of the layout.
      LinearLayout adContainerLayout = rootView.findViewById(id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.guanbi;
      ImageView guanbi = rootView.findViewById(id);
      if (guanbi == null) {
        break missingId;
      }

      id = R.id.iv_private_browsing;
      ImageView ivPrivateBrowsing = rootView.findViewById(id);
      if (ivPrivateBrowsing == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = rootView.findViewById(id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mEmptyPlaylist;
      LinearLayout mEmptyPlaylist = rootView.findViewById(id);
      if (mEmptyPlaylist == null) {
        break missingId;
      }

      id = R.id.mGridView;
      RecyclerView mGridView = rootView.findViewById(id);
      if (mGridView == null) {
        break missingId;
      }

      id = R.id.mGridViewFlag;
      RecyclerView mGridViewFlag = rootView.findViewById(id);
      if (mGridViewFlag == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.previewPlayer;
      FragmentContainerView previewPlayer = rootView.findViewById(id);
      if (previewPlayer == null) {
        break missingId;
      }

      id = R.id.previewPlayerPlace;
      LinearLayout previewPlayerPlace = rootView.findViewById(id);
      if (previewPlayerPlace == null) {
        break missingId;
      }

      id = R.id.tv_all_series;
      TextView tvAllSeries = rootView.findViewById(id);
      if (tvAllSeries == null) {
        break missingId;
      }

      id = R.id.tvCast;
      LinearLayout tvCast = rootView.findViewById(id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCollect1;
      LinearLayout tvCollect1 = rootView.findViewById(id);
      if (tvCollect1 == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      LinearLayout tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      LinearLayout tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = rootView.findViewById(id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.xianlu;
      LinearLayout xianlu = rootView.findViewById(id);
      if (xianlu == null) {
        break missingId;
      }

      id = R.id.xianluxs;
      LinearLayout xianluxs = rootView.findViewById(id);
      if (xianluxs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all 24
      // views were found.
      return new ActivityDetailBinding((FrameLayout) rootView, adContainerLayout, guanbi,
          ivPrivateBrowsing, line10, llLayout, llTitle, mEmptyPlaylist, mGridView, mGridViewFlag,
          mViewPager, previewPlayer, previewPlayerPlace, tvAllSeries, tvCast, tvCollect, tvCollect1,
          tvDownload, tvHint, tvName, tvShare, tvSite, tvSort, xianlu, xianluxs);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if tv_hint is
    // absent, the lookups through tvDownload succeed, id holds R.id.tv_hint, and the message ends
    // with that name in the form package:id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
