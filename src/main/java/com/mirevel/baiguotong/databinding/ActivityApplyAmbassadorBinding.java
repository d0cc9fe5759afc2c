/*
 * Gives typed access to the views of the activity_apply_ambassador layout, so callers reach its
 * input fields, labels and submit button without looking them up themselves. A caller either goes
 * through inflate, which ends in bind, or hands an already inflated root to bind directly. bind
 * looks every view up in a fixed order, stops at the first one it cannot find and throws, and
 * otherwise passes all of them to the private constructor. Because of that, any instance holds a
 * full set of views, and getRoot returns the same root bind received, cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * Every view reference is final and set once, and the constructor is private, so bind is the only
 * way to obtain an instance.
 */
public final class ActivityApplyAmbassadorBinding implements ViewBinding {
  /**
   * The root that bind received. The cast in bind means the layout's top-level view must be a
   * ConstraintLayout, or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as TextView rather than EditText, so this binding exposes no editing API for it. The
   * same holds for edCountry, edLanguage and edPhone.
   */
  @NonNull
  public final TextView edBirthday;

  @NonNull
  public final TextView edCountry;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edFirstName;

  @NonNull
  public final TextView edLanguage;

  @NonNull
  public final EditText edLastName;

  @NonNull
  public final EditText edMiddleName;

  @NonNull
  public final EditText edOccupation;

  @NonNull
  public final TextView edPhone;

  /**
   * A ConstraintLayout Group helper, used to switch the visibility of several referenced views
   * together.
   */
  @NonNull
  public final Group groupPhone;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvMiddleName;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewPhone;

  /**
   * Stores the views in the order bind found them. Since only this class can call it, no instance
   * exists with a view left unset.
   */
  private ActivityApplyAmbassadorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView edBirthday, @NonNull TextView edCountry, @NonNull EditText edEmail,
      @NonNull EditText edFirstName, @NonNull TextView edLanguage, @NonNull EditText edLastName,
      @NonNull EditText edMiddleName, @NonNull EditText edOccupation, @NonNull TextView edPhone,
      @NonNull Group groupPhone, @NonNull TextView tvBirthday, @NonNull TextView tvCountry,
      @NonNull TextView tvEmail, @NonNull TextView tvFirstName, @NonNull TextView tvLanguage,
      @NonNull TextView tvLastName, @NonNull TextView tvMiddleName, @NonNull TextView tvOccupation,
      @NonNull TextView tvPhone, @NonNull TextView tvTips, @NonNull View viewPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constraintLayout = constraintLayout;
    this.edBirthday = edBirthday;
    this.edCountry = edCountry;
    this.edEmail = edEmail;
    this.edFirstName = edFirstName;
    this.edLanguage = edLanguage;
    this.edLastName = edLastName;
    this.edMiddleName = edMiddleName;
    this.edOccupation = edOccupation;
    this.edPhone = edPhone;
    this.groupPhone = groupPhone;
    this.tvBirthday = tvBirthday;
    this.tvCountry = tvCountry;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLanguage = tvLanguage;
    this.tvLastName = tvLastName;
    this.tvMiddleName = tvMiddleName;
    this.tvOccupation = tvOccupation;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
    this.viewPhone = viewPhone;
  }

  /**
   * Returns the ConstraintLayout cast in bind, not a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityApplyAmbassadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build matching LayoutParams; attaching is
   * done separately. When attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityApplyAmbassadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that the inflater returns the layout root itself rather
    // than the parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.activity_apply_ambassador, parent, false);
    if (attachToParent) {
      // Adding the view after inflation attaches it just as inflating with attachment would, while
      // the inflated root stays in hand for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of the layout. ViewBindings.findChildViewById searches below
   * rootView and yields null when rootView is not a ViewGroup, and any null sends control to the
   * error path.
   */
  @NonNull
  public static ActivityApplyAmbassadorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labelled block stands in for nested ifs. A break jumps to the code after the block with
    // id still holding the ID that failed, while a full run returns from inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.btnSubmit;
      // The result type comes from the assignment. A view that exists under this ID but has
      // another type throws ClassCastException here instead of taking the missing-view path.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edBirthday;
      TextView edBirthday = ViewBindings.findChildViewById(rootView, id);
      if (edBirthday == null) {
        break missingId;
      }

      id = R.id.edCountry;
      TextView edCountry = ViewBindings.findChildViewById(rootView, id);
      if (edCountry == null) {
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

      id = R.id.edLanguage;
      TextView edLanguage = ViewBindings.findChildViewById(rootView, id);
      if (edLanguage == null) {
        break missingId;
      }

      id = R.id.edLastName;
      EditText edLastName = ViewBindings.findChildViewById(rootView, id);
      if (edLastName == null) {
        break missingId;
      }

      id = R.id.edMiddleName;
      EditText edMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (edMiddleName == null) {
        break missingId;
      }

      id = R.id.edOccupation;
      EditText edOccupation = ViewBindings.findChildViewById(rootView, id);
      if (edOccupation == null) {
        break missingId;
      }

      id = R.id.edPhone;
      TextView edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.group_phone;
      Group groupPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_Country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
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

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_LastName;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_MiddleName;
      TextView tvMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleName == null) {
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

      id = R.id.view_phone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Argument order must match the constructor,
      // because many neighbouring parameters share the TextView or EditText type and a swap would
      // still compile.
      return new ActivityApplyAmbassadorBinding((ConstraintLayout) rootView, btnSubmit,
          constraintLayout, edBirthday, edCountry, edEmail, edFirstName, edLanguage, edLastName,
          edMiddleName, edOccupation, edPhone, groupPhone, tvBirthday, tvCountry, tvEmail,
          tvFirstName, tvLanguage, tvLastName, tvMiddleName, tvOccupation, tvPhone, tvTips,
          viewPhone);
    }
    // Only the first missing ID is reported. If both tv_birthday and tv_tips were absent, the
    // lookups stop at tv_birthday, so the message names it alone. getResourceName turns the int ID
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
