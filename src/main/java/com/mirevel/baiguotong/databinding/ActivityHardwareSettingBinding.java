/*
 * Maps the nine child views of the activity_hardware_setting layout onto public final fields of
 * one object; they include two switches, a constraint Layer and several text labels. Instances are
 * only created by bind, which is reached directly or through either inflate overload. bind walks
 * the ids in a fixed order and stops at the first one it cannot find. getRoot returns the
 * ConstraintLayout the lookups were run against.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityHardwareSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hardBack;

  @NonNull
  public final TextView ivSpeed;

  @NonNull
  public final TextView ivSpeedSex;

  @NonNull
  public final Layer layerSex;

  @NonNull
  public final Switch swGender;

  @NonNull
  public final Switch switchTts;

  @NonNull
  public final TextView tvBroadcast;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSpeedNumber;

  /**
   * The only caller is bind, and it checks every argument for null first, so the fields can be
   * read without null checks.
   */
  private ActivityHardwareSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hardBack, @NonNull TextView ivSpeed, @NonNull TextView ivSpeedSex,
      @NonNull Layer layerSex, @NonNull Switch swGender, @NonNull Switch switchTts,
      @NonNull TextView tvBroadcast, @NonNull TextView tvSettings, @NonNull TextView tvSpeedNumber) {
    this.rootView = rootView;
    this.hardBack = hardBack;
    this.ivSpeed = ivSpeed;
    this.ivSpeedSex = ivSpeedSex;
    this.layerSex = layerSex;
    this.swGender = swGender;
    this.switchTts = switchTts;
    this.tvBroadcast = tvBroadcast;
    this.tvSettings = tvSettings;
    this.tvSpeedNumber = tvSpeedNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHardwareSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHardwareSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in the inflater call and applied by addView below. The tree is
    // therefore bound the same way whether or not it is attached, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_hardware_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHardwareSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hard_back;
      ImageView hardBack = ViewBindings.findChildViewById(rootView, id);
      if (hardBack == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      TextView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_speedSex;
      TextView ivSpeedSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedSex == null) {
        break missingId;
      }

      id = R.id.layerSex;
      // The lookup result is cast to the declared type. A view with this id that is not a Layer
      // raises ClassCastException instead of the missing-view error.
      Layer layerSex = ViewBindings.findChildViewById(rootView, id);
      if (layerSex == null) {
        break missingId;
      }

      id = R.id.sw_gender;
      Switch swGender = ViewBindings.findChildViewById(rootView, id);
      if (swGender == null) {
        break missingId;
      }

      id = R.id.switch_tts;
      Switch switchTts = ViewBindings.findChildViewById(rootView, id);
      if (switchTts == null) {
        break missingId;
      }

      id = R.id.tvBroadcast;
      TextView tvBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_speed_number;
      TextView tvSpeedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNumber == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point. The root must itself be a ConstraintLayout or
      // the cast fails.
      return new ActivityHardwareSettingBinding((ConstraintLayout) rootView, hardBack, ivSpeed,
          ivSpeedSex, layerSex, swGender, switchTts, tvBroadcast, tvSettings, tvSpeedNumber);
    }
    // getResourceName gives the full package:type/entry name of the last id tried, which is the
    // one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
