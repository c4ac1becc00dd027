/*
 * Holds typed references to the views of the item_series2 layout so callers reach them without
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind finds
 * the one required child, then either returns the holder or throws if that child is absent.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.tvbox.osc.R;
import com.lihang.ShadowLayout;

public final class ItemSeries2Binding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by searching for a
   * child.
   */
  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView tvSeries;

  private ItemSeries2Binding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout sl,
      @NonNull TextView tvSeries) {
    this.rootView = rootView;
    this.sl = sl;
    this.tvSeries = tvSeries;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeries2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root, so the root's
    // layout_ attributes from XML are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeries2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using attachToRoot false gives the root its parent-based layout
    // params, and keeps the returned view the new root rather than the parent. A true
    // attachToParent therefore needs a non-null parent, because addView is called on it here.
    View root = inflater.inflate(R.layout.item_series2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeries2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast needs the layout's root to be a ShadowLayout; any other root type throws
      // ClassCastException here.
      ShadowLayout sl = (ShadowLayout) rootView;

      id = R.id.tvSeries;
      TextView tvSeries = rootView.findViewById(id);
      if (tvSeries == null) {
        break missingId;
      }

      return new ItemSeries2Binding((ShadowLayout) rootView, sl, tvSeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
