/*
 * Wraps the module_fragment_chat_detail layout, a ConstraintLayout whose binding exposes one plain
 * View, two ImageViews and three TextViews. Both inflate overloads create the layout and pass it
 * to bind. bind resolves the six ids in the order of the fields and either builds the binding or
 * throws naming the first id it could not find. The binding holds no other state, and its fields
 * are fixed at construction.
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

public final class ModuleFragmentChatDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View d0;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView ivDetailHead;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvDetailId;

  @NonNull
  public final TextView tvFindChatContent;

  private ModuleFragmentChatDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View d0,
      @NonNull ImageView imgAdd, @NonNull ImageView ivDetailHead, @NonNull TextView tvComplaint,
      @NonNull TextView tvDetailId, @NonNull TextView tvFindChatContent) {
    this.rootView = rootView;
    this.d0 = d0;
    this.imgAdd = imgAdd;
    this.ivDetailHead = ivDetailHead;
    this.tvComplaint = tvComplaint;
    this.tvDetailId = tvDetailId;
    this.tvFindChatContent = tvFindChatContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. Adding is done below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.module_fragment_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentChatDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the return and lands on the throw, with id holding the id
    // of the failed lookup.
    missingId: {
      id = R.id.d0;
      View d0 = ViewBindings.findChildViewById(rootView, id);
      if (d0 == null) {
        break missingId;
      }

      id = R.id.img_add;
      // Each result is cast to the declared type when it is assigned. A view with the right id but
      // a different class therefore fails with a ClassCastException rather than the missing-id
      // error.
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.iv_detail_head;
      ImageView ivDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailHead == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_detail_id;
      TextView tvDetailId = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailId == null) {
        break missingId;
      }

      id = R.id.tv_find_chat_content;
      TextView tvFindChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFindChatContent == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. The root cast throws a ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ModuleFragmentChatDetailBinding((ConstraintLayout) rootView, d0, imgAdd,
          ivDetailHead, tvComplaint, tvDetailId, tvFindChatContent);
    }
    // getResourceName turns the numeric id into its full name, in the form package:type/entry. For
    // example, a missing tv_complaint view is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
