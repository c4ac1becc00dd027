/*
 * Binds the fragment_grid2 layout, whose RelativeLayout root must contain a filter button, a
 * filterRoot container and the RecyclerView mGridView. The inflate overloads inflate the layout
 * and hand the root to bind. bind checks the three ids in order and either builds the binding or
 * throws, naming the first id it could not find.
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

public final class FragmentGrid2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final LinearLayout filterRoot;

  @NonNull
  public final RecyclerView mGridView;

  private FragmentGrid2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnFilter,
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
  public static FragmentGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params sized for that
    // parent. addView below attaches it only when asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_grid2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrid2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so these views may sit at any depth in
      // the layout.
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

      // The cast assumes the layout root is a RelativeLayout, matching the type returned by
      // getRoot.
      return new FragmentGrid2Binding((RelativeLayout) rootView, btnFilter, filterRoot, mGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
