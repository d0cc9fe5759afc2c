/*
 * Binds the activity_listener_setting layout, exposing eleven required children under a
 * ConstraintLayout root: three plain Views d1 to d3, a Group, six text views and viewBg. Both
 * inflate overloads produce the view tree and pass it to bind, which looks up each id in
 * declaration order and constructs the binding only when all are present. The fields are final and
 * public, so callers read widgets straight from the object.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityListenerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  /**
   * groupVoice is a ConstraintLayout Group helper. It is found by id like any child, and
   * visibility set on it is applied to the views it references in the layout.
   */
  @NonNull
  public final Group groupVoice;

  @NonNull
  public final TextView tvCanOverClick;

  /**
   * tvHistory, tvLeadingOut, tvSpeed and tvSpeedNumber are typed AppCompatTextView, while
   * tvCanOverClick and tvSet are plain TextView. A plain TextView field also accepts an
   * AppCompatTextView, but the AppCompatTextView fields fail with ClassCastException in bind if
   * the layout yields a plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvLeadingOut;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvSpeedNumber;

  @NonNull
  public final View viewBg;

  /**
   * d1, d2, d3 and viewBg share the View type, and several text views share types too, so the
   * argument order here and in bind's call must agree.
   */
  private ActivityListenerSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View d1,
      @NonNull View d2, @NonNull View d3, @NonNull Group groupVoice,
      @NonNull TextView tvCanOverClick, @NonNull AppCompatTextView tvHistory,
      @NonNull AppCompatTextView tvLeadingOut, @NonNull TextView tvSet,
      @NonNull AppCompatTextView tvSpeed, @NonNull AppCompatTextView tvSpeedNumber,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.groupVoice = groupVoice;
    this.tvCanOverClick = tvCanOverClick;
    this.tvHistory = tvHistory;
    this.tvLeadingOut = tvLeadingOut;
    this.tvSet = tvSet;
    this.tvSpeed = tvSpeed;
    this.tvSpeedNumber = tvSpeedNumber;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the layout root comes back; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_listener_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenerSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The eleven lookups run from d1 to view_bg, and when several are missing the earliest in this
    // order is the one named.
    missingId: {
      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      View d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.groupVoice;
      Group groupVoice = ViewBindings.findChildViewById(rootView, id);
      if (groupVoice == null) {
        break missingId;
      }

      id = R.id.tvCanOverClick;
      TextView tvCanOverClick = ViewBindings.findChildViewById(rootView, id);
      if (tvCanOverClick == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvLeadingOut;
      AppCompatTextView tvLeadingOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadingOut == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_number;
      AppCompatTextView tvSpeedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNumber == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityListenerSettingBinding((ConstraintLayout) rootView, d1, d2, d3, groupVoice,
          tvCanOverClick, tvHistory, tvLeadingOut, tvSet, tvSpeed, tvSpeedNumber, viewBg);
    }
    // id keeps the last value assigned before the break. For example, a missing groupVoice leaves
    // id at R.id.groupVoice, and tvCanOverClick onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
