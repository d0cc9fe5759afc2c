/*
 * Binds a detail-screen layout to typed fields so callers can reach its buttons, text views,
 * images and other views without calling findViewById themselves. Both inflate overloads end in
 * bind. bind looks up every required id under the root in a fixed order and fails on the first one
 * it cannot find. Only bind calls the private constructor, so any instance it returns holds a
 * non-null reference for each of the 26 child fields plus the root. The object holds no other
 * state and never changes after construction.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ModuleFragmentDetailBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and assigned once in the constructor, each to a view that bind has
   * already found non-null.
   */
  @NonNull
  public final Button btnAddFriend;

  @NonNull
  public final Button btnMsg;

  @NonNull
  public final Button btnVideoCall;

  @NonNull
  public final Button btnVoiceCall;

  /**
   * d0 through d6 are typed as plain View, so bind accepts any view class under those ids and
   * callers get only View methods from them.
   */
  @NonNull
  public final View d0;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  @NonNull
  public final View d4;

  @NonNull
  public final View d5;

  @NonNull
  public final View d6;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ShapeableImageView ivDetailHead;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDetailId;

  @NonNull
  public final TextView tvIP;

  @NonNull
  public final TextView tvIpContent;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvLocalContent;

  @NonNull
  public final TextView tvModifyLanguage;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ModuleFragmentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddFriend,
      @NonNull Button btnMsg, @NonNull Button btnVideoCall, @NonNull Button btnVoiceCall,
      @NonNull View d0, @NonNull View d1, @NonNull View d2, @NonNull View d3, @NonNull View d4,
      @NonNull View d5, @NonNull View d6, @NonNull ImageView imgCountry,
      @NonNull ShapeableImageView ivDetailHead, @NonNull Space space, @NonNull TextView tvCountry,
      @NonNull TextView tvDetailId, @NonNull TextView tvIP, @NonNull TextView tvIpContent,
      @NonNull TextView tvLanguage, @NonNull TextView tvLocal, @NonNull TextView tvLocalContent,
      @NonNull TextView tvModifyLanguage, @NonNull TextView tvMoment, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.btnMsg = btnMsg;
    this.btnVideoCall = btnVideoCall;
    this.btnVoiceCall = btnVoiceCall;
    this.d0 = d0;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.d5 = d5;
    this.d6 = d6;
    this.imgCountry = imgCountry;
    this.ivDetailHead = ivDetailHead;
    this.space = space;
    this.tvCountry = tvCountry;
    this.tvDetailId = tvDetailId;
    this.tvIP = tvIP;
    this.tvIpContent = tvIpContent;
    this.tvLanguage = tvLanguage;
    this.tvLocal = tvLocal;
    this.tvLocalContent = tvLocalContent;
    this.tvModifyLanguage = tvModifyLanguage;
    this.tvMoment = tvMoment;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params generated from a parent, and the
   * caller must attach it.
   */
  @NonNull
  public static ModuleFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // root, when it attaches; adding the view separately keeps bind working on the inflated root
    // itself.
    View root = inflater.inflate(R.layout.module_fragment_detail, parent, false);
    // attachToParent true needs a non-null parent, or parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView for one id, and the views are checked in the order listed.
   * With btn_msg and d3 both absent, only btn_msg is reported, because the first miss stops the
   * search.
   */
  @NonNull
  public static ModuleFragmentDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // A break skips the return and lands on the throw below, with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.btn_add_friend;
      Button btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btn_msg;
      Button btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_video_call;
      Button btnVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCall == null) {
        break missingId;
      }

      id = R.id.btn_voice_call;
      Button btnVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceCall == null) {
        break missingId;
      }

      // These seven ids are looked up like the rest. Because their fields are View, any view type
      // in the layout satisfies them.
      id = R.id.d0;
      View d0 = ViewBindings.findChildViewById(rootView, id);
      if (d0 == null) {
        break missingId;
      }

      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      View d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.d4;
      View d4 = ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      id = R.id.d5;
      View d5 = ViewBindings.findChildViewById(rootView, id);
      if (d5 == null) {
        break missingId;
      }

      id = R.id.d6;
      View d6 = ViewBindings.findChildViewById(rootView, id);
      if (d6 == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.iv_detail_head;
      ShapeableImageView ivDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailHead == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_detail_id;
      TextView tvDetailId = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailId == null) {
        break missingId;
      }

      // Some ids are camelCase (tvIP, tvIpContent, tvLocal, tvLocalContent) and others snake_case.
      // The R.id names must match the layout's ids exactly.
      id = R.id.tvIP;
      TextView tvIP = ViewBindings.findChildViewById(rootView, id);
      if (tvIP == null) {
        break missingId;
      }

      id = R.id.tvIpContent;
      TextView tvIpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIpContent == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLocal;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tvLocalContent;
      TextView tvLocalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalContent == null) {
        break missingId;
      }

      id = R.id.tv_modify_language;
      TextView tvModifyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyLanguage == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Otherwise this cast throws ClassCastException,
      // even though all child lookups passed.
      return new ModuleFragmentDetailBinding((ConstraintLayout) rootView, btnAddFriend, btnMsg,
          btnVideoCall, btnVoiceCall, d0, d1, d2, d3, d4, d5, d6, imgCountry, ivDetailHead, space,
          tvCountry, tvDetailId, tvIP, tvIpContent, tvLanguage, tvLocal, tvLocalContent,
          tvModifyLanguage, tvMoment, tvRemark, tvRemarkTitle, tvUserName);
    }
    // getResourceName returns the full "package:id/entry" form, so a missing btn_msg gives a
    // message ending in ":id/btn_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
