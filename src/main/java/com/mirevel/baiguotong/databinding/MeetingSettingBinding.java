/*
 * Wraps the meeting_setting layout, a ConstraintLayout with no child references, so the binding
 * carries only its root. inflate builds the view and optionally attaches it, then bind validates
 * the root.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.R;

public final class MeetingSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MeetingSettingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout params only. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.meeting_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingSettingBinding bind(@NonNull View rootView) {
    // Null is rejected here because the cast below would accept it and leave getRoot returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws a ClassCastException.
    return new MeetingSettingBinding((ConstraintLayout) rootView);
  }
}
