/*
 * Gives typed access to the four views of the fragment_paihang layout: a LinearLayout, a
 * ViewPager, a DslTabLayout and a TextView. Either inflate overload inflates
 * R.layout.fragment_paihang and passes the root to bind. bind looks up each child by id, stops at
 * the first one it cannot find, and throws with that id's name. On success it builds the binding
 * through the private constructor, so every field is non-null and fixed for the life of the
 * binding.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.github.tvbox.osc.R;

public final class FragmentPaihangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvHint;

  /**
   * Only bind calls this, after checking each view is non-null.
   */
  private FragmentPaihangBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ViewPager mViewPager,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mViewPager = mViewPager;
    this.tabLayout = tabLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaihangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentPaihangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so root stays the layout's
    // top LinearLayout for bind.
    View root = inflater.inflate(R.layout.fragment_paihang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaihangBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first absent view. For example, a
    // tree lacking tab_layout reports R.id.tab_layout even if tv_hint is also absent.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new FragmentPaihangBinding((LinearLayout) rootView, contentLayout, mViewPager,
          tabLayout, tvHint);
    }
    // Turns the failing id into its resource name so the thrown message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
