/*
 * Binds the views of the activity_moment_images layout: a back image, a RecyclerView and four text
 * views under a ConstraintLayout root. Control runs from inflate to bind, which looks up each view
 * by ID in field order and builds the binding, or throws NullPointerException naming the first
 * missing ID. getRoot returns the root view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityMomentImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLike;

  private ActivityMomentImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcv, @NonNull TextView tvComment,
      @NonNull TextView tvDown, @NonNull TextView tvIndex, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcv = rcv;
    this.tvComment = tvComment;
    this.tvDown = tvDown;
    this.tvIndex = tvIndex;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself, which bind
    // needs. Attaching is done by hand below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_moment_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the ID that was not found, and the code after the block reports it;
    // reaching the return means all six lookups found their views.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // This ID is spelled tvDown, in camelCase unlike its neighbours, so the layout must declare
      // it with exactly that name.
      id = R.id.tvDown;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityMomentImagesBinding((ConstraintLayout) rootView, ivBack, rcv, tvComment,
          tvDown, tvIndex, tvLike);
    }
    // Converts the int ID to its resource name so the message shows the layout's ID, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
