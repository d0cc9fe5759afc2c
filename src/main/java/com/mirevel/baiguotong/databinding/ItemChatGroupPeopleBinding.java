/*
 * Holds typed references to the image view and the SurfaceView of the item_chat_group_people
 * layout. Callers inflate through either inflate overload or pass an existing tree to bind. bind
 * resolves both children in a fixed order and constructs the holder only when both are present;
 * otherwise it throws.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemChatGroupPeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserLogo;

  @NonNull
  public final SurfaceView surfaceViewVideo;

  private ItemChatGroupPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserLogo, @NonNull SurfaceView surfaceViewVideo) {
    this.rootView = rootView;
    this.ivUserLogo = ivUserLogo;
    this.surfaceViewVideo = surfaceViewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_group_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGroupPeopleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, when a check breaks out, it still names the
      // view that failed; with both views absent, ivUserLogo is the one reported because it is
      // checked first.
      id = R.id.ivUserLogo;
      ImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.surfaceViewVideo;
      SurfaceView surfaceViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewVideo == null) {
        break missingId;
      }

      return new ItemChatGroupPeopleBinding((ConstraintLayout) rootView, ivUserLogo,
          surfaceViewVideo);
    }
    // Reached only through a break, so the numeric ID left in id is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
