/*
 * Gives typed access to the views of the activity_apply_distributor layout: three text inputs with
 * their titles, a country-code label, a result text, two submit views, a phone container and line,
 * and a Layer helper. inflate builds the view tree and delegates to bind. bind resolves each view
 * by ID in a fixed order and either builds the binding from all of them or throws, naming the
 * first ID it could not find.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.mirevel.baiguotong.R;

/**
 * Follows the same pattern as the other bindings in this package: final references, a private
 * constructor and static factories. Several fields use the BL view subclasses from the imported
 * background library instead of the plain widgets.
 */
public final class ActivityApplyDistributorBinding implements ViewBinding {
  /**
   * The root that bind received. bind casts it, so the layout's top-level view has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btvSubmit;

  @NonNull
  public final BLTextView btvSubmitAnew;

  @NonNull
  public final BLConstraintLayout clPhone;

  @NonNull
  public final BLEditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final BLEditText editWechat;

  /**
   * A ConstraintLayout Layer helper, which applies transforms such as rotation, scale or
   * translation to the views it references as a group. It is looked up like any other view.
   */
  @NonNull
  public final Layer largeSubmit;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvWechatTitle;

  @NonNull
  public final View vPhoneLine;

  /**
   * Private, so only bind can create an instance, and only after all thirteen child lookups
   * returned non-null.
   */
  private ActivityApplyDistributorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btvSubmit, @NonNull BLTextView btvSubmitAnew,
      @NonNull BLConstraintLayout clPhone, @NonNull BLEditText editName,
      @NonNull EditText editPhone, @NonNull BLEditText editWechat, @NonNull Layer largeSubmit,
      @NonNull TextView tvCountryCode, @NonNull TextView tvNameTitle,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvResult, @NonNull TextView tvWechatTitle,
      @NonNull View vPhoneLine) {
    this.rootView = rootView;
    this.btvSubmit = btvSubmit;
    this.btvSubmitAnew = btvSubmitAnew;
    this.clPhone = clPhone;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editWechat = editWechat;
    this.largeSubmit = largeSubmit;
    this.tvCountryCode = tvCountryCode;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvResult = tvResult;
    this.tvWechatTitle = tvWechatTitle;
    this.vPhoneLine = vPhoneLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static ActivityApplyDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive LayoutParams. Attachment stays off so that the call
    // returns the inflated root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_apply_distributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the views below rootView and returns null if rootView
   * is not a ViewGroup. Any null lookup ends the sequence at that point.
   */
  @NonNull
  public static ActivityApplyDistributorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id set to the failing ID. Success returns from inside the
    // block, so the throw after it runs only on a failure.
    missingId: {
      id = R.id.btvSubmit;
      BLTextView btvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btvSubmit == null) {
        break missingId;
      }

      id = R.id.btvSubmitAnew;
      BLTextView btvSubmitAnew = ViewBindings.findChildViewById(rootView, id);
      if (btvSubmitAnew == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      BLConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.edit_name;
      BLEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_wechat;
      BLEditText editWechat = ViewBindings.findChildViewById(rootView, id);
      if (editWechat == null) {
        break missingId;
      }

      id = R.id.largeSubmit;
      // The generic lookup casts to Layer at this assignment. A view with this ID but of another
      // class throws ClassCastException rather than being reported as missing.
      Layer largeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (largeSubmit == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_wechat_title;
      TextView tvWechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTitle == null) {
        break missingId;
      }

      id = R.id.v_phone_line;
      View vPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneLine == null) {
        break missingId;
      }

      // Argument order must match the constructor. For example, btvSubmit and btvSubmitAnew are
      // both BLTextView, so swapping them would compile unnoticed.
      return new ActivityApplyDistributorBinding((ConstraintLayout) rootView, btvSubmit,
          btvSubmitAnew, clPhone, editName, editPhone, editWechat, largeSubmit, tvCountryCode,
          tvNameTitle, tvPhoneTitle, tvResult, tvWechatTitle, vPhoneLine);
    }
    // Reports only the first ID that failed, in lookup order. If cl_phone and tvResult were both
    // absent, the message names cl_phone alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
