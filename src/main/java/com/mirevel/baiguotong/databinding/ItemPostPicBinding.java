/*
 * Wraps one item_post_pic cell whose root is a SquareRelativeLayout, exposing its three image
 * views plus the root itself. inflate builds the tree and hands it to bind. bind looks up iv_add,
 * iv_delete and iv_photo in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

import droidninja.filepicker.views.SquareRelativeLayout;

public final class ItemPostPicBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * This is the same object as rootView, because bind assigns both from one cast. Reading root and
   * calling getRoot() give the same instance.
   */
  @NonNull
  public final SquareRelativeLayout root;

  private ItemPostPicBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto,
      @NonNull SquareRelativeLayout root) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.root = root;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params. Passing true for
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_post_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostPicBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the view that was missing.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the view passed to bind, cast directly. A root of
      // any other class throws ClassCastException.
      SquareRelativeLayout root = (SquareRelativeLayout) rootView;

      return new ItemPostPicBinding((SquareRelativeLayout) rootView, ivAdd, ivDelete, ivPhoto,
          root);
    }
    // The numeric id is converted to its resource name so the error message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
