/*
 * Binds the activity_audio_translate layout: its seventeen child views become final public fields
 * of one object. The inflate overloads inflate the layout and call bind on its root. bind resolves
 * each id in a fixed order and builds the object through the private constructor only when none of
 * the lookups returns null. If one is missing, bind throws a NullPointerException whose message
 * carries that view's resource name. No other state is kept.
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

/**
 * Instances come only from the static factories, because the constructor is private.
 */
public final class ActivityAudioTranslateBinding implements ViewBinding {
  /**
   * Layout root, reachable from outside only through getRoot.
   */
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
   * sc is a SwitchCompat while scHide is a platform Switch, so code that handles both alike has to
   * stay within the CompoundButton methods they share.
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
   * Copies each reference into its field with no null check; correctness depends on bind, which
   * tests every value before calling this.
   */
  private ActivityAudioTranslateBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAudioTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself is returned, while parent still
    // supplies its layout params; attaching, when requested, happens just below.
    View root = inflater.inflate(R.layout.activity_audio_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already be in parent, so a failed lookup leaves the added view
    // in place.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTranslateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The variable id always holds the most recent id tried; a break out of this block leaves it
    // pointing at the view that came back null.
    missingId: {
      id = R.id.btn_start;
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
      // A view with id sc_hide that is not a Switch makes this inferred cast throw
      // ClassCastException, not the missing-view exception.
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

      id = R.id.tv_font_size_value;
      TextView tvFontSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeValue == null) {
        break missingId;
      }

      // Order matters for the message: if tv_hide and tv_offline were both missing, only tv_hide
      // would be reported, since it is checked first.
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

      // Reached only when all seventeen lookups succeeded; the cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityAudioTranslateBinding((ConstraintLayout) rootView, btnStart, elapsedTime,
          layerBgColor, layerFontColor, layerFontSize, layerHide, layerOffline, sc, scHide,
          tvBgColor, tvFontColor, tvFontSize, tvFontSizeValue, tvHide, tvOffline, viewBgColor,
          viewFontColor);
    }
    // Reached only by a break; getResourceName turns id into a package:type/entry string such as
    // com.mirevel.baiguotong:id/tv_hide for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
