/*
 * Gives typed access to the views of the activity_apply_live layout: a submit button, an inner
 * constraint layout, four edit fields, a phone text and their labels, and a tips text. inflate
 * builds the tree and passes its root to bind. bind finds each view by ID in a fixed order and
 * either returns a binding holding all of them or throws, naming the first ID not found.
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

/**
 * Every view reference is final and set once. With a private constructor, bind is the single route
 * to an instance.
 */
public final class ActivityApplyLiveBinding implements ViewBinding {
  /**
   * The root that bind received. bind casts it to ConstraintLayout, so any other top-level type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edFirstName;

  @NonNull
  public final EditText edLastName;

  @NonNull
  public final EditText edOccupation;

  /**
   * Declared as TextView, unlike the EditText fields around it, so text entry is not offered
   * through this reference.
   */
  @NonNull
  public final TextView edPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  /**
   * Reached only from bind after every lookup returned non-null, so no field is ever left empty.
   */
  private ActivityApplyLiveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText edEmail,
      @NonNull EditText edFirstName, @NonNull EditText edLastName, @NonNull EditText edOccupation,
      @NonNull TextView edPhone, @NonNull TextView tvEmail, @NonNull TextView tvFirstName,
      @NonNull TextView tvLastName, @NonNull TextView tvOccupation, @NonNull TextView tvPhone,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constraintLayout = constraintLayout;
    this.edEmail = edEmail;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.edOccupation = edOccupation;
    this.edPhone = edPhone;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvOccupation = tvOccupation;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityApplyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams. Attachment is off so that this call returns the
    // layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_apply_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the views under rootView and returns null when
   * rootView is not a ViewGroup. Any null lookup jumps to the error path.
   */
  @NonNull
  public static ActivityApplyLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id still holding the failing ID. A full run returns inside the
    // block, so the throw below runs only after a break.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edFirstName;
      EditText edFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edFirstName == null) {
        break missingId;
      }

      id = R.id.edLastName;
      EditText edLastName = ViewBindings.findChildViewById(rootView, id);
      if (edLastName == null) {
        break missingId;
      }

      id = R.id.edOccupation;
      EditText edOccupation = ViewBindings.findChildViewById(rootView, id);
      if (edOccupation == null) {
        break missingId;
      }

      id = R.id.edPhone;
      // The lookup casts to the declared type here. A view with this ID of an incompatible class
      // throws ClassCastException rather than being reported as missing.
      TextView edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_FirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_LastName;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Many neighbours share TextView or EditText,
      // so a swap would compile without error.
      return new ActivityApplyLiveBinding((ConstraintLayout) rootView, btnSubmit, constraintLayout,
          edEmail, edFirstName, edLastName, edOccupation, edPhone, tvEmail, tvFirstName, tvLastName,
          tvOccupation, tvPhone, tvTips);
    }
    // Only the first failure in lookup order is named. If edEmail and tv_tips were both absent,
    // the message names edEmail alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
