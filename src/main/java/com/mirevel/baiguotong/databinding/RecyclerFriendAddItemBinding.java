/*
 * Gives typed access to the views of the recycler_friend_add_item layout, whose top view is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up seven child views by ID and
 * either returns a binding that holds all of them or throws, naming the first ID it could not
 * find. Callers read the public final fields to fill in the row, and getRoot returns the top view
 * for attaching or displaying.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class RecyclerFriendAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAgree;

  @NonNull
  public final TextView btDisAgree;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * A child LinearLayout whose ID is root. It is a different view from rootView, which is what
   * getRoot returns, so the two must not be confused when editing the layout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvResult;

  private RecyclerFriendAddItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btAgree,
      @NonNull TextView btDisAgree, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout root, @NonNull TextView tvId, @NonNull TextView tvNick,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btDisAgree = btDisAgree;
    this.ivAvatar = ivAvatar;
    this.root = root;
    this.tvId = tvId;
    this.tvNick = tvNick;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFriendAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the returned view
    // carries none and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFriendAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it, and attaching is done separately below. Passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycler_friend_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFriendAddItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the first missing view.
    // Lookups run in field order, and none after the first missing one are tried.
    missingId: {
      id = R.id.bt_agree;
      TextView btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_disAgree;
      TextView btDisAgree = ViewBindings.findChildViewById(rootView, id);
      if (btDisAgree == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast relies on the layout's top view being a LinearLayout. If the root type in the XML
      // changes, this line fails with ClassCastException.
      return new RecyclerFriendAddItemBinding((LinearLayout) rootView, btAgree, btDisAgree, ivAvatar,
          root, tvId, tvNick, tvResult);
    }
    // getResourceName turns the int into a package:type/name string. For example, a missing
    // tv_result gives a message that ends in id/tv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
