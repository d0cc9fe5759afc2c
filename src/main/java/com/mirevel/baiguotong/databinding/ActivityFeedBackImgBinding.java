/*
 * Wraps the activity_feed_back_img layout in an object with typed references to its eleven child
 * views. The inflate overloads create the view tree and pass the root to bind. bind resolves every
 * child by id in a fixed order and fails fast on the first one it cannot find. A finished instance
 * therefore has every field non-null. Callers use getRoot for the container and the public final
 * fields for individual views; none of these are reassigned after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityFeedBackImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final EditText editFeedback;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final Group gpPhone;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vPhoneLine;

  /**
   * Private, so every instance comes from bind, after all eleven arguments have been checked for
   * null.
   */
  private ActivityFeedBackImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhone, @NonNull EditText editFeedback,
      @NonNull EditText editPhone, @NonNull Group gpPhone, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvCountryCode, @NonNull TextView tvPhoneTitle, @NonNull TextView tvPic,
      @NonNull TextView tvSubmit, @NonNull TextView tvTips, @NonNull View vPhoneLine) {
    this.rootView = rootView;
    this.clPhone = clPhone;
    this.editFeedback = editFeedback;
    this.editPhone = editPhone;
    this.gpPhone = gpPhone;
    this.mRecyclerView = mRecyclerView;
    this.tvCountryCode = tvCountryCode;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPic = tvPic;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.vPhoneLine = vPhoneLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only for layout params and is never attached here. It is
    // added to parent afterwards only when attachToParent is true, in which case a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_feed_back_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from cl_phone through v_phone_line, and the search stops at the first miss.
   * For example, if both edit_phone and tv_tips are absent, the exception names edit_phone,
   * because its lookup runs earlier. Nothing is constructed on failure.
   */
  @NonNull
  public static ActivityFeedBackImgBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_phone;
      // The generic lookup is cast to the declared type on assignment. A view with this id but a
      // different class therefore fails with ClassCastException instead of taking the missing-view
      // path.
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.edit_feedback;
      EditText editFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.gp_phone;
      Group gpPhone = ViewBindings.findChildViewById(rootView, id);
      if (gpPhone == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_phone_line;
      // Kept as a plain View, so any view class with this id passes the lookup.
      View vPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneLine == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout or this cast throws. The cast runs only once
      // all eleven children were found.
      return new ActivityFeedBackImgBinding((ConstraintLayout) rootView, clPhone, editFeedback,
          editPhone, gpPhone, mRecyclerView, tvCountryCode, tvPhoneTitle, tvPic, tvSubmit, tvTips,
          vPhoneLine);
    }
    // id holds the value from the lookup that failed, so getResourceName reports exactly that
    // view's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
