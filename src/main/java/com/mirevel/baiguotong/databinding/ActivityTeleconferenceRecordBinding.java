/*
 * Binds the activity_teleconference_record layout into one object of typed, non-null view fields.
 * The inflate overloads build the view tree from that layout and hand its root to bind. bind looks
 * up eleven child views by id in a fixed order and builds the binding only if every one is found.
 * The first failed lookup ends in a NullPointerException naming that id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityTeleconferenceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvGroup;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvManage;

  /**
   * Held as an ImageView, so the view under tvSearchCancel must be an ImageView or subclass; any
   * other class fails with ClassCastException at bind's assignment rather than with the missing-id
   * exception.
   */
  @NonNull
  public final ImageView tvSearchCancel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private ActivityTeleconferenceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivTips, @NonNull RecyclerView rcv, @NonNull RecyclerView rcvGroup,
      @NonNull TextView tvBatch, @NonNull TextView tvManage, @NonNull ImageView tvSearchCancel,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivTips = ivTips;
    this.rcv = rcv;
    this.rcvGroup = rcvGroup;
    this.tvBatch = tvBatch;
    this.tvManage = tvManage;
    this.tvSearchCancel = tvSearchCancel;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeleconferenceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeleconferenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent still shapes the root's layout params,
    // and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_teleconference_record, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeleconferenceRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup skips the constructor and reaches the throw with id still set to the
    // failing id; e.g. if ivTips is absent, rcv and the later ids are never checked and the
    // message names ivTips.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcvGroup;
      RecyclerView rcvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcvGroup == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvSearchCancel;
      ImageView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTeleconferenceRecordBinding((ConstraintLayout) rootView, editSearch,
          ivBack, ivDelete, ivTips, rcv, rcvGroup, tvBatch, tvManage, tvSearchCancel, tvTip,
          tvTitle);
    }
    // Turns the numeric id into its resource name, ending in id/ivTips in the example above, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
