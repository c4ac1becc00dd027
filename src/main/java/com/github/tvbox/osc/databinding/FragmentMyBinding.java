/*
 * Gives typed access to the views of the fragment_my layout, so callers can reach them without
 * looking each one up. Either inflate overload builds the tree from R.layout.fragment_my and hands
 * its root to bind. bind looks up 35 child views by id in a fixed order, then passes them with the
 * root to the private constructor. Every reference is final and set once, so a binding keeps
 * pointing at the tree it was built from, and a new tree needs a new bind call. If any id is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.view.my.HistoryLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Holds one reference per looked-up view plus the root. Instances come only from bind, because the
 * constructor is private, and that guarantees no field is null.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * The ScrollView that bind received. It is kept private and exposed through getRoot, and every
   * public field below is one of its descendants.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout adContainerLayout;

  @NonNull
  public final LinearLayoutCompat addrPlay;

  @NonNull
  public final HistoryLayout historyLayout;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * The field types are what bind casts to, not what the names suggest. For example, llAbout is an
   * ImageView and qianDaoImageView is a LinearLayout, so callers must go by these declared types.
   */
  @NonNull
  public final ImageView llAbout;

  @NonNull
  public final LinearLayoutCompat llSubscription;

  @NonNull
  public final TextView llUserEndTime;

  @NonNull
  public final TextView llUserMac;

  @NonNull
  public final TextView llUserPrice;

  @NonNull
  public final ShapeLinearLayout llVip;

  @NonNull
  public final LinearLayout myHelp;

  @NonNull
  public final TextView myId;

  @NonNull
  public final LinearLayoutCompat myJifen;

  @NonNull
  public final RelativeLayout myLishi;

  @NonNull
  public final LinearLayout myQun;

  @NonNull
  public final LinearLayout myShare;

  @NonNull
  public final LinearLayout myShoucang;

  @NonNull
  public final LinearLayout myTiaozhuan;

  @NonNull
  public final ImageView myVip;

  @NonNull
  public final ShapeRelativeLayout noticeLayout;

  @NonNull
  public final TextView noticeTextView;

  @NonNull
  public final ShapeTextView openVipTextView;

  @NonNull
  public final LinearLayout qianDaoImageView;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final LinearLayoutCompat tvLive;

  @NonNull
  public final LinearLayoutCompat tvLocal;

  @NonNull
  public final ImageView tvSetting;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final ImageView userActivityPic;

  @NonNull
  public final LinearLayout xiazia;

  /**
   * Only stores the references it is given and does no checks. bind has already ensured that each
   * argument is non-null before calling it.
   */
  private FragmentMyBinding(@NonNull ScrollView rootView, @NonNull LinearLayout adContainerLayout,
      @NonNull LinearLayoutCompat addrPlay, @NonNull HistoryLayout historyLayout,
      @NonNull ImageView ivHint, @NonNull ImageView ivIcon, @NonNull ImageView ivVip,
      @NonNull View line, @NonNull ImageView llAbout, @NonNull LinearLayoutCompat llSubscription,
      @NonNull TextView llUserEndTime, @NonNull TextView llUserMac, @NonNull TextView llUserPrice,
      @NonNull ShapeLinearLayout llVip, @NonNull LinearLayout myHelp, @NonNull TextView myId,
      @NonNull LinearLayoutCompat myJifen, @NonNull RelativeLayout myLishi,
      @NonNull LinearLayout myQun, @NonNull LinearLayout myShare, @NonNull LinearLayout myShoucang,
      @NonNull LinearLayout myTiaozhuan, @NonNull ImageView myVip,
      @NonNull ShapeRelativeLayout noticeLayout, @NonNull TextView noticeTextView,
      @NonNull ShapeTextView openVipTextView, @NonNull LinearLayout qianDaoImageView,
      @NonNull TextView tvCollection, @NonNull TextView tvHint, @NonNull LinearLayoutCompat tvLive,
      @NonNull LinearLayoutCompat tvLocal, @NonNull ImageView tvSetting,
      @NonNull TextView tvVersion, @NonNull TextView tvVip, @NonNull ImageView userActivityPic,
      @NonNull LinearLayout xiazia) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.addrPlay = addrPlay;
    this.historyLayout = historyLayout;
    this.ivHint = ivHint;
    this.ivIcon = ivIcon;
    this.ivVip = ivVip;
    this.line = line;
    this.llAbout = llAbout;
    this.llSubscription = llSubscription;
    this.llUserEndTime = llUserEndTime;
    this.llUserMac = llUserMac;
    this.llUserPrice = llUserPrice;
    this.llVip = llVip;
    this.myHelp = myHelp;
    this.myId = myId;
    this.myJifen = myJifen;
    this.myLishi = myLishi;
    this.myQun = myQun;
    this.myShare = myShare;
    this.myShoucang = myShoucang;
    this.myTiaozhuan = myTiaozhuan;
    this.myVip = myVip;
    this.noticeLayout = noticeLayout;
    this.noticeTextView = noticeTextView;
    this.openVipTextView = openVipTextView;
    this.qianDaoImageView = qianDaoImageView;
    this.tvCollection = tvCollection;
    this.tvHint = tvHint;
    this.tvLive = tvLive;
    this.tvLocal = tvLocal;
    this.tvSetting = tvSetting;
    this.tvVersion = tvVersion;
    this.tvVip = tvVip;
    this.userActivityPic = userActivityPic;
    this.xiazia = xiazia;
  }

  /**
   * Returns the same ScrollView on every call. The ViewBinding contract uses this root to place
   * the layout, for example as a fragment's view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from. The root's
   * layout_* attributes then get no LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true,
   * parent.addView is called directly on it.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are generated for that parent type, but passes
    // false so the inflater returns the layout's own root. bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // Adds the view by hand only after inflation, which gives the same tree as inflating with
    // attach set to true but keeps root pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains all 35 ids, whether it was inflated here or elsewhere.
   * Each findViewById searches the given view and its descendants.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value, the id that failed, is still readable
    // after a break.
    int id;
    // Each lookup below assigns id before searching, and the first null result breaks out of this
    // block. So only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.adContainerLayout;
      LinearLayout adContainerLayout = rootView.findViewById(id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.addrPlay;
      LinearLayoutCompat addrPlay = rootView.findViewById(id);
      if (addrPlay == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      // findViewById returns a generic type, so if a view with this id exists but is not a
      // HistoryLayout, the assignment throws ClassCastException rather than taking the missing-id
      // path.
      HistoryLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAbout;
      ImageView llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llSubscription;
      LinearLayoutCompat llSubscription = rootView.findViewById(id);
      if (llSubscription == null) {
        break missingId;
      }

      id = R.id.llUserEndTime;
      TextView llUserEndTime = rootView.findViewById(id);
      if (llUserEndTime == null) {
        break missingId;
      }

      id = R.id.llUserMac;
      TextView llUserMac = rootView.findViewById(id);
      if (llUserMac == null) {
        break missingId;
      }

      id = R.id.llUserPrice;
      TextView llUserPrice = rootView.findViewById(id);
      if (llUserPrice == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      ShapeLinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.my_help;
      LinearLayout myHelp = rootView.findViewById(id);
      if (myHelp == null) {
        break missingId;
      }

      id = R.id.my_id;
      TextView myId = rootView.findViewById(id);
      if (myId == null) {
        break missingId;
      }

      id = R.id.my_jifen;
      LinearLayoutCompat myJifen = rootView.findViewById(id);
      if (myJifen == null) {
        break missingId;
      }

      id = R.id.my_lishi;
      RelativeLayout myLishi = rootView.findViewById(id);
      if (myLishi == null) {
        break missingId;
      }

      id = R.id.my_qun;
      LinearLayout myQun = rootView.findViewById(id);
      if (myQun == null) {
        break missingId;
      }

      id = R.id.my_share;
      LinearLayout myShare = rootView.findViewById(id);
      if (myShare == null) {
        break missingId;
      }

      id = R.id.my_shoucang;
      LinearLayout myShoucang = rootView.findViewById(id);
      if (myShoucang == null) {
        break missingId;
      }

      id = R.id.my_tiaozhuan;
      LinearLayout myTiaozhuan = rootView.findViewById(id);
      if (myTiaozhuan == null) {
        break missingId;
      }

      id = R.id.my_vip;
      ImageView myVip = rootView.findViewById(id);
      if (myVip == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      ShapeRelativeLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      TextView noticeTextView = rootView.findViewById(id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.openVipTextView;
      ShapeTextView openVipTextView = rootView.findViewById(id);
      if (openVipTextView == null) {
        break missingId;
      }

      id = R.id.qianDaoImageView;
      LinearLayout qianDaoImageView = rootView.findViewById(id);
      if (qianDaoImageView == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLive;
      LinearLayoutCompat tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvLocal;
      LinearLayoutCompat tvLocal = rootView.findViewById(id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      ImageView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.user_activity_pic;
      ImageView userActivityPic = rootView.findViewById(id);
      if (userActivityPic == null) {
        break missingId;
      }

      id = R.id.xiazia;
      LinearLayout xiazia = rootView.findViewById(id);
      if (xiazia == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded. The cast requires the root to be a ScrollView,
      // and any other root type throws ClassCastException here.
      return new FragmentMyBinding((ScrollView) rootView, adContainerLayout, addrPlay, historyLayout,
          ivHint, ivIcon, ivVip, line, llAbout, llSubscription, llUserEndTime, llUserMac, llUserPrice,
          llVip, myHelp, myId, myJifen, myLishi, myQun, myShare, myShoucang, myTiaozhuan, myVip,
          noticeLayout, noticeTextView, openVipTextView, qianDaoImageView, tvCollection, tvHint,
          tvLive, tvLocal, tvSetting, tvVersion, tvVip, userActivityPic, xiazia);
    }
    // Example: if adContainerLayout and addrPlay are found but historyLayout is not, id still
    // holds R.id.historyLayout. The message then ends with a name of the form
    // package:id/historyLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the id's name, so the failure names the view instead
    // of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
