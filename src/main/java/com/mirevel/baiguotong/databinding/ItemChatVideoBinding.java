/*
 * Provides typed access to the item_chat_video layout's two text views and its background image
 * under a ConstraintLayout root. Both inflate overloads produce the tree and defer to bind. bind
 * checks video_start, video_title and view_bg in that order and constructs the holder only when
 * all three are found.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemChatVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView videoStart;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ImageView viewBg;

  private ItemChatVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView videoStart,
      @NonNull TextView videoTitle, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.videoStart = videoStart;
    this.videoTitle = videoTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not turned into layout
    // parameters at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Because id is reassigned just before each lookup, a missing video_title after a found
      // video_start reports video_title, and view_bg is never looked up in that case.
      id = R.id.video_start;
      TextView videoStart = ViewBindings.findChildViewById(rootView, id);
      if (videoStart == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemChatVideoBinding((ConstraintLayout) rootView, videoStart, videoTitle, viewBg);
    }
    // Only the break paths reach here, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
