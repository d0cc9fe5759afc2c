/*
 * Holds typed references to the views of the dialog_share_info layout: two EditText inputs and
 * five TextViews under a ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * each child by id once, so callers read the public fields instead of calling findViewById. bind
 * is the one place where an absent view is detected, and it throws at once, so a constructed
 * binding never holds a null field.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class DialogShareInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot with its concrete
   * ConstraintLayout type to meet the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtDialogNum;

  @NonNull
  public final EditText edtDialogTopic;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogEndTime;

  @NonNull
  public final TextView tvDialogTime;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogShareInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtDialogNum,
      @NonNull EditText edtDialogTopic, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogEndTime,
      @NonNull TextView tvDialogTime, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.edtDialogNum = edtDialogNum;
    this.edtDialogTopic = edtDialogTopic;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogEndTime = tvDialogEndTime;
    this.tvDialogTime = tvDialogTime;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand lets the inflater apply parent's layout
    // params while still returning the layout's own root rather than parent; if attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the first view that was not
    // found. For example, if edt_dialog_num is found but edt_dialog_topic is not, id is
    // R.id.edt_dialog_topic when control reaches the throw.
    missingId: {
      id = R.id.edt_dialog_num;
      EditText edtDialogNum = ViewBindings.findChildViewById(rootView, id);
      if (edtDialogNum == null) {
        break missingId;
      }

      id = R.id.edt_dialog_topic;
      EditText edtDialogTopic = ViewBindings.findChildViewById(rootView, id);
      if (edtDialogTopic == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_end_time;
      TextView tvDialogEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEndTime == null) {
        break missingId;
      }

      id = R.id.tv_dialog_time;
      TextView tvDialogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTime == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogShareInfoBinding((ConstraintLayout) rootView, edtDialogNum, edtDialogTopic,
          tvDialogCancel, tvDialogConfirm, tvDialogEndTime, tvDialogTime, tvDialogTitle);
    }
    // Reached only through a break: the resource name of the id that failed becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
