/*
 * Gives typed access to the root and twelve child views of R.layout.activity_offline_ocr_result.
 * Both inflate methods lead into bind, which looks up every required child by id in a fixed order.
 * It builds the holder only when all twelve are present. The public fields are final and set once
 * in the private constructor, so a binding always refers to the views found at bind time. If a
 * view is missing, binding ends with a NullPointerException that names the first id that failed.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.views.ResultView;

public final class ActivityOfflineOcrResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final Button btnReplay;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Layer layerTop;

  @NonNull
  public final ResultView mResultView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvShowPic;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final View viewBottom;

  private ActivityOfflineOcrResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnModify, @NonNull Button btnReplay, @NonNull Button btnTranslate,
      @NonNull Guideline glLine, @NonNull ImageView imgSwitch, @NonNull ImageView ivBack,
      @NonNull Layer layerTop, @NonNull ResultView mResultView, @NonNull TextView tvFrom,
      @NonNull TextView tvShowPic, @NonNull TextView tvTo, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.btnReplay = btnReplay;
    this.btnTranslate = btnTranslate;
    this.glLine = glLine;
    this.imgSwitch = imgSwitch;
    this.ivBack = ivBack;
    this.layerTop = layerTop;
    this.mResultView = mResultView;
    this.tvFrom = tvFrom;
    this.tvShowPic = tvShowPic;
    this.tvTo = tvTo;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself but can still use parent for
    // layout params. Attaching is done below only on request, and a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_offline_ocr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each local is assigned from a generic lookup, so a view whose class does not match its field
   * type throws ClassCastException at that assignment, not a NullPointerException.
   */
  @NonNull
  public static ActivityOfflineOcrResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block is the only way to reach the error path below. A full set of
    // lookups returns from inside it, so the lines after the block run only when some view was not
    // found.
    missingId: {
      // Lookups stop at the first null. If both btn_replay and tvTo were missing, only btn_replay
      // would be reported, because it is checked earlier.
      id = R.id.btn_modify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      Button btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.glLine;
      Guideline glLine = ViewBindings.findChildViewById(rootView, id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Layer and Guideline are ConstraintLayout helpers, but they are still Views with ids, so
      // they are found and required like any other child.
      id = R.id.layerTop;
      Layer layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.mResultView;
      ResultView mResultView = ViewBindings.findChildViewById(rootView, id);
      if (mResultView == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_show_pic;
      TextView tvShowPic = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPic == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityOfflineOcrResultBinding((ConstraintLayout) rootView, btnModify, btnReplay,
          btnTranslate, glLine, imgSwitch, ivBack, layerTop, mResultView, tvFrom, tvShowPic, tvTo,
          viewBottom);
    }
    // id still holds the lookup that failed. If tv_show_pic were missing, getResourceName would
    // return a name of the form package:id/tv_show_pic, and that becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
