/*
 * Gives typed references to the views of the activity_download_page layout. inflate() builds the
 * layout and passes its root to bind(), which looks up four views by ID and creates the binding
 * only when all are found. Otherwise it throws, naming the first missing ID. The root has to be a
 * LinearLayout, because bind() casts it to one.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.tvbox.osc.R;
import com.hjq.bar.TitleBar;

public final class ActivityDownloadPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final EditText editTextVideoUrl;

  @NonNull
  public final ListView listViewDownloads;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so only bind() creates instances, and only once all four views were found.
   */
  private ActivityDownloadPageBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDownload, @NonNull EditText editTextVideoUrl,
      @NonNull ListView listViewDownloads, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.editTextVideoUrl = editTextVideoUrl;
    this.listViewDownloads = listViewDownloads;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done by hand below. A
    // null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_download_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id holding that ID. For example, a missing title_bar leaves
    // id as R.id.title_bar, and the message ends in its resource name.
    missingId: {
      id = R.id.button_download;
      Button buttonDownload = rootView.findViewById(id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.edit_text_video_url;
      EditText editTextVideoUrl = rootView.findViewById(id);
      if (editTextVideoUrl == null) {
        break missingId;
      }

      id = R.id.list_view_downloads;
      ListView listViewDownloads = rootView.findViewById(id);
      if (listViewDownloads == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDownloadPageBinding((LinearLayout) rootView, buttonDownload,
          editTextVideoUrl, listViewDownloads, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
