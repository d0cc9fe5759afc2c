/*
 * Gives typed access to R.layout.activity_bookmeet: its ConstraintLayout root plus ten children,
 * among them three EditTexts, a RadioGroup and four TextViews. Both inflate overloads end in bind.
 * bind resolves the children one by one in declaration order and stops at the first absent id with
 * an exception naming it. Only bind calls the private constructor, so a binding exists only when
 * all ten views were found.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityBookmeetBinding implements ViewBinding {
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

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final ImageView swTranslate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFromLan;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvToLan;

  /**
   * Stores the looked-up views as they are; nothing here checks them again, since bind already
   * rejected nulls.
   */
  private ActivityBookmeetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreate,
      @NonNull EditText editMeetCode, @NonNull EditText editPassword, @NonNull EditText editPerson,
      @NonNull RadioGroup rg, @NonNull ImageView swTranslate, @NonNull TextView tvEndTime,
      @NonNull TextView tvFromLan, @NonNull TextView tvStartTime, @NonNull TextView tvToLan) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.editMeetCode = editMeetCode;
    this.editPassword = editPassword;
    this.editPerson = editPerson;
    this.rg = rg;
    this.swTranslate = swTranslate;
    this.tvEndTime = tvEndTime;
    this.tvFromLan = tvFromLan;
    this.tvStartTime = tvStartTime;
    this.tvToLan = tvToLan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmeetBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, leaving placement of the root
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params from its XML attributes, while
    // attaching is left to addView below. A null parent with attachToParent true would throw at
    // addView.
    View root = inflater.inflate(R.layout.activity_bookmeet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmeetBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, a break jumps past the return to the error path and skips every
    // later lookup.
    missingId: {
      id = R.id.btn_create;
      // The generic lookup is checked against the declared type on assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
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

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.sw_translate;
      ImageView swTranslate = ViewBindings.findChildViewById(rootView, id);
      if (swTranslate == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_from_lan;
      TextView tvFromLan = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLan == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_to_lan;
      TextView tvToLan = ViewBindings.findChildViewById(rootView, id);
      if (tvToLan == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded; the root cast fails if the bound view
      // is not a ConstraintLayout.
      return new ActivityBookmeetBinding((ConstraintLayout) rootView, btnCreate, editMeetCode,
          editPassword, editPerson, rg, swTranslate, tvEndTime, tvFromLan, tvStartTime, tvToLan);
    }
    // id still holds the last id tried, which is the missing one; for example, it resolves to the
    // name of R.id.rg if only the RadioGroup is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
