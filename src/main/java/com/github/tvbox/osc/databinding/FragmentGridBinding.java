/*
 * Binds the fragment_grid layout using the same three ids, view types and RelativeLayout root that
 * FragmentGrid2Binding uses for fragment_grid2, so the two expose identically named fields.
 * Construction goes only through bind, reached directly or from either inflate overload, which
 * guarantees that btnFilter, filterRoot and mGridView are all non-null.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.tvbox.osc.R;

public final class FragmentGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final LinearLayout filterRoot;

  @NonNull
  public final RecyclerView mGridView;

  private FragmentGridBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnFilter,
      @NonNull LinearLayout filterRoot, @NonNull RecyclerView mGridView) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.filterRoot = filterRoot;
    this.mGridView = mGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root is neither attached nor given
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grid, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_filter;
      LinearLayout btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.filterRoot;
      LinearLayout filterRoot = rootView.findViewById(id);
      if (filterRoot == null) {
        break missingId;
      }

      id = R.id.mGridView;
      RecyclerView mGridView = rootView.findViewById(id);
      if (mGridView == null) {
        break missingId;
      }

      return new FragmentGridBinding((RelativeLayout) rootView, btnFilter, filterRoot, mGridView);
    }
    // id holds the first id whose lookup failed. Later ids in the order are never checked, so only
    // one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
