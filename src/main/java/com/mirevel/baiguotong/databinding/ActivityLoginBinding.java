/*
 * Binds the activity_login layout to eleven required views under a ConstraintLayout root: two
 * EditTexts, four TextViews, three ImageViews, a Button and an ImageButton. Both inflate overloads
 * funnel into bind, which looks the IDs up one at a time in alphabetical order. It builds the
 * holder only after all eleven are found. Any absent view stops the bind with a
 * NullPointerException naming that view's resource, so callers never see a partly bound instance.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView loginDelete;

  @NonNull
  public final ImageView loginEye;

  @NonNull
  public final TextView registerUser;

  /**
   * An ImageButton, not a Button, so the layout entry at set_customer must be an ImageButton or a
   * subclass.
   */
  @NonNull
  public final ImageButton setCustomer;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Private: instances come only from bind, after each of the eleven views has been found.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editAccount,
      @NonNull EditText editPwd, @NonNull TextView forgotPassword, @NonNull ImageView imgClose,
      @NonNull Button loginBtn, @NonNull ImageView loginDelete, @NonNull ImageView loginEye,
      @NonNull TextView registerUser, @NonNull ImageButton setCustomer, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.editAccount = editAccount;
    this.editPwd = editPwd;
    this.forgotPassword = forgotPassword;
    this.imgClose = imgClose;
    this.loginBtn = loginBtn;
    this.loginDelete = loginDelete;
    this.loginEye = loginEye;
    this.registerUser = registerUser;
    this.setCustomer = setCustomer;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root is created detached and
    // without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because the next line calls addView on
    // it. Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_account;
      EditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      // img_close is also an ID in activity_login2; each holder looks it up only within its own
      // root.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_delete;
      ImageView loginDelete = ViewBindings.findChildViewById(rootView, id);
      if (loginDelete == null) {
        break missingId;
      }

      id = R.id.login_eye;
      ImageView loginEye = ViewBindings.findChildViewById(rootView, id);
      if (loginEye == null) {
        break missingId;
      }

      id = R.id.register_user;
      TextView registerUser = ViewBindings.findChildViewById(rootView, id);
      if (registerUser == null) {
        break missingId;
      }

      id = R.id.set_customer;
      ImageButton setCustomer = ViewBindings.findChildViewById(rootView, id);
      if (setCustomer == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // tv_country_code is looked up after tv_country. The lookup matches the exact numeric ID, so
      // the shared name prefix does not make one match the other.
      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, editAccount, editPwd,
          forgotPassword, imgClose, loginBtn, loginDelete, loginEye, registerUser, setCustomer,
          tvCountry, tvCountryCode);
    }
    // Reached only through a break. For instance, if login_eye is missing, the first six lookups
    // succeed and the message names login_eye.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
