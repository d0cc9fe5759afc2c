/*
 * Binds the activity_arsetting layout, which holds eighteen views besides the ConstraintLayout
 * root. These are six plain View fields named layer, five controls named switch (three Switch
 * widgets and two ShapeableImageView), and seven text views. inflate builds the tree and passes
 * its root to bind, which resolves all eighteen before the private constructor runs. A binding
 * therefore exists only when every one of them is present.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

/**
 * AR设置界面
 */
public final class ActivityArsettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other layer fields are typed as plain View, so callers get only View methods,
   * such as click listeners or visibility, without a cast.
   */
  @NonNull
  public final View layerFontColor;

  @NonNull
  public final View layerFontSize;

  @NonNull
  public final View layerRecorder;

  @NonNull
  public final View layerShowSource;

  @NonNull
  public final View layerTargetColor;

  @NonNull
  public final View layerVoice;

  /**
   * Declared as ShapeableImageView rather than Switch, so it carries no checked state of its own,
   * unlike the three Switch fields.
   */
  @NonNull
  public final ShapeableImageView switchFontColor;

  /**
   * An android.widget.Switch, with a checked state callers can read or listen to.
   */
  @NonNull
  public final Switch switchRecorder;

  @NonNull
  public final Switch switchSource;

  @NonNull
  public final ShapeableImageView switchTargetColor;

  @NonNull
  public final Switch switchVoice;

  @NonNull
  public final TextView tvFontColor;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvFontSizeTag;

  @NonNull
  public final TextView tvRecorder;

  @NonNull
  public final TextView tvShowSource;

  @NonNull
  public final TextView tvTargetColor;

  @NonNull
  public final TextView tvVoice;

  /**
   * Private, so instances come only from bind. The argument order matches the lookup order in
   * bind, and swapping two arguments of the same type would still compile but bind the wrong view
   * to a field.
   */
  private ActivityArsettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View layerFontColor, @NonNull View layerFontSize, @NonNull View layerRecorder,
      @NonNull View layerShowSource, @NonNull View layerTargetColor, @NonNull View layerVoice,
      @NonNull ShapeableImageView switchFontColor, @NonNull Switch switchRecorder,
      @NonNull Switch switchSource, @NonNull ShapeableImageView switchTargetColor,
      @NonNull Switch switchVoice, @NonNull TextView tvFontColor, @NonNull TextView tvFontSize,
      @NonNull TextView tvFontSizeTag, @NonNull TextView tvRecorder,
      @NonNull TextView tvShowSource, @NonNull TextView tvTargetColor,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.layerFontColor = layerFontColor;
    this.layerFontSize = layerFontSize;
    this.layerRecorder = layerRecorder;
    this.layerShowSource = layerShowSource;
    this.layerTargetColor = layerTargetColor;
    this.layerVoice = layerVoice;
    this.switchFontColor = switchFontColor;
    this.switchRecorder = switchRecorder;
    this.switchSource = switchSource;
    this.switchTargetColor = switchTargetColor;
    this.switchVoice = switchVoice;
    this.tvFontColor = tvFontColor;
    this.tvFontSize = tvFontSize;
    this.tvFontSizeTag = tvFontSizeTag;
    this.tvRecorder = tvRecorder;
    this.tvShowSource = tvShowSource;
    this.tvTargetColor = tvTargetColor;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, and the caller shows the tree through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts, while parent
    // still shapes its layout parameters. When attachToParent is true the parent must be non-null,
    // as addView is called on it.
    View root = inflater.inflate(R.layout.activity_arsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArsettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With eighteen lookups in a row, the order below decides which id is reported. If layerVoice
    // and tvVoice were both absent, the break happens at layerVoice, the sixth lookup, and tvVoice
    // is never tried. The local id is reassigned before each call, so it always names the view
    // that failed.
    missingId: {
      id = R.id.layerFontColor;
      View layerFontColor = ViewBindings.findChildViewById(rootView, id);
      if (layerFontColor == null) {
        break missingId;
      }

      id = R.id.layerFontSize;
      View layerFontSize = ViewBindings.findChildViewById(rootView, id);
      if (layerFontSize == null) {
        break missingId;
      }

      id = R.id.layerRecorder;
      View layerRecorder = ViewBindings.findChildViewById(rootView, id);
      if (layerRecorder == null) {
        break missingId;
      }

      id = R.id.layerShowSource;
      View layerShowSource = ViewBindings.findChildViewById(rootView, id);
      if (layerShowSource == null) {
        break missingId;
      }

      id = R.id.layerTargetColor;
      View layerTargetColor = ViewBindings.findChildViewById(rootView, id);
      if (layerTargetColor == null) {
        break missingId;
      }

      id = R.id.layerVoice;
      View layerVoice = ViewBindings.findChildViewById(rootView, id);
      if (layerVoice == null) {
        break missingId;
      }

      id = R.id.switchFontColor;
      // findChildViewById returns the view cast to the target variable's type. An id pointing at a
      // different widget class would therefore throw ClassCastException here rather than break out
      // of the block.
      ShapeableImageView switchFontColor = ViewBindings.findChildViewById(rootView, id);
      if (switchFontColor == null) {
        break missingId;
      }

      id = R.id.switch_recorder;
      Switch switchRecorder = ViewBindings.findChildViewById(rootView, id);
      if (switchRecorder == null) {
        break missingId;
      }

      id = R.id.switchSource;
      Switch switchSource = ViewBindings.findChildViewById(rootView, id);
      if (switchSource == null) {
        break missingId;
      }

      id = R.id.switchTargetColor;
      ShapeableImageView switchTargetColor = ViewBindings.findChildViewById(rootView, id);
      if (switchTargetColor == null) {
        break missingId;
      }

      id = R.id.switchVoice;
      Switch switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
        break missingId;
      }

      id = R.id.tvFontColor;
      TextView tvFontColor = ViewBindings.findChildViewById(rootView, id);
      if (tvFontColor == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvFontSizeTag;
      TextView tvFontSizeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeTag == null) {
        break missingId;
      }

      id = R.id.tv_recorder;
      TextView tvRecorder = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorder == null) {
        break missingId;
      }

      id = R.id.tvShowSource;
      TextView tvShowSource = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSource == null) {
        break missingId;
      }

      id = R.id.tvTargetColor;
      TextView tvTargetColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetColor == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups pass, and the cast needs the layout's root element
      // to be a ConstraintLayout.
      return new ActivityArsettingBinding((ConstraintLayout) rootView, layerFontColor, layerFontSize,
          layerRecorder, layerShowSource, layerTargetColor, layerVoice, switchFontColor,
          switchRecorder, switchSource, switchTargetColor, switchVoice, tvFontColor, tvFontSize,
          tvFontSizeTag, tvRecorder, tvShowSource, tvTargetColor, tvVoice);
    }
    // getResourceName gives the full name of the failing id, for example one ending in
    // id/switch_recorder, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
