/*
 * Gives typed access to the message_item_sent layout. It has the same root type and four child
 * fields as the received-message binding, but uses a different layout resource. bind is the single
 * place that resolves children, and both inflate overloads feed their new root into it. The holder
 * keeps no state beyond these final references.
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

public final class MessageItemSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView namenc;

  @NonNull
  public final TextView nameqz;

  @NonNull
  public final ImageView pictx;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Private, so every instance comes from bind, which has already checked each child argument for
   * null.
   */
  private MessageItemSentBinding(@NonNull LinearLayout rootView, @NonNull TextView namenc,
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
  public static MessageItemSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand only when asked; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.message_item_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block skips the return and falls through to the throw below, with id
    // still set to the lookup that failed.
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

      // The cast succeeds only if the layout's root is a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new MessageItemSentBinding((LinearLayout) rootView, namenc, nameqz, pictx,
          textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
