/*
 * Gives typed access to the views of the activity_audio_recognition layout, so callers need no
 * findViewById calls of their own. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up all fourteen child views by id and calls the private constructor only after
 * every lookup has succeeded, so each public field of a returned instance is non-null. If any
 * lookup fails, binding stops with a NullPointerException that names the missing id, and no partly
 * filled object is returned. An instance holds only these final references and never changes after
 * construction.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The constructor is private, so the static inflate and bind methods are the only ways to get an
 * instance.
 */
public final class ActivityAudioRecognitionBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once in the constructor; bind makes sure none of them
   * is null.
   */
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
  public final Layer layerOffline;

  @NonNull
  public final SwitchCompat sc;

  @NonNull
  public final TextView tvBgColor;

  @NonNull
  public final TextView tvFontColor;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvFontSizeValue;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final View viewBgColor;

  @NonNull
  public final View viewFontColor;

  /**
   * Stores its arguments without checking them, so the non-null guarantee rests on bind, its only
   * caller, having tested each value first.
   */
  private ActivityAudioRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeakButton btnStart, @NonNull TextView elapsedTime, @NonNull Layer layerBgColor,
      @NonNull Layer layerFontColor, @NonNull Layer layerFontSize, @NonNull Layer layerOffline,
      @NonNull SwitchCompat sc, @NonNull TextView tvBgColor, @NonNull TextView tvFontColor,
      @NonNull TextView tvFontSize, @NonNull TextView tvFontSizeValue, @NonNull TextView tvOffline,
      @NonNull View viewBgColor, @NonNull View viewFontColor) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.elapsedTime = elapsedTime;
    this.layerBgColor = layerBgColor;
    this.layerFontColor = layerFontColor;
    this.layerFontSize = layerFontSize;
    this.layerOffline = layerOffline;
    this.sc = sc;
    this.tvBgColor = tvBgColor;
    this.tvFontColor = tvFontColor;
    this.tvFontSize = tvFontSize;
    this.tvFontSizeValue = tvFontSizeValue;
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
  public static ActivityAudioRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still receives parent so it can build layout params for the root, but
    // attachToRoot is false so the call returns the layout root rather than the parent; the
    // optional add is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_audio_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecognitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a null result breaks out of this
    // block, id still holds the id that was not found.
    missingId: {
      id = R.id.btn_start;
      // findChildViewById returns null instead of throwing when no view has the id; the result
      // type is inferred from the variable, so a view of another class under this id fails here
      // with ClassCastException.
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

      // Lookups run in this fixed order and stop at the first failure; if both tv_offline and
      // view_bg_color were absent, the exception would name only tv_offline.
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityAudioRecognitionBinding((ConstraintLayout) rootView, btnStart,
          elapsedTime, layerBgColor, layerFontColor, layerFontSize, layerOffline, sc, tvBgColor,
          tvFontColor, tvFontSize, tvFontSizeValue, tvOffline, viewBgColor, viewFontColor);
    }
    // Reached only by a break; the resource name makes the message identify the view, for example
    // "Missing required view with ID: com.mirevel.baiguotong:id/sc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
