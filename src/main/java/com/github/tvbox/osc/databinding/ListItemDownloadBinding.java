/*
 * Binds the list_item_download layout: a LinearLayout root holding a progress bar and two text
 * views. Callers either inflate the layout through one of the inflate overloads, which delegate to
 * bind, or pass an already inflated view to bind directly. Either way they get one object whose
 * public fields point at the three children, each checked for null before construction.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.tvbox.osc.R;

public final class ListItemDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarDownloadItem;

  @NonNull
  public final TextView textViewDownloadStatus;

  @NonNull
  public final TextView textViewVideoName;

  private ListItemDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarDownloadItem, @NonNull TextView textViewDownloadStatus,
      @NonNull TextView textViewVideoName) {
    this.rootView = rootView;
    this.progressBarDownloadItem = progressBarDownloadItem;
    this.textViewDownloadStatus = textViewDownloadStatus;
    this.textViewVideoName = textViewVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching afterwards means bind runs on the new
    // root, not on the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.list_item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before testing the result, so a break leaves id naming the
    // first missing view. For example, if only the status text is absent, id holds
    // text_view_download_status when the throw runs.
    missingId: {
      id = R.id.progress_bar_download_item;
      ProgressBar progressBarDownloadItem = rootView.findViewById(id);
      if (progressBarDownloadItem == null) {
        break missingId;
      }

      id = R.id.text_view_download_status;
      TextView textViewDownloadStatus = rootView.findViewById(id);
      if (textViewDownloadStatus == null) {
        break missingId;
      }

      id = R.id.text_view_video_name;
      TextView textViewVideoName = rootView.findViewById(id);
      if (textViewVideoName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ListItemDownloadBinding((LinearLayout) rootView, progressBarDownloadItem,
          textViewDownloadStatus, textViewVideoName);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
