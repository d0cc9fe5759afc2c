/*
 * Gives typed access to the serach_friend_item layout, whose top view is a ConstraintLayout. The
 * layout contains an add button, avatar, country image, name and language texts, a divider and a
 * Barrier. inflate hands the new tree to bind, which resolves seven IDs in field order. bind
 * builds the binding only when all seven are found, and throws naming the first missing one
 * otherwise. The public final fields let callers set each row's content directly.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class SerachFriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a positioning helper that draws nothing. bind still requires its
   * ID: removing the barrier from the XML makes every bind call throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnAdd;

  /**
   * Typed as plain View, so only generic View operations are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvLan;

  @NonNull
  public final TextView tvName;

  private SerachFriendItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btnAdd, @NonNull View divider, @NonNull ImageView imgCountry,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvLan, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAdd = btnAdd;
    this.divider = divider;
    this.imgCountry = imgCountry;
    this.ivAvatar = ivAvatar;
    this.tvLan = tvLan;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerachFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, which gives the same behaviour as passing null and false to the
    // overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SerachFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout's own top view; the
    // parent still supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.serach_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerachFriendItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each assignment to id comes before its lookup, so the catch-all after the block reports the
    // first absent view. For example, if btn_add and tv_name were both absent, the message names
    // btn_add, because the lookups after it are never reached.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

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

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_lan;
      TextView tvLan = ViewBindings.findChildViewById(rootView, id);
      if (tvLan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or a ClassCastException
      // is thrown.
      return new SerachFriendItemBinding((ConstraintLayout) rootView, barrier, btnAdd, divider,
          imgCountry, ivAvatar, tvLan, tvName);
    }
    // Converts the numeric ID into its package:type/name string so the thrown message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
