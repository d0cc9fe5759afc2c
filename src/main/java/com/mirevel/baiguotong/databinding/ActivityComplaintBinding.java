/*
 * Binds the complaint layout to an EditText, a RecyclerView, two TextViews and a Button. inflate
 * builds the view tree and passes it to bind. bind checks the five ids in order and throws
 * NullPointerException naming the first one missing, so a returned binding has every reference
 * set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText, so the text the user typed is read from this field by the code that owns the
   * binding.
   */
  @NonNull
  public final EditText editFeedback;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvPic;

  /**
   * Declared as Button despite the tv prefix, so the view under tv_submit must be a Button or
   * subclass; a plain TextView there fails the cast in bind.
   */
  @NonNull
  public final Button tvSubmit;

  @NonNull
  public final TextView tvTips;

  private ActivityComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editFeedback, @NonNull RecyclerView mRecyclerView, @NonNull TextView tvPic,
      @NonNull Button tvSubmit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.editFeedback = editFeedback;
    this.mRecyclerView = mRecyclerView;
    this.tvPic = tvPic;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens via addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Each missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      EditText editFeedback = ViewBindings.findChildViewById(rootView, R.id.edit_feedback);
      if (editFeedback == null) {
        id = R.id.edit_feedback;
        break missingId;
      }
      // This id is camel case with an m prefix, unlike the snake-case ids around it, and the
      // lookup must use it exactly as declared.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
      if (mRecyclerView == null) {
        id = R.id.mRecyclerView;
        break missingId;
      }
      TextView tvPic = ViewBindings.findChildViewById(rootView, R.id.tv_pic);
      if (tvPic == null) {
        id = R.id.tv_pic;
        break missingId;
      }
      // The generic lookup casts to Button at this assignment, so a non-Button view under
      // tv_submit throws ClassCastException here.
      Button tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tv_submit);
      if (tvSubmit == null) {
        id = R.id.tv_submit;
        break missingId;
      }
      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        id = R.id.tv_tips;
        break missingId;
      }
      // Built only after all five lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityComplaintBinding((ConstraintLayout) rootView, editFeedback, mRecyclerView,
          tvPic, tvSubmit, tvTips);
    }
    // Resolves the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
