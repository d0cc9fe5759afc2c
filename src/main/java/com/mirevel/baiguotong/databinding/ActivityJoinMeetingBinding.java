/*
 * Builds a holder for the activity_join_meeting layout: a ConstraintLayout root, one Button and
 * three EditText fields, all required. inflate creates the tree from the layout resource and hands
 * it to bind. bind checks each child ID in turn and throws on the first that is absent instead of
 * returning a partly filled holder.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityJoinMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText editMeetCode;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPerson;

  private ActivityJoinMeetingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreate,
      @NonNull EditText editMeetCode, @NonNull EditText editPassword,
      @NonNull EditText editPerson) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.editMeetCode = editMeetCode;
    this.editPassword = editPassword;
    this.editPerson = editPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is supplied to build layout params from,
    // and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinMeetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, starting with btn_create, so when several views are
      // missing only the earliest one is reported.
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

      id = R.id.edit_person;
      EditText editPerson = ViewBindings.findChildViewById(rootView, id);
      if (editPerson == null) {
        break missingId;
      }

      return new ActivityJoinMeetingBinding((ConstraintLayout) rootView, btnCreate, editMeetCode,
          editPassword, editPerson);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception text
    // is readable. This line is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
