/*
 * Holds typed references to the twenty-one named child views of one inflated item_post_list row,
 * so a caller can fill a post entry without repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves every child by id and calls the private
 * constructor only after all of them are found. If any lookup fails, it throws a
 * NullPointerException that names the missing view. All fields are final and set once, so each
 * instance stays tied to the one view tree it was built from.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.moment.ui.custom.AudioContentView;
import com.mirevel.baiguotong.modules.moment.ui.custom.ExpandableTextView;

public final class ItemPostListBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind fills it by casting the view it receives, so it is
   * the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioContentView audioCV;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgTranslate;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final RecyclerView rcvComment;

  @NonNull
  public final RecyclerView rcvImg;

  @NonNull
  public final SpinKitView skv;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenTranslation;

  @NonNull
  public final TextView tvPois;

  @NonNull
  public final TextView tvStick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ExpandableTextView tvTranslation;

  /**
   * The constructor is private, so instances come only from bind. That means every field has
   * already passed a null check before it is stored.
   */
  private ItemPostListBinding(@NonNull ConstraintLayout rootView, @NonNull AudioContentView audioCV,
      @NonNull View divider, @NonNull View divider1, @NonNull ImageView imgCountry,
      @NonNull ImageView imgMore, @NonNull ImageView imgTranslate,
      @NonNull ShapeableImageView ivAvatar, @NonNull RecyclerView rcvComment,
      @NonNull RecyclerView rcvImg, @NonNull SpinKitView skv, @NonNull TextView tvComment,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvLang, @NonNull TextView tvLike,
      @NonNull TextView tvLookAll, @NonNull TextView tvName, @NonNull TextView tvOpenTranslation,
      @NonNull TextView tvPois, @NonNull TextView tvStick, @NonNull TextView tvTime,
      @NonNull ExpandableTextView tvTranslation) {
    this.rootView = rootView;
    this.audioCV = audioCV;
    this.divider = divider;
    this.divider1 = divider1;
    this.imgCountry = imgCountry;
    this.imgMore = imgMore;
    this.imgTranslate = imgTranslate;
    this.ivAvatar = ivAvatar;
    this.rcvComment = rcvComment;
    this.rcvImg = rcvImg;
    this.skv = skv;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLang = tvLang;
    this.tvLike = tvLike;
    this.tvLookAll = tvLookAll;
    this.tvName = tvName;
    this.tvOpenTranslation = tvOpenTranslation;
    this.tvPois = tvPois;
    this.tvStick = tvStick;
    this.tvTime = tvTime;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, and the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, even when attaching, so parent only supplies layout
    // params. The addView below does the attaching, and bind runs on the same inflated root either
    // way.
    View root = inflater.inflate(R.layout.item_post_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup. After a break,
    // it still holds the id that was not found.
    int id;
    // Any failed lookup breaks out of this block to the error path, skipping the constructor.
    // Reaching the return means all twenty-one views were found.
    missingId: {
      id = R.id.audioCV;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type on assignment, so a view with this id but an unrelated class
      // throws ClassCastException instead of reaching the missing-id error.
      AudioContentView audioCV = ViewBindings.findChildViewById(rootView, id);
      if (audioCV == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_translate;
      ImageView imgTranslate = ViewBindings.findChildViewById(rootView, id);
      if (imgTranslate == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rcv_comment;
      RecyclerView rcvComment = ViewBindings.findChildViewById(rootView, id);
      if (rcvComment == null) {
        break missingId;
      }

      id = R.id.rcv_img;
      RecyclerView rcvImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvImg == null) {
        break missingId;
      }

      id = R.id.skv;
      SpinKitView skv = ViewBindings.findChildViewById(rootView, id);
      if (skv == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_look_all;
      TextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_translation;
      TextView tvOpenTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTranslation == null) {
        break missingId;
      }

      id = R.id.tv_pois;
      TextView tvPois = ViewBindings.findChildViewById(rootView, id);
      if (tvPois == null) {
        break missingId;
      }

      id = R.id.tv_stick;
      TextView tvStick = ViewBindings.findChildViewById(rootView, id);
      if (tvStick == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      ExpandableTextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // This cast assumes the inflated root is a ConstraintLayout. Any other root class throws
      // ClassCastException here, even though every child lookup has already succeeded.
      return new ItemPostListBinding((ConstraintLayout) rootView, audioCV, divider, divider1,
          imgCountry, imgMore, imgTranslate, ivAvatar, rcvComment, rcvImg, skv, tvComment, tvContent,
          tvLang, tvLike, tvLookAll, tvName, tvOpenTranslation, tvPois, tvStick, tvTime,
          tvTranslation);
    }
    // getResourceName turns the numeric id into its full package:id/entry name for the message.
    // Only the first missing view in lookup order is reported: if both tv_name and tv_time are
    // absent, the exception names tv_name, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
