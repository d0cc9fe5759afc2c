/*
 * Binds the common-settings layout to an ImageView, a LinearLayout, a nested ConstraintLayout,
 * four Switch widgets and four TextViews. Both inflate overloads end in bind, which resolves the
 * eleven child ids in a fixed order and throws NullPointerException for the first one missing.
 * Once built, the binding only holds final references. Reading switch states or attaching
 * listeners is left to the code that uses it.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityCommonSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout lvLine;

  /**
   * A nested ConstraintLayout found by the id model_line, distinct from the root ConstraintLayout
   * held in rootView.
   */
  @NonNull
  public final ConstraintLayout modelLine;

  /**
   * Platform android.widget.Switch, so the view under sw_gender must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final Switch swGender;

  @NonNull
  public final Switch swHandsFree;

  @NonNull
  public final Switch swPressToPlayTts;

  @NonNull
  public final Switch swPressToTalk;

  @NonNull
  public final TextView tvFxyh;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvType;

  /**
   * Private: only bind creates instances, passing each view after its null check, in the same
   * order as the fields.
   */
  private ActivityCommonSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout lvLine, @NonNull ConstraintLayout modelLine, @NonNull Switch swGender,
      @NonNull Switch swHandsFree, @NonNull Switch swPressToPlayTts, @NonNull Switch swPressToTalk,
      @NonNull TextView tvFxyh, @NonNull TextView tvLine, @NonNull TextView tvSelect,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.iv = iv;
    this.lvLine = lvLine;
    this.modelLine = modelLine;
    this.swGender = swGender;
    this.swHandsFree = swHandsFree;
    this.swPressToPlayTts = swPressToPlayTts;
    this.swPressToTalk = swPressToTalk;
    this.tvFxyh = tvFxyh;
    this.tvLine = tvLine;
    this.tvSelect = tvSelect;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSettingsBinding bind(@NonNull View rootView) {
    // Each missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // Because findChildViewById is generic, each assignment in this block casts to the declared
      // type. A view of the wrong class under an id throws ClassCastException instead of producing
      // the missing-view error.
      ImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        id = R.id.iv;
        break missingId;
      }
      // Ids here use snake case, such as lv_line and model_line, while the fields use camel case.
      // Renaming an id in the layout means changing both the lookup constant and the constant
      // assigned to id.
      LinearLayout lvLine = ViewBindings.findChildViewById(rootView, R.id.lv_line);
      if (lvLine == null) {
        id = R.id.lv_line;
        break missingId;
      }
      ConstraintLayout modelLine = ViewBindings.findChildViewById(rootView, R.id.model_line);
      if (modelLine == null) {
        id = R.id.model_line;
        break missingId;
      }
      // The four switch lookups run before any TextView lookup, so a layout missing both sw_gender
      // and tv_type reports sw_gender.
      Switch swGender = ViewBindings.findChildViewById(rootView, R.id.sw_gender);
      if (swGender == null) {
        id = R.id.sw_gender;
        break missingId;
      }
      Switch swHandsFree = ViewBindings.findChildViewById(rootView, R.id.sw_hands_free);
      if (swHandsFree == null) {
        id = R.id.sw_hands_free;
        break missingId;
      }
      Switch swPressToPlayTts = ViewBindings.findChildViewById(rootView, R.id.sw_press_to_play_tts);
      if (swPressToPlayTts == null) {
        id = R.id.sw_press_to_play_tts;
        break missingId;
      }
      Switch swPressToTalk = ViewBindings.findChildViewById(rootView, R.id.sw_press_to_talk);
      if (swPressToTalk == null) {
        id = R.id.sw_press_to_talk;
        break missingId;
      }
      TextView tvFxyh = ViewBindings.findChildViewById(rootView, R.id.tv_fxyh);
      if (tvFxyh == null) {
        id = R.id.tv_fxyh;
        break missingId;
      }
      TextView tvLine = ViewBindings.findChildViewById(rootView, R.id.tv_line);
      if (tvLine == null) {
        id = R.id.tv_line;
        break missingId;
      }
      TextView tvSelect = ViewBindings.findChildViewById(rootView, R.id.tv_select);
      if (tvSelect == null) {
        id = R.id.tv_select;
        break missingId;
      }
      TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tv_type);
      if (tvType == null) {
        id = R.id.tv_type;
        break missingId;
      }
      // Reached only after all eleven lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityCommonSettingsBinding((ConstraintLayout) rootView, iv, lvLine, modelLine,
          swGender, swHandsFree, swPressToPlayTts, swPressToTalk, tvFxyh, tvLine, tvSelect, tvType);
    }
    // The recorded int id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
