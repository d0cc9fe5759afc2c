/*
 * Holds typed references to the views of the post detail layout, so callers reach them as fields
 * instead of looking up IDs. Either inflate overload creates the layout and passes it to bind.
 * bind can also be called directly on a view already inflated from that layout. It looks up each
 * required child by ID, wraps the reply include in its own binding, and hands everything to the
 * private constructor. All fields are final and set once, and any absent ID makes bind throw
 * instead of returning a partial binding.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.moment.ui.custom.AudioContentView;
import com.mirevel.baiguotong.modules.moment.ui.custom.ExpandableTextView;
import com.mirevel.baiguotong.modules.moment.ui.custom.SoftNestedScrollView;

public final class ActivityPostDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so that view must be one.
   */
  private final ConstraintLayout rootView;

  public final AudioContentView acv;

  public final ConstraintLayout cslSoftNS;

  public final View divider;

  public final View divider1;

  public final View divider2;

  public final ImageView imgCountry;

  public final ImageView imgMore;

  public final ImageView imgTranslate;

  public final ShapeableImageView ivAvatar;

  public final RecyclerView rcvComment;

  public final RecyclerView rcvImg;

  /**
   * Not a View but a nested binding built over the view with ID reply, so the children of that
   * include are reached through reply's own fields.
   */
  public final IncludeReplyLayoutBinding reply;

  /**
   * Points to the same object as rootView: bind fills it from the cast root view rather than from
   * a child lookup.
   */
  public final ConstraintLayout root;

  public final SoftNestedScrollView softNS;

  public final TextView tvComment;

  public final TextView tvComments;

  public final ExpandableTextView tvContent;

  public final TextView tvLang;

  public final TextView tvLike;

  public final TextView tvLikes;

  public final TextView tvName;

  public final TextView tvOpenTranslation;

  public final TextView tvPois;

  public final TextView tvTime;

  public final ExpandableTextView tvTranslation;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ActivityPostDetailBinding(ConstraintLayout rootView, AudioContentView acv,
      ConstraintLayout cslSoftNS, View divider, View divider1, View divider2, ImageView imgCountry,
      ImageView imgMore, ImageView imgTranslate, ShapeableImageView ivAvatar,
      RecyclerView rcvComment, RecyclerView rcvImg, IncludeReplyLayoutBinding reply,
      ConstraintLayout root, SoftNestedScrollView softNS, TextView tvComment, TextView tvComments,
      ExpandableTextView tvContent, TextView tvLang, TextView tvLike, TextView tvLikes,
      TextView tvName, TextView tvOpenTranslation, TextView tvPois, TextView tvTime,
      ExpandableTextView tvTranslation) {
    this.rootView = rootView;
    this.acv = acv;
    this.cslSoftNS = cslSoftNS;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imgCountry = imgCountry;
    this.imgMore = imgMore;
    this.imgTranslate = imgTranslate;
    this.ivAvatar = ivAvatar;
    this.rcvComment = rcvComment;
    this.rcvImg = rcvImg;
    this.reply = reply;
    this.root = root;
    this.softNS = softNS;
    this.tvComment = tvComment;
    this.tvComments = tvComments;
    this.tvContent = tvContent;
    this.tvLang = tvLang;
    this.tvLike = tvLike;
    this.tvLikes = tvLikes;
    this.tvName = tvName;
    this.tvOpenTranslation = tvOpenTranslation;
    this.tvPois = tvPois;
    this.tvTime = tvTime;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout parameters for the
    // root, and the optional addView below does the attaching. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // labelled block. The code after the block therefore sees the ID of the first missing view;
    // lookups run in the order written, so only that first one is reported.
    missingId: {
      id = R.id.acv;
      // findChildViewById searches rootView's descendants and its result is cast to the variable's
      // type, so a view of another class with this ID fails with ClassCastException rather than a
      // null.
      AudioContentView acv = ViewBindings.findChildViewById(rootView, id);
      if (acv == null) {
        break missingId;
      }

      id = R.id.csl_softNS;
      ConstraintLayout cslSoftNS = ViewBindings.findChildViewById(rootView, id);
      if (cslSoftNS == null) {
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

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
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

      id = R.id.reply;
      View reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }
      // Runs only after the reply view is found; the nested binding's own bind does the lookups
      // inside the include.
      IncludeReplyLayoutBinding binding_reply = IncludeReplyLayoutBinding.bind(reply);

      // The root itself is not looked up; this cast throws ClassCastException if the bound view is
      // not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.softNS;
      SoftNestedScrollView softNS = ViewBindings.findChildViewById(rootView, id);
      if (softNS == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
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

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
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

      // Reached only when every lookup above found its view, so no field of the result is null.
      return new ActivityPostDetailBinding((ConstraintLayout) rootView, acv, cslSoftNS, divider,
          divider1, divider2, imgCountry, imgMore, imgTranslate, ivAvatar, rcvComment, rcvImg,
          binding_reply, root, softNS, tvComment, tvComments, tvContent, tvLang, tvLike, tvLikes,
          tvName, tvOpenTranslation, tvPois, tvTime, tvTranslation);
    }
    // Turns the numeric ID left in id into its resource name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying that name, so a layout that
    // drops or renames a required ID fails here at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
