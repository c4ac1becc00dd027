/*
 * Binds the activity_offline layout to typed references: one title bar and four text views.
 * inflate builds the tree and calls bind, which finds each child by id in order and throws, naming
 * the first one missing. Only bind can call the private constructor, so every instance holds all
 * five views.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.tvbox.osc.R;
import com.hjq.bar.TitleBar;

public final class ActivityOfflineBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's outermost element must be of
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView offlinePage;

  @NonNull
  public final TextView publishPage;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Four of the arguments are TextViews, so the call in bind must keep the same order for each
   * view to land in its matching field.
   */
  private ActivityOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView offlinePage, @NonNull TextView publishPage, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.offlinePage = offlinePage;
    this.publishPage = publishPage;
    this.text1 = text1;
    this.text2 = text2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since parent.addView is then called; the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order, and id always holds the one last tried, so an absent
      // offline_page is reported even if later views are absent too.
      id = R.id.offline_page;
      TextView offlinePage = rootView.findViewById(id);
      if (offlinePage == null) {
        break missingId;
      }

      id = R.id.publish_page;
      TextView publishPage = rootView.findViewById(id);
      if (publishPage == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityOfflineBinding((ConstraintLayout) rootView, offlinePage, publishPage,
          text1, text2, titleBar);
    }
    // A missing title_bar gives a resource name ending in "id/title_bar", which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
