/*
 * Binds the activity_join_teleconference layout to typed fields: a ConstraintLayout root, a
 * Button, two EditTexts and two TextViews. The Button and EditText IDs are the same ones
 * ActivityJoinMeetingBinding resolves, but this holder has two TextViews in place of the person
 * field. Control goes from inflate to bind, which resolves all five IDs before the private
 * constructor stores them.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityJoinTeleconferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText editMeetCode;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView tvMeetingLan;

  @NonNull
  public final TextView tvTargetLan;

  /**
   * Takes views that bind has already found; nothing is looked up or checked here.
   */
  private ActivityJoinTeleconferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull EditText editMeetCode, @NonNull EditText editPassword,
      @NonNull TextView tvMeetingLan, @NonNull TextView tvTargetLan) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.editMeetCode = editMeetCode;
    this.editPassword = editPassword;
    this.tvMeetingLan = tvMeetingLan;
    this.tvTargetLan = tvTargetLan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinTeleconferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinTeleconferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root becomes the binding root because attachToRoot is false. If true were
    // passed, inflate would return the parent instead, and bind would then work on the wrong view.
    View root = inflater.inflate(R.layout.activity_join_teleconference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinTeleconferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.edit_meet_code;
      EditText editMeetCode = ViewBindings.findChildViewById(rootView, id);
      if (editMeetCode == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      // The two TextView lookups come last, so a layout missing both tv_meeting_lan and btn_create
      // reports btn_create.
      id = R.id.tv_meeting_lan;
      TextView tvMeetingLan = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingLan == null) {
        break missingId;
      }

      id = R.id.tv_target_lan;
      TextView tvTargetLan = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLan == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast throws ClassCastException
      // if the layout's root element is not a ConstraintLayout.
      return new ActivityJoinTeleconferenceBinding((ConstraintLayout) rootView, btnCreate,
          editMeetCode, editPassword, tvMeetingLan, tvTargetLan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
