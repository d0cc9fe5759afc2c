/*
 * Wraps the item_moment_notice_new layout in an immutable holder for its ten required children and
 * its ConstraintLayout root. The children include a Barrier and two custom views, AudioContentView
 * and ExpandableTextView. inflate creates the tree and delegates to bind, which resolves every
 * child by id before the private constructor stores the fields. An instance stays tied to the one
 * view tree it was built from.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mirevel.baiguotong.modules.moment.ui.custom.AudioContentView;
import com.mirevel.baiguotong.modules.moment.ui.custom.ExpandableTextView;

public final class ItemMomentNoticeNewBinding implements ViewBinding {
  /**
   * The object given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioContentView acv;

  /**
   * A ConstraintLayout helper, but here it is bound and checked like any other view, so the layout
   * must give it the id barrier.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvLan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemMomentNoticeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioContentView acv, @NonNull Barrier barrier, @NonNull ImageView imgCountry,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivImg, @NonNull TextView tvComment,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvLan, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.acv = acv;
    this.barrier = barrier;
    this.imgCountry = imgCountry;
    this.ivAvatar = ivAvatar;
    this.ivImg = ivImg;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLan = tvLan;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentNoticeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentNoticeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned view equal to
    // the layout root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_moment_notice_new, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentNoticeNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // acv is checked first, so if several children are missing, the message names acv before any
      // later id.
      id = R.id.acv;
      AudioContentView acv = ViewBindings.findChildViewById(rootView, id);
      if (acv == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic lookup is cast to ExpandableTextView by this assignment. A plain TextView
      // under tv_content would throw ClassCastException instead of taking the missing-view path.
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // At this point all ten lookups have returned non-null, which matches the @NonNull contract
      // on every field.
      return new ItemMomentNoticeNewBinding((ConstraintLayout) rootView, acv, barrier, imgCountry,
          ivAvatar, ivImg, tvComment, tvContent, tvLan, tvName, tvTime);
    }
    // id still holds the id whose lookup returned null; getResourceName converts it to a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
