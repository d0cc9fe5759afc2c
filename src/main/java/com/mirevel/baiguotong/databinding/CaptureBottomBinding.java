/*
 * Binds the capture_bottom layout, a ConstraintLayout root, and exposes its twenty-four required
 * child views as final fields: ImageViews, TextViews, a RecyclerView, ConstraintLayout Layer
 * helpers and plain Views. Callers reach bind either directly with an inflated root or through the
 * inflate overloads. These inflate without attaching and then optionally add the root to parent.
 * bind checks the ids one at a time in a fixed order and stops at the first absent one, so a
 * constructed binding never carries a null field and the exception names exactly one id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class CaptureBottomBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same View that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSp;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * layer, layerApp, layerPhone and noField are all typed Layer, so each of these ids must belong
   * to a Layer in the layout or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final Layer layerApp;

  @NonNull
  public final Layer layerPhone;

  /**
   * Typed as plain View, so any kind of view under line_view satisfies the lookup; the same holds
   * for viewApp and viewPhone.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final Layer noField;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView spinner;

  @NonNull
  public final TextView tipHot;

  @NonNull
  public final TextView tipScene;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvAppText;

  @NonNull
  public final TextView tvAsrfrom;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final View viewApp;

  @NonNull
  public final View viewPhone;

  /**
   * The argument order in bind's return must match this list. Thirteen TextView parameters run in
   * a row from spinner to tvTo, so a swapped pair would still compile but bind the wrong view.
   */
  private CaptureBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSp,
      @NonNull ImageView ivStart, @NonNull ImageView ivSwitch, @NonNull Layer layer,
      @NonNull Layer layerApp, @NonNull Layer layerPhone, @NonNull View lineView,
      @NonNull Layer noField, @NonNull RecyclerView rcv, @NonNull TextView spinner,
      @NonNull TextView tipHot, @NonNull TextView tipScene, @NonNull TextView tvApp,
      @NonNull TextView tvAppText, @NonNull TextView tvAsrfrom, @NonNull TextView tvFrom,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneText, @NonNull TextView tvSelect,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvTo,
      @NonNull View viewApp, @NonNull View viewPhone) {
    this.rootView = rootView;
    this.ivSp = ivSp;
    this.ivStart = ivStart;
    this.ivSwitch = ivSwitch;
    this.layer = layer;
    this.layerApp = layerApp;
    this.layerPhone = layerPhone;
    this.lineView = lineView;
    this.noField = noField;
    this.rcv = rcv;
    this.spinner = spinner;
    this.tipHot = tipHot;
    this.tipScene = tipScene;
    this.tvApp = tvApp;
    this.tvAppText = tvAppText;
    this.tvAsrfrom = tvAsrfrom;
    this.tvFrom = tvFrom;
    this.tvPhone = tvPhone;
    this.tvPhoneText = tvPhoneText;
    this.tvSelect = tvSelect;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.viewApp = viewApp;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root element's layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets parent supply layout params without attaching; the explicit
    // addView below attaches, and needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.capture_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null lookup, control leaves the labeled block with id still set to that view's
    // id, skipping every later lookup and the constructor call.
    missingId: {
      id = R.id.iv_sp;
      // findChildViewById looks only below the root, never at the root itself, so none of these
      // ids may belong to the ConstraintLayout root.
      ImageView ivSp = ViewBindings.findChildViewById(rootView, id);
      if (ivSp == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.layerApp;
      Layer layerApp = ViewBindings.findChildViewById(rootView, id);
      if (layerApp == null) {
        break missingId;
      }

      id = R.id.layerPhone;
      Layer layerPhone = ViewBindings.findChildViewById(rootView, id);
      if (layerPhone == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.noField;
      Layer noField = ViewBindings.findChildViewById(rootView, id);
      if (noField == null) {
        break missingId;
      }

      // ActivityYdCaptureBinding also looks up R.id.rcv and R.id.tv_title; since each search is
      // confined to its own root, matching ids in another layout do not interfere.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.spinner;
      TextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tip_hot;
      TextView tipHot = ViewBindings.findChildViewById(rootView, id);
      if (tipHot == null) {
        break missingId;
      }

      id = R.id.tip_scene;
      TextView tipScene = ViewBindings.findChildViewById(rootView, id);
      if (tipScene == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_app_text;
      TextView tvAppText = ViewBindings.findChildViewById(rootView, id);
      if (tvAppText == null) {
        break missingId;
      }

      id = R.id.tv_Asrfrom;
      TextView tvAsrfrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrfrom == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.view_app;
      View viewApp = ViewBindings.findChildViewById(rootView, id);
      if (viewApp == null) {
        break missingId;
      }

      id = R.id.view_phone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // The root is cast last, so a non-ConstraintLayout root throws ClassCastException only after
      // all twenty-four lookups have succeeded.
      return new CaptureBottomBinding((ConstraintLayout) rootView, ivSp, ivStart, ivSwitch, layer,
          layerApp, layerPhone, lineView, noField, rcv, spinner, tipHot, tipScene, tvApp, tvAppText,
          tvAsrfrom, tvFrom, tvPhone, tvPhoneText, tvSelect, tvTips, tvTitle, tvTo, viewApp,
          viewPhone);
    }
    // Example: with tv_from and tv_to both missing, lookups stop at tv_from, which is checked
    // first, and the message is "Missing required view with ID: " followed by tv_from's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
