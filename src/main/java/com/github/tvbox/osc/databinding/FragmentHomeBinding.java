/*
 * Binds the fragment_home layout, a LinearLayout root with sixteen required child views: layout
 * containers, image views, text views, a ViewPager, and widgets from the DslTabLayout, Shape and
 * XBanner libraries. Callers inflate it through either overload or wrap an existing view with
 * bind. Every path ends in bind, which looks up the sixteen ids in a fixed order and passes the
 * views to the private constructor. The result holds final references, so a binding stays tied to
 * the view tree it was built from and must be rebuilt for a new inflation.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.github.tvbox.osc.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.stx.xhb.androidx.XBanner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView hoXianlu;

  @NonNull
  public final LinearLayout homeLblb;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final ImageView nameContainer;

  @NonNull
  public final ShapeRelativeLayout noticeLayout;

  @NonNull
  public final TextView noticeTextView;

  @NonNull
  public final ShapeTextView search;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final XBanner xbanner;

  @NonNull
  public final ImageView xiazia;

  /**
   * Private so that only bind can create instances, after every argument has been checked for
   * null; the argument order must match the call in bind.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView hoXianlu,
      @NonNull LinearLayout homeLblb, @NonNull ImageView ivHistory, @NonNull ImageView ivIcon,
      @NonNull View line, @NonNull ViewPager mViewPager, @NonNull ImageView nameContainer,
      @NonNull ShapeRelativeLayout noticeLayout, @NonNull TextView noticeTextView,
      @NonNull ShapeTextView search, @NonNull DslTabLayout tabLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView tvHint, @NonNull XBanner xbanner,
      @NonNull ImageView xiazia) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.hoXianlu = hoXianlu;
    this.homeLblb = homeLblb;
    this.ivHistory = ivHistory;
    this.ivIcon = ivIcon;
    this.line = line;
    this.mViewPager = mViewPager;
    this.nameContainer = nameContainer;
    this.noticeLayout = noticeLayout;
    this.noticeTextView = noticeTextView;
    this.search = search;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.tvHint = tvHint;
    this.xbanner = xbanner;
    this.xiazia = xiazia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false so inflate returns the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching needs a non-null parent; when parent is null, this flag must be false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ho_xianlu;
      ImageView hoXianlu = rootView.findViewById(id);
      if (hoXianlu == null) {
        break missingId;
      }

      id = R.id.home_lblb;
      LinearLayout homeLblb = rootView.findViewById(id);
      if (homeLblb == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // line is kept as a plain View, so any view type with this id satisfies the lookup.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      ImageView nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      // findViewById is generic, so the cast happens at this assignment. A view with this id but a
      // different class fails with ClassCastException here rather than with the missing-view
      // exception.
      ShapeRelativeLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      TextView noticeTextView = rootView.findViewById(id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.search;
      ShapeTextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      id = R.id.xiazia;
      ImageView xiazia = rootView.findViewById(id);
      if (xiazia == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold; if fragment_home's root type
      // changes, this cast and the rootView field type must change with it.
      return new FragmentHomeBinding((LinearLayout) rootView, contentLayout, hoXianlu, homeLblb,
          ivHistory, ivIcon, line, mViewPager, nameContainer, noticeLayout, noticeTextView, search,
          tabLayout, topLayout, tvHint, xbanner, xiazia);
    }
    // For example, if only tv_hint is absent, the thirteen earlier lookups succeed, id is left at
    // R.id.tv_hint, and the message names that id; xbanner and xiazia are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
