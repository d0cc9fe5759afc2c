/*
 * Gives typed access to the views of the fragment_code_login layout, whose root is a
 * ConstraintLayout, without data binding. inflate creates the view tree, adds it to a parent when
 * asked, and hands it to bind. bind looks up each required child by id and builds the binding only
 * when all fourteen are present. If one is missing, bind stops at the first such id and throws a
 * NullPointerException naming that resource. The layout and this class must therefore keep the
 * same ids and view types.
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

public final class FragmentCodeLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accountDivider;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editTvCode;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivPwd;

  /**
   * A ConstraintLayout helper that groups other views; it is still required and looked up by id
   * like the rest.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView loginDelete;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvRegister;

  private FragmentCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountDivider, @NonNull Button btnCode, @NonNull View divider,
      @NonNull EditText editAccount, @NonNull EditText editTvCode, @NonNull ImageView ivAccount,
      @NonNull ImageView ivCountry, @NonNull ImageView ivPwd, @NonNull Layer layer,
      @NonNull TextView login, @NonNull ImageView loginDelete, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryCode, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.accountDivider = accountDivider;
    this.btnCode = btnCode;
    this.divider = divider;
    this.editAccount = editAccount;
    this.editTvCode = editTvCode;
    this.ivAccount = ivAccount;
    this.ivCountry = ivCountry;
    this.ivPwd = ivPwd;
    this.layer = layer;
    this.login = login;
    this.loginDelete = loginDelete;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while the
    // attach itself is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_code_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the code after the block
    // runs only on failure, with id holding the id that failed. The lookup order decides which id
    // is reported when several are missing: if btn_code and tv_register are both absent, the
    // message names btn_code.
    missingId: {
      id = R.id.account_divider;
      // The result is assigned to the declared type, so a view of the wrong class under this id
      // fails with a ClassCastException rather than a missing-view error.
      View accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
        break missingId;
      }

      id = R.id.btn_code;
      Button btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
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

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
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

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires rootView to be the
      // layout's ConstraintLayout root.
      return new FragmentCodeLoginBinding((ConstraintLayout) rootView, accountDivider, btnCode,
          divider, editAccount, editTvCode, ivAccount, ivCountry, ivPwd, layer, login, loginDelete,
          tvCountry, tvCountryCode, tvRegister);
    }
    // getResourceName returns the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
