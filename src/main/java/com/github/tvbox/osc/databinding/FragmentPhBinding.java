/*
 * Gives typed access to the root RelativeLayout of fragment_ph plus two children, the LinearLayout
 * btnFilter and the RecyclerView mGridView. Either inflate overload inflates R.layout.fragment_ph
 * and passes the root to bind. bind finds both children by id and constructs the binding, or
 * throws naming the first id it could not find.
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

public final class FragmentPhBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final RecyclerView mGridView;

  private FragmentPhBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnFilter,
      @NonNull RecyclerView mGridView) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.mGridView = mGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentPhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind receives the layout's own root; attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_ph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhBinding bind(@NonNull View rootView) {
    int id;
    // btn_filter is checked before mGridView, so if both are absent the message names btn_filter.
    missingId: {
      id = R.id.btn_filter;
      LinearLayout btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.mGridView;
      RecyclerView mGridView = rootView.findViewById(id);
      if (mGridView == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new FragmentPhBinding((RelativeLayout) rootView, btnFilter, mGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
