/*
 * Holds the seventeen child views of the activity_free_translate layout under a ConstraintLayout
 * root: a custom SpeakButton, five Layers, two switches, seven TextViews and two plain Views.
 * inflate inflates the layout and hands its root to bind. bind resolves every child by id in
 * declaration order. It returns a holder with all seventeen fields set, or throws a
 * NullPointerException naming the first id it could not find. Nothing is looked up lazily, so
 * after a successful bind every public field can be used.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.SpeakButton;

public final class ActivityFreeTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpeakButton btnStart;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final Layer layerBgColor;

  @NonNull
  public final Layer layerFontColor;

  @NonNull
  public final Layer layerFontSize;

  @NonNull
  public final Layer layerHide;

  @NonNull
  public final Layer layerOffline;

  /**
   * sc is the AppCompat SwitchCompat while scHide below is the framework Switch; the two are
   * distinct classes, so each field's type must match its element in the layout or the lookup's
   * assignment throws a ClassCastException.
   */
  @NonNull
  public final SwitchCompat sc;

  @NonNull
  public final Switch scHide;

  @NonNull
  public final TextView tvBgColor;

  @NonNull
  public final TextView tvFontColor;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvFontSizeValue;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final View viewBgColor;

  @NonNull
  public final View viewFontColor;

  /**
   * Eighteen arguments, many of them TextView or Layer, must line up with the call in bind; a
   * transposed pair of the same type compiles and binds the wrong views.
   */
  private ActivityFreeTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeakButton btnStart, @NonNull TextView elapsedTime, @NonNull Layer layerBgColor,
      @NonNull Layer layerFontColor, @NonNull Layer layerFontSize, @NonNull Layer layerHide,
      @NonNull Layer layerOffline, @NonNull SwitchCompat sc, @NonNull Switch scHide,
      @NonNull TextView tvBgColor, @NonNull TextView tvFontColor, @NonNull TextView tvFontSize,
      @NonNull TextView tvFontSizeValue, @NonNull TextView tvHide, @NonNull TextView tvOffline,
      @NonNull View viewBgColor, @NonNull View viewFontColor) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.elapsedTime = elapsedTime;
    this.layerBgColor = layerBgColor;
    this.layerFontColor = layerFontColor;
    this.layerFontSize = layerFontSize;
    this.layerHide = layerHide;
    this.layerOffline = layerOffline;
    this.sc = sc;
    this.scHide = scHide;
    this.tvBgColor = tvBgColor;
    this.tvFontColor = tvFontColor;
    this.tvFontSize = tvFontSize;
    this.tvFontSizeValue = tvFontSizeValue;
    this.tvHide = tvHide;
    this.tvOffline = tvOffline;
    this.viewBgColor = viewBgColor;
    this.viewFontColor = viewFontColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing
    // getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root that bind needs, and
    // the parent only supplies LayoutParams; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_free_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTranslateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_start;
      // The lookup's type comes from the variable: if the element with btn_start is not a
      // SpeakButton, the assignment throws a ClassCastException instead of reaching the missing-id
      // path.
      SpeakButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.elapsedTime;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.layer_bg_color;
      Layer layerBgColor = ViewBindings.findChildViewById(rootView, id);
      if (layerBgColor == null) {
        break missingId;
      }

      id = R.id.layer_font_color;
      Layer layerFontColor = ViewBindings.findChildViewById(rootView, id);
      if (layerFontColor == null) {
        break missingId;
      }

      id = R.id.layer_font_size;
      Layer layerFontSize = ViewBindings.findChildViewById(rootView, id);
      if (layerFontSize == null) {
        break missingId;
      }

      id = R.id.layer_hide;
      Layer layerHide = ViewBindings.findChildViewById(rootView, id);
      if (layerHide == null) {
        break missingId;
      }

      id = R.id.layer_offline;
      Layer layerOffline = ViewBindings.findChildViewById(rootView, id);
      if (layerOffline == null) {
        break missingId;
      }

      id = R.id.sc;
      SwitchCompat sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.sc_hide;
      Switch scHide = ViewBindings.findChildViewById(rootView, id);
      if (scHide == null) {
        break missingId;
      }

      id = R.id.tv_bg_color;
      TextView tvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColor == null) {
        break missingId;
      }

      id = R.id.tv_font_color;
      TextView tvFontColor = ViewBindings.findChildViewById(rootView, id);
      if (tvFontColor == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both tv_font_size_value and view_font_color are
      // absent, the message names tv_font_size_value, the earlier one.
      id = R.id.tv_font_size_value;
      TextView tvFontSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.view_bg_color;
      View viewBgColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBgColor == null) {
        break missingId;
      }

      id = R.id.view_font_color;
      View viewFontColor = ViewBindings.findChildViewById(rootView, id);
      if (viewFontColor == null) {
        break missingId;
      }

      // rootView is cast without a check; a root other than a ConstraintLayout fails here with a
      // ClassCastException, and only after all seventeen lookups have succeeded.
      return new ActivityFreeTranslateBinding((ConstraintLayout) rootView, btnStart, elapsedTime,
          layerBgColor, layerFontColor, layerFontSize, layerHide, layerOffline, sc, scHide,
          tvBgColor, tvFontColor, tvFontSize, tvFontSizeValue, tvHide, tvOffline, viewBgColor,
          viewFontColor);
    }
    // Reached only through a break, when id still holds the lookup that failed; the thrown
    // NullPointerException carries the resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
