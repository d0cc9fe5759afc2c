/*
 * Gives typed access to the nine child views of the recycler_friend_item layout, whose top view is
 * a ConstraintLayout. One of these children is a NineGridImageView from the im widget package.
 * inflate builds the view tree and hands it to bind, which finds each child by ID in a fixed
 * order. bind returns the binding only when every child is present; otherwise it throws a
 * NullPointerException that names the first absent ID. The fields are final, so one binding stays
 * tied to one inflated tree for its lifetime.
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

public final class RecyclerFriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View because the binding needs nothing more specific. Callers get View methods
   * such as visibility and background, and no widget-specific API.
   */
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

  /**
   * Also a plain View. Whatever shows online status has to be done through generic View calls,
   * because no subclass type is exposed here.
   */
  @NonNull
  public final View onLineStatus;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLastTime;

  private RecyclerFriendItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgCountry, @NonNull ImageView imgSelect,
      @NonNull ShapeableImageView ivAvatar, @NonNull NineGridImageView nineGiv,
      @NonNull View onLineStatus, @NonNull TextView tvId, @NonNull TextView tvIndex,
      @NonNull TextView tvLastTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
    this.ivAvatar = ivAvatar;
    this.nineGiv = nineGiv;
    this.onLineStatus = onLineStatus;
    this.tvId = tvId;
    this.tvIndex = tvIndex;
    this.tvLastTime = tvLastTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the result is the same as calling the
    // three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so that bind always receives the inflated
    // layout's own top view. The parent is still used to derive layout params. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFriendItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is reassigned before every lookup, so the exception below reports the first miss in this
    // order. For example, if img_country and tv_id were both absent, the message would name
    // img_country, because it is checked earlier and the later lookups never run.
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

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RecyclerFriendItemBinding((ConstraintLayout) rootView, divider, imgCountry,
          imgSelect, ivAvatar, nineGiv, onLineStatus, tvId, tvIndex, tvLastTime);
    }
    // Reached only through a break, so id holds a real layout ID that getResourceName can turn
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
