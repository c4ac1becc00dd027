/*
 * Gives typed access to the item_from layout: a root RelativeLayout holding two ShapeTextView
 * children, tvCount and tvName. Either inflate overload inflates R.layout.item_from and passes the
 * root to bind. bind finds both children by id and builds the binding, or throws naming the first
 * missing id.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.tvbox.osc.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemFromBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvCount;

  @NonNull
  public final ShapeTextView tvName;

  private ItemFromBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView tvCount,
      @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent can be given for layout params alone. Passing true for attachToParent with a null
   * parent fails at addView.
   */
  @NonNull
  public static ItemFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own RelativeLayout, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFromBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, tv_count first, so that id is reported when both views are
    // absent.
    missingId: {
      id = R.id.tv_count;
      // A view with this id that is not a ShapeTextView makes this assignment throw
      // ClassCastException.
      ShapeTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShapeTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFromBinding((RelativeLayout) rootView, tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
