/*
 * Binds the recycler_forward_item layout to typed fields. The layout is a ConstraintLayout root
 * with nine required children: a divider and a status view, two ImageViews, a ShapeableImageView,
 * the app's NineGridImageView and three TextViews. Both inflate overloads build the tree and pass
 * it to bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * missing. The root is exposed twice, through getRoot and through the public root field, and both
 * point to the same object.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.NineGridImageView;

public final class RecyclerForwardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final NineGridImageView nineGiv;

  @NonNull
  public final View onLineStatus;

  /**
   * Same object as rootView, filled from the root in bind without any lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLastTime;

  /**
   * Only bind calls this, after every lookup has passed its null check.
   */
  private RecyclerForwardItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgCountry, @NonNull ImageView imgSelect,
      @NonNull ShapeableImageView ivAvatar, @NonNull NineGridImageView nineGiv,
      @NonNull View onLineStatus, @NonNull ConstraintLayout root, @NonNull TextView tvId,
      @NonNull TextView tvIndex, @NonNull TextView tvLastTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
    this.ivAvatar = ivAvatar;
    this.nineGiv = nineGiv;
    this.onLineStatus = onLineStatus;
    this.root = root;
    this.tvId = tvId;
    this.tvIndex = tvIndex;
    this.tvLastTime = tvLastTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static RecyclerForwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerForwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view equal to the item
    // root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_forward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerForwardItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The first missing child in this order is the one named. For example, if img_select and
    // tv_index are both absent, the exception names img_select.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.nine_giv;
      NineGridImageView nineGiv = ViewBindings.findChildViewById(rootView, id);
      if (nineGiv == null) {
        break missingId;
      }

      id = R.id.onLineStatus;
      View onLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onLineStatus == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first six children are found but before the last three
      // are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      // The same root is passed both as rootView and as root, so the two fields always refer to
      // one view.
      return new RecyclerForwardItemBinding((ConstraintLayout) rootView, divider, imgCountry,
          imgSelect, ivAvatar, nineGiv, onLineStatus, root, tvId, tvIndex, tvLastTime);
    }
    // id still holds the lookup that failed, because every assignment comes before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
