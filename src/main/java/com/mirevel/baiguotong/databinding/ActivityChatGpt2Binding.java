/*
 * Binds the views of the activity_chat_gpt2 layout to typed fields, so callers do not need
 * repeated findViewById calls. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up eighteen child views by ID in a fixed order. It either
 * returns a binding that holds all of them or throws, naming the first ID it could not find. A
 * built binding does not change: every field is final and is set once in the private constructor.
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

public final class ActivityChatGpt2Binding implements ViewBinding {
/**
 * Root of the inflated layout, exposed only through getRoot. bind fills it by casting the view it
 * is given to ConstraintLayout.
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
public final Layer layerModel;

@NonNull
public final Layer layerOffline;

@NonNull
public final SwitchCompat sc;

@NonNull
public final TextView tv;

@NonNull
public final TextView tvBgColor;

@NonNull
public final TextView tvFontColor;

@NonNull
public final TextView tvFontSize;

@NonNull
public final TextView tvFontSizeValue;

@NonNull
public final TextView tvModel;

@NonNull
public final TextView tvModelValue;

@NonNull
public final TextView tvOffline;

@NonNull
public final View viewBgColor;

@NonNull
public final View viewFontColor;

/**
 * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
 * no field of a built binding is null.
 */
private ActivityChatGpt2Binding(@NonNull ConstraintLayout rootView, @NonNull SpeakButton btnStart,
    @NonNull TextView elapsedTime, @NonNull Layer layerBgColor, @NonNull Layer layerFontColor,
    @NonNull Layer layerFontSize, @NonNull Layer layerModel, @NonNull Layer layerOffline,
    @NonNull SwitchCompat sc, @NonNull TextView tv, @NonNull TextView tvBgColor,
    @NonNull TextView tvFontColor, @NonNull TextView tvFontSize, @NonNull TextView tvFontSizeValue,
    @NonNull TextView tvModel, @NonNull TextView tvModelValue, @NonNull TextView tvOffline,
    @NonNull View viewBgColor, @NonNull View viewFontColor) {
  this.rootView = rootView;
  this.btnStart = btnStart;
  this.elapsedTime = elapsedTime;
  this.layerBgColor = layerBgColor;
  this.layerFontColor = layerFontColor;
  this.layerFontSize = layerFontSize;
  this.layerModel = layerModel;
  this.layerOffline = layerOffline;
  this.sc = sc;
  this.tv = tv;
  this.tvBgColor = tvBgColor;
  this.tvFontColor = tvFontColor;
  this.tvFontSize = tvFontSize;
  this.tvFontSizeValue = tvFontSizeValue;
  this.tvModel = tvModel;
  this.tvModelValue = tvModelValue;
  this.tvOffline = tvOffline;
  this.viewBgColor = viewBgColor;
  this.viewFontColor = viewFontColor;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  // Returns the same root view that bind received, so showing this view (for example with
  // setContentView) shows the layout these fields point into.
  return rootView;
}

@NonNull
public static ActivityChatGpt2Binding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent, so the root gets no layout params from a container and stays detached
  // for the caller to place.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityChatGpt2Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed with attach set to false, so the inflater can build layout params for the
  // root from it. The actual attaching is done just below by addView.
  View root = inflater.inflate(R.layout.activity_chat_gpt2, parent, false);
  if (attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityChatGpt2Binding bind(@NonNull View rootView) {
  int id;
  // Each lookup stores its ID in id before searching. A break out of this labeled block therefore
  // leaves id holding the first ID that was not found.
  missingId: {
    id = R.id.btn_start;
    // A null result from findChildViewById means rootView has no descendant with this ID, and
    // binding stops at the first such gap.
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

    id = R.id.layer_model;
    Layer layerModel = ViewBindings.findChildViewById(rootView, id);
    if (layerModel == null) {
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

    id = R.id.tv;
    TextView tv = ViewBindings.findChildViewById(rootView, id);
    if (tv == null) {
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

    id = R.id.tv_model;
    TextView tvModel = ViewBindings.findChildViewById(rootView, id);
    if (tvModel == null) {
      break missingId;
    }

    id = R.id.tv_model_value;
    TextView tvModelValue = ViewBindings.findChildViewById(rootView, id);
    if (tvModelValue == null) {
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

    // This line runs only when all eighteen lookups have succeeded. The cast requires the root to
    // be a ConstraintLayout; any other root type throws ClassCastException here.
    return new ActivityChatGpt2Binding((ConstraintLayout) rootView, btnStart, elapsedTime,
        layerBgColor, layerFontColor, layerFontSize, layerModel, layerOffline, sc, tv,
        tvBgColor, tvFontColor, tvFontSize, tvFontSizeValue, tvModel, tvModelValue, tvOffline,
        viewBgColor, viewFontColor);
  }
  // Turns the numeric ID left in id into its full resource name. For example, if both sc and
  // tv_model are absent, the check on sc runs first, so the message names the sc entry.
  String missingId = rootView.getResources().getResourceName(id);
  // Failing here, instead of returning null, reports a layout that no longer matches this class at
  // bind time rather than as a later null dereference.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
