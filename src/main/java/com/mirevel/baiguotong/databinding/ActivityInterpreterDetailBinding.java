/*
 * Inflates the activity_interpreter_detail layout and checks that sixteen views exist in it,
 * including a FlowLayout and a ShapeableImageView, then exposes them as final fields. The inflate
 * overloads only create the view tree and optionally attach it. bind performs the id lookups in
 * declaration order and builds the instance through the private constructor. If any id is absent,
 * nothing is constructed and a NullPointerException names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.nex3z.flowlayout.FlowLayout;
import com.mirevel.baiguotong.R;

/**
 * An immutable set of view references; its non-null guarantee rests on bind, the only caller of
 * the constructor.
 */
public final class ActivityInterpreterDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnDial;

  @NonNull
  public final Button btnVideo;

  /**
   * Comes from a layout library, but it is required exactly like the platform views: bind fails if
   * R.id.flow is absent.
   */
  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ShapeableImageView sivPortrait;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeTips;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLan;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvWorkSchedule;

  /**
   * Parameters must arrive in the same order bind passes them; three Buttons and ten TextViews
   * share types, so a mix-up would not be caught by the compiler.
   */
  private ActivityInterpreterDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContact, @NonNull Button btnDial, @NonNull Button btnVideo,
      @NonNull FlowLayout flow, @NonNull ImageView imgCountry,
      @NonNull ShapeableImageView sivPortrait, @NonNull TextView tvFee, @NonNull TextView tvFeeTips,
      @NonNull TextView tvInfo, @NonNull TextView tvInfoTitle, @NonNull TextView tvLan,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationTitle, @NonNull TextView tvName,
      @NonNull TextView tvWork, @NonNull TextView tvWorkSchedule) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnDial = btnDial;
    this.btnVideo = btnVideo;
    this.flow = flow;
    this.imgCountry = imgCountry;
    this.sivPortrait = sivPortrait;
    this.tvFee = tvFee;
    this.tvFeeTips = tvFeeTips;
    this.tvInfo = tvInfo;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLan = tvLan;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvName = tvName;
    this.tvWork = tvWork;
    this.tvWorkSchedule = tvWorkSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterpreterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with parent null and attachToParent false, so the root
    // is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterpreterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to generate layout params here, since attachToRoot is false. Attaching
    // happens separately, which keeps the inflated root, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_interpreter_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The view is added before bind,
      // so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterpreterDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception.
    int id;
    missingId: {
      id = R.id.btn_contact;
      // The lookup searches beneath rootView and returns null if nothing carries the id. If a view
      // with that id has a different class, assigning it to the declared type throws
      // ClassCastException instead.
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_dial;
      Button btnDial = ViewBindings.findChildViewById(rootView, id);
      if (btnDial == null) {
        break missingId;
      }

      id = R.id.btn_video;
      Button btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.flow;
      FlowLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.siv_portrait;
      ShapeableImageView sivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (sivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_tips;
      TextView tvFeeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTips == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_lan;
      TextView tvLan = ViewBindings.findChildViewById(rootView, id);
      if (tvLan == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.tv_work_schedule;
      TextView tvWorkSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSchedule == null) {
        break missingId;
      }

      // Only reachable when none of the sixteen lookups broke out of the block.
      return new ActivityInterpreterDetailBinding((ConstraintLayout) rootView, btnContact, btnDial,
          btnVideo, flow, imgCountry, sivPortrait, tvFee, tvFeeTips, tvInfo, tvInfoTitle, tvLan,
          tvLocation, tvLocationTitle, tvName, tvWork, tvWorkSchedule);
    }
    // id holds the value assigned just before the failed lookup. For example, a missing tv_fee
    // yields a message ending in id/tv_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
