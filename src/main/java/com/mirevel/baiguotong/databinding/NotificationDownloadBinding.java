/*
 * Binds a layout rooted in a RelativeLayout that holds an image, a progress bar and a text view.
 * The inflate overloads inflate that layout and pass the root to bind. bind resolves the three ids
 * in order and either returns a binding with all three non-null or throws naming the first id it
 * could not find. Instances hold only these final references.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class NotificationDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentViewImage;

  @NonNull
  public final ProgressBar contentViewProgress;

  @NonNull
  public final TextView contentViewText1;

  private NotificationDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentViewImage, @NonNull ProgressBar contentViewProgress,
      @NonNull TextView contentViewText1) {
    this.rootView = rootView;
    this.contentViewImage = contentViewImage;
    this.contentViewProgress = contentViewProgress;
    this.contentViewText1 = contentViewText1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only on request, so bind always receives the
    // inflated RelativeLayout. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.notification_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDownloadBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Order is image, progress, text. If both content_view_progress and content_view_text1 are
    // absent, only content_view_progress appears in the error.
    missingId: {
      id = R.id.content_view_image;
      ImageView contentViewImage = ViewBindings.findChildViewById(rootView, id);
      if (contentViewImage == null) {
        break missingId;
      }

      id = R.id.content_view_progress;
      ProgressBar contentViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentViewProgress == null) {
        break missingId;
      }

      id = R.id.content_view_text1;
      TextView contentViewText1 = ViewBindings.findChildViewById(rootView, id);
      if (contentViewText1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the
      // lookups succeed.
      return new NotificationDownloadBinding((RelativeLayout) rootView, contentViewImage,
          contentViewProgress, contentViewText1);
    }
    // Builds the message from the resource name of the id that failed, such as one ending in
    // ":id/content_view_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
