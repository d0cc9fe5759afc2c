/*
 * Gives typed access to the views of the activity_ocr_translate layout: a ConstraintLayout root
 * holding a camera PreviewView, six ImageViews, four TextViews, two ConstraintLayout Layer helpers
 * and one plain View. Callers get an instance from either inflate overload, which inflate the
 * layout and hand its root to bind, or call bind directly on a tree already inflated from this
 * layout. bind looks up each child by id and throws on the first one absent. The private
 * constructor only stores the found references, so every public field is set once per instance and
 * never reassigned.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityOcrTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExplain;

  /**
   * A Layer is a ConstraintLayout helper that groups the views it references; it is found by id
   * here like any other child.
   */
  @NonNull
  public final Layer layerPre;

  @NonNull
  public final Layer layerTask;

  /**
   * Typed as plain View, so a caller that needs a subclass must cast it.
   */
  @NonNull
  public final View layerTop;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvBtnTask;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTo;

  private ActivityOcrTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCapture, @NonNull ImageView btnFlash, @NonNull ImageView btnGallery,
      @NonNull ImageView imgSwitch, @NonNull ImageView ivBack, @NonNull ImageView ivExplain,
      @NonNull Layer layerPre, @NonNull Layer layerTask, @NonNull View layerTop,
      @NonNull PreviewView previewView, @NonNull TextView tvBtnTask, @NonNull TextView tvFrom,
      @NonNull TextView tvTips, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.imgSwitch = imgSwitch;
    this.ivBack = ivBack;
    this.ivExplain = ivExplain;
    this.layerPre = layerPre;
    this.layerTask = layerTask;
    this.layerTop = layerTop;
    this.previewView = previewView;
    this.tvBtnTask = tvBtnTask;
    this.tvFrom = tvFrom;
    this.tvTips = tvTips;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityOcrTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has none to build layout params from, and the root's
    // layout_ attributes take effect only once something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make fitting layout params. Attaching through
    // the inflater would return the parent instead of the layout root, which bind could not use,
    // so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ocr_translate, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrTranslateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first. For example, with btn_flash and tvTo both missing, the message names btn_flash.
      id = R.id.btn_capture;
      // The search covers the children of rootView, not rootView itself. The result is cast to the
      // declared type, so a view of another type under this id throws ClassCastException.
      ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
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

      id = R.id.ivExplain;
      ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.layerPre;
      Layer layerPre = ViewBindings.findChildViewById(rootView, id);
      if (layerPre == null) {
        break missingId;
      }

      id = R.id.layerTask;
      Layer layerTask = ViewBindings.findChildViewById(rootView, id);
      if (layerTask == null) {
        break missingId;
      }

      id = R.id.layerTop;
      View layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tvBtnTask;
      TextView tvBtnTask = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTask == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, for example when bind is
      // handed a view inflated from a different layout.
      return new ActivityOcrTranslateBinding((ConstraintLayout) rootView, btnCapture, btnFlash,
          btnGallery, imgSwitch, ivBack, ivExplain, layerPre, layerTask, layerTop, previewView,
          tvBtnTask, tvFrom, tvTips, tvTo);
    }
    // Reached only through a break. id still holds the id of the failed lookup, and
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
