/*
 * Binds the message_item_received layout, exposing its LinearLayout root and four children: three
 * text views and one image view. Inflation always ends in bind. bind looks the children up in a
 * fixed order and either returns a complete holder or throws, so a returned object never has a
 * null field.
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

public final class MessageItemReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findViewById, which searches the root and all its descendants, so the view may sit
   * at any depth in the layout.
   */
  @NonNull
  public final TextView namenc;

  @NonNull
  public final TextView nameqz;

  @NonNull
  public final ImageView pictx;

  @NonNull
  public final TextView textViewMessage;

  private MessageItemReceivedBinding(@NonNull LinearLayout rootView, @NonNull TextView namenc,
      @NonNull TextView nameqz, @NonNull ImageView pictx, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.namenc = namenc;
    this.nameqz = nameqz;
    this.pictx = pictx;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is detached and must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemReceivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run namenc, nameqz, pictx, then textViewMessage. When several views are missing,
    // the exception reports only the first of these.
    missingId: {
      id = R.id.namenc;
      TextView namenc = rootView.findViewById(id);
      if (namenc == null) {
        break missingId;
      }

      id = R.id.nameqz;
      TextView nameqz = rootView.findViewById(id);
      if (nameqz == null) {
        break missingId;
      }

      id = R.id.pictx;
      ImageView pictx = rootView.findViewById(id);
      if (pictx == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      // Reached only once all four lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new MessageItemReceivedBinding((LinearLayout) rootView, namenc, nameqz, pictx,
          textViewMessage);
    }
    // Getting here means a break fired, so id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
