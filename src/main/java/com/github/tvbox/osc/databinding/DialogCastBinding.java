/*
 * Binds the dialog_cast layout: two material buttons, a RecyclerView and three title text views.
 * inflate creates the tree and calls bind, which checks each id in order and throws, naming the
 * first one missing. The private constructor then stores the six views plus the root, so a
 * returned instance always has every field set.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.tvbox.osc.R;
import com.google.android.material.button.MaterialButton;

public final class DialogCastBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout; a layout with a different outermost type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RecyclerView rv;

  /**
   * title, title1 and title2 are three separate TextViews under their own ids, not one view at
   * different positions.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * The three TextView parameters come last and in the same order as bind passes them; reordering
   * either side silently swaps titles.
   */
  private DialogCastBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rv = rv;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these steps decides which id is reported: with btn_cancel and rv both
      // missing, only btn_cancel appears in the message.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      return new DialogCastBinding((LinearLayout) rootView, btnCancel, btnConfirm, rv, title,
          title1, title2);
    }
    // The numeric id becomes its resource name, for example ending in "id/rv" when the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
