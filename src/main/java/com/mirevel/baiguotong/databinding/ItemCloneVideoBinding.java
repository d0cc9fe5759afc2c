/*
 * Binds layout item_clone_video to seven required views, three AppCompatImageViews and four
 * TextViews, held in public final fields with the ConstraintLayout root. Either inflate overload
 * builds the view tree and hands its root to bind, and bind can also wrap a root inflated
 * elsewhere. Every child is looked up by id in field order before the private constructor runs, so
 * a returned binding has no null field. The first id not found ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemCloneVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloneVideo;

  @NonNull
  public final AppCompatImageView ivDeleteVideo;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  @NonNull
  public final TextView tvCloneVideoTitle;

  @NonNull
  public final TextView tvDownOrPlay;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileType;

  /**
   * Private, so that no binding can exist with a missing view; bind is the only caller.
   */
  private ItemCloneVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloneVideo, @NonNull AppCompatImageView ivDeleteVideo,
      @NonNull AppCompatImageView ivPlayVideo, @NonNull TextView tvCloneVideoTitle,
      @NonNull TextView tvDownOrPlay, @NonNull TextView tvFileSize, @NonNull TextView tvFileType) {
    this.rootView = rootView;
    this.ivCloneVideo = ivCloneVideo;
    this.ivDeleteVideo = ivDeleteVideo;
    this.ivPlayVideo = ivPlayVideo;
    this.tvCloneVideoTitle = tvCloneVideoTitle;
    this.tvDownOrPlay = tvDownOrPlay;
    this.tvFileSize = tvFileSize;
    this.tvFileType = tvFileType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root was cast once in bind and is returned unchanged on every call.
    return rootView;
  }

  @NonNull
  public static ItemCloneVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, which keeps root pointing at the item rather than at
    // parent. parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.item_clone_video, parent, false);
    // Attaching is opt-in and needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloneVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There are seven lookups, ivCloneVideo first and tvFileType last. The break leaves id on the
    // view that failed, so a missing ivPlayVideo is reported even if later views are missing too.
    missingId: {
      id = R.id.ivCloneVideo;
      AppCompatImageView ivCloneVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloneVideo == null) {
        break missingId;
      }

      id = R.id.ivDeleteVideo;
      AppCompatImageView ivDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      AppCompatImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvCloneVideoTitle;
      TextView tvCloneVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvDownOrPlay;
      TextView tvDownOrPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvDownOrPlay == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFileType;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      return new ItemCloneVideoBinding((ConstraintLayout) rootView, ivCloneVideo, ivDeleteVideo,
          ivPlayVideo, tvCloneVideoTitle, tvDownOrPlay, tvFileSize, tvFileType);
    }
    // getResourceName expands the id into its package:type/entry name, for example ending in
    // ":id/tvFileSize" for that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
