/*
 * Gives typed access to the item_grid layout: a root FrameLayout with one ImageView and three
 * TextViews (ivThumb, tvName, tvNote, tvYear). Either inflate overload inflates R.layout.item_grid
 * and passes the root to bind. bind resolves the four ids in that order and builds the binding, or
 * throws naming the first one not found, so a returned binding never holds a null view.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.tvbox.osc.R;

public final class ItemGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvYear;

  private ItemGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivThumb,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; with false, the parent only supplies layout
   * params.
   */
  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the FrameLayout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching. For example, a tree with ivThumb and tvName but no
    // tvNote breaks out with id equal to R.id.tvNote, and tvYear is never looked up.
    missingId: {
      id = R.id.ivThumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ItemGridBinding((FrameLayout) rootView, ivThumb, tvName, tvNote, tvYear);
    }
    // Converts the recorded id to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
