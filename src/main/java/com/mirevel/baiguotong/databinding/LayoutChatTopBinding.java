/*
 * Holds typed references to the chat-top layout's ConstraintLayout root and its eight required
 * child views. Both inflate methods end in bind, and callers can also call bind directly on a root
 * they inflated themselves. bind resolves every child id in a fixed order and builds the object
 * only when all of them are found, so a constructed instance never holds a null field. If the root
 * lacks any of the ids, bind throws a NullPointerException that names the first absent resource,
 * and no partial binding is returned.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class LayoutChatTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final Layer layer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolNum;

  private LayoutChatTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddFriend,
      @NonNull ImageView ivBack, @NonNull ImageView ivCustomer,
      @NonNull ShapeableImageView ivHeader, @NonNull Layer layer, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvToolNum) {
    this.rootView = rootView;
    this.ivAddFriend = ivAddFriend;
    this.ivBack = ivBack;
    this.ivCustomer = ivCustomer;
    this.ivHeader = ivHeader;
    this.layer = layer;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvToolNum = tvToolNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the next step decides whether to attach it. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_chat_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so after a break the variable holds exactly the id
    // that failed. For example, if iv_back is absent, ivAddFriend has already been found, id
    // equals R.id.iv_back, and the lookups from ivCustomer onward never run.
    missingId: {
      id = R.id.ivAddFriend;
      ImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tool_num;
      TextView tvToolNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToolNum == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires rootView to be a
      // ConstraintLayout; any other type throws a ClassCastException here, after the lookups.
      return new LayoutChatTopBinding((ConstraintLayout) rootView, ivAddFriend, ivBack, ivCustomer,
          ivHeader, layer, tvName, tvTitle, tvToolNum);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
