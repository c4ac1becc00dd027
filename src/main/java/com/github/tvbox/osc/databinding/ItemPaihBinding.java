/*
 * Gives typed access to the item_paih layout: a root LinearLayout with ivThumb, jies, tvName,
 * tvNote and tvYear. It uses the same ids and types as ItemGridBinding plus the extra TextView
 * jies, under a LinearLayout root instead of a FrameLayout. Either inflate overload inflates
 * R.layout.item_paih and passes the root to bind. bind resolves the five ids in order and either
 * builds the binding or throws naming the first absent id.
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

import com.github.tvbox.osc.R;

public final class ItemPaihBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView jies;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvYear;

  private ItemPaihBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb,
      @NonNull TextView jies, @NonNull TextView tvName, @NonNull TextView tvNote,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.jies = jies;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaihBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemPaihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's LinearLayout, which bind casts.
    View root = inflater.inflate(R.layout.item_paih, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaihBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id is reported. If jies and tvYear are both absent, id is
    // R.id.jies at the break, because jies is checked second.
    missingId: {
      id = R.id.ivThumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.jies;
      TextView jies = rootView.findViewById(id);
      if (jies == null) {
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

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ItemPaihBinding((LinearLayout) rootView, ivThumb, jies, tvName, tvNote, tvYear);
    }
    // The id left from the failed step becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
