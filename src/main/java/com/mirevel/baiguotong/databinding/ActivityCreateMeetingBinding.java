/*
 * Gives callers typed access to the seven required views of R.layout.activity_create_meeting: a
 * create button, host and password fields, a RadioGroup and three TextViews. inflate builds the
 * view tree and bind resolves the children by id, stopping at the first one that is missing.
 * Because the constructor is private, an instance only comes from bind, so every field is non-null
 * once construction finishes.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityCreateMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText editHost;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvFromLan;

  @NonNull
  public final TextView tvMeetingId;

  @NonNull
  public final TextView tvToLan;

  private ActivityCreateMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull EditText editHost, @NonNull EditText editPassword,
      @NonNull RadioGroup rg, @NonNull TextView tvFromLan, @NonNull TextView tvMeetingId,
      @NonNull TextView tvToLan) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.editHost = editHost;
    this.editPassword = editPassword;
    this.rg = rg;
    this.tvFromLan = tvFromLan;
    this.tvMeetingId = tvMeetingId;
    this.tvToLan = tvToLan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and it is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_meeting, parent, false);
    // Attachment is done here rather than by the inflater, so the root is only added after
    // inflation has fully finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMeetingBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order the fields are declared, and the first miss ends the
    // search: if edit_password is absent, btn_create and edit_host are found, id is left as
    // R.id.edit_password, and rg and the three TextViews are never looked up.
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.edit_host;
      EditText editHost = ViewBindings.findChildViewById(rootView, id);
      if (editHost == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_from_lan;
      TextView tvFromLan = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLan == null) {
        break missingId;
      }

      id = R.id.tv_meeting_id;
      TextView tvMeetingId = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingId == null) {
        break missingId;
      }

      id = R.id.tv_to_lan;
      TextView tvToLan = ViewBindings.findChildViewById(rootView, id);
      if (tvToLan == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, and any other root
      // type throws ClassCastException here.
      return new ActivityCreateMeetingBinding((ConstraintLayout) rootView, btnCreate, editHost,
          editPassword, rg, tvFromLan, tvMeetingId, tvToLan);
    }
    // Reached only through a break, so id is never unset at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
