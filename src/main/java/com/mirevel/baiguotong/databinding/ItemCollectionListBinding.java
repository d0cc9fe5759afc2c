/*
 * Holds typed references to the views of an item_collection_list row: a ConstraintLayout root
 * holding an AudioContentView, a country ImageView, a ShapeableImageView avatar, a picture
 * ImageView and five TextViews. inflate creates the row from the layout and passes it to bind,
 * which looks up each required view by id and builds the binding only if every view is found. If
 * any view is missing, bind throws a NullPointerException that names the first missing id in
 * lookup order.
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
import com.mirevel.baiguotong.modules.moment.ui.custom.AudioContentView;

public final class ItemCollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioContentView audioCV;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioContentView audioCV, @NonNull ImageView imgCountry,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivPic, @NonNull TextView tvContent,
      @NonNull TextView tvLang, @NonNull TextView tvName, @NonNull TextView tvPicNum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.audioCV = audioCV;
    this.imgCountry = imgCountry;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvLang = tvLang;
    this.tvName = tvName;
    this.tvPicNum = tvPicNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static ItemCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row's layout parameters are not taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_collection_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the view that was not found; for
    // example, if tv_lang is missing, id equals R.id.tv_lang.
    missingId: {
      id = R.id.audioCV;
      // Searches the views below rootView for this id.
      AudioContentView audioCV = ViewBindings.findChildViewById(rootView, id);
      if (audioCV == null) {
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

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ItemCollectionListBinding((ConstraintLayout) rootView, audioCV, imgCountry,
          ivAvatar, ivPic, tvContent, tvLang, tvName, tvPicNum, tvTime);
    }
    // The resource name includes the package, type and entry, such as the id/tv_lang form of the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
