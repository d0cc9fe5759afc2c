/*
 * Wraps the activity_bind_phone layout in a holder for a root ConstraintLayout and 15 views inside
 * it: two EditTexts, a Button, several ImageViews and TextViews, dividers, a Layer and a nested
 * ConstraintLayout. Both inflate overloads hand the inflated root to bind. bind looks up the views
 * one by one and constructs the holder only when all are present. Each field is final and non-null
 * once built, so code using the binding can reach the input fields and labels directly.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accountDivider;

  /**
   * A TextView that happens to share its name with the static bind method. Java keeps field and
   * method names apart, so the two do not clash.
   */
  @NonNull
  public final TextView bind;

  @NonNull
  public final Button btnCode;

  /**
   * A second ConstraintLayout, separate from rootView. It is found by R.id.constraint inside the
   * tree.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final View divider;

  /**
   * The EditTexts and btnCode are found by R.id.edit_account, R.id.edit_tv_code and R.id.btn_code.
   * The snake_case IDs differ from these field names.
   */
  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editTvCode;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final Layer layer;

  @NonNull
  public final ImageView loginDelete;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Only bind calls this private constructor, and only after all 15 lookups succeed.
   */
  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountDivider, @NonNull TextView bind, @NonNull Button btnCode,
      @NonNull ConstraintLayout constraint, @NonNull View divider, @NonNull EditText editAccount,
      @NonNull EditText editTvCode, @NonNull ImageView imgLogo, @NonNull ImageView ivAccount,
      @NonNull ImageView ivCountry, @NonNull ImageView ivPwd, @NonNull Layer layer,
      @NonNull ImageView loginDelete, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.accountDivider = accountDivider;
    this.bind = bind;
    this.btnCode = btnCode;
    this.constraint = constraint;
    this.divider = divider;
    this.editAccount = editAccount;
    this.editTvCode = editTvCode;
    this.imgLogo = imgLogo;
    this.ivAccount = ivAccount;
    this.ivCountry = ivCountry;
    this.ivPwd = ivPwd;
    this.layer = layer;
    this.loginDelete = loginDelete;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the root that bind received, typed as ConstraintLayout because of the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root rather than the parent. The parent, if any,
    // only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookups run in a fixed order from account_divider to tv_country_code, and the first
    // missing view stops the search. For example, with edit_tv_code and login_delete both absent,
    // id stays at R.id.edit_tv_code and only that ID appears in the exception.
    missingId: {
      id = R.id.account_divider;
      View accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
        break missingId;
      }

      id = R.id.bind;
      // This local variable holds the TextView with ID R.id.bind. Inside this method it sits
      // beside the method's own name without conflict.
      TextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.btn_code;
      Button btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.constraint;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // So R.id.constraint must belong to a view nested under the root.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_account;
      EditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_tv_code;
      EditText editTvCode = ViewBindings.findChildViewById(rootView, id);
      if (editTvCode == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.login_delete;
      ImageView loginDelete = ViewBindings.findChildViewById(rootView, id);
      if (loginDelete == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every lookup above succeeded.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, accountDivider, bind,
          btnCode, constraint, divider, editAccount, editTvCode, imgLogo, ivAccount, ivCountry,
          ivPwd, layer, loginDelete, tvCountry, tvCountryCode);
    }
    // getResourceName renders the int as package:id/entry for the message, and throws if the ID is
    // not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
