/*
 * Wraps the extend layout: it inflates the layout or takes an already inflated view, looks up six
 * required child views by id, and exposes them as final fields beside the LinearLayout root. Both
 * inflate overloads end in bind, which is the only path to the private constructor, so every
 * instance holds non-null references to all six views, or bind throws before construction.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.tvbox.osc.R;

public final class ExtendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonSend;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final LinearLayout quanbujya;

  @NonNull
  public final LinearLayout quanbujyb;

  @NonNull
  public final LinearLayout quanbujyc;

  @NonNull
  public final RecyclerView recyclerViewMessages;

  private ExtendBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout buttonSend,
      @NonNull EditText editTextMessage, @NonNull LinearLayout quanbujya,
      @NonNull LinearLayout quanbujyb, @NonNull LinearLayout quanbujyc,
      @NonNull RecyclerView recyclerViewMessages) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editTextMessage = editTextMessage;
    this.quanbujya = quanbujya;
    this.quanbujyb = quanbujyb;
    this.quanbujyc = quanbujyc;
    this.recyclerViewMessages = recyclerViewMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller adds getRoot() itself.
   */
  @NonNull
  public static ExtendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // for that parent without adding it. Attaching is done separately below, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.extend, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonSend;
      FrameLayout buttonSend = rootView.findViewById(id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = rootView.findViewById(id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.quanbujya;
      LinearLayout quanbujya = rootView.findViewById(id);
      if (quanbujya == null) {
        break missingId;
      }

      id = R.id.quanbujyb;
      LinearLayout quanbujyb = rootView.findViewById(id);
      if (quanbujyb == null) {
        break missingId;
      }

      id = R.id.quanbujyc;
      LinearLayout quanbujyc = rootView.findViewById(id);
      if (quanbujyc == null) {
        break missingId;
      }

      id = R.id.recyclerViewMessages;
      RecyclerView recyclerViewMessages = rootView.findViewById(id);
      if (recyclerViewMessages == null) {
        break missingId;
      }

      // The cast requires the root of the extend layout to be a LinearLayout; a different root
      // type fails here with ClassCastException.
      return new ExtendBinding((LinearLayout) rootView, buttonSend, editTextMessage, quanbujya,
          quanbujyb, quanbujyc, recyclerViewMessages);
    }
    // Reached only when a lookup returned null; id still holds that lookup's resource id, which
    // getResourceName turns into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
