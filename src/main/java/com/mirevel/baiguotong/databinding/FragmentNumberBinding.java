/*
 * Gives typed access to the children of the fragment_number layout so that callers do not look
 * views up by id themselves. inflate builds the view tree and passes its root to bind. bind looks
 * up seventeen required children in a fixed order and stops at the first one that is absent. The
 * resulting object only holds final view references. getRoot hands back the ConstraintLayout that
 * everything else was found under.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class FragmentNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accountDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivPwd;

  /**
   * A ConstraintLayout Layer helper, which is a View in its own right, so it is found by id like
   * the other children.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView loginDelete;

  @NonNull
  public final ImageView loginEye;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageButton setCustomer;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only after every lookup
   * has returned non-null, which is what makes the NonNull annotations on the fields hold.
   */
  private FragmentNumberBinding(@NonNull ConstraintLayout rootView, @NonNull View accountDivider,
      @NonNull View divider, @NonNull EditText editAccount, @NonNull EditText editPwd,
      @NonNull TextView forgetPassword, @NonNull ImageView ivAccount, @NonNull ImageView ivCountry,
      @NonNull ImageView ivPwd, @NonNull Layer layer, @NonNull TextView login,
      @NonNull ImageView loginDelete, @NonNull ImageView loginEye, @NonNull ImageView next,
      @NonNull ImageButton setCustomer, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryCode, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.accountDivider = accountDivider;
    this.divider = divider;
    this.editAccount = editAccount;
    this.editPwd = editPwd;
    this.forgetPassword = forgetPassword;
    this.ivAccount = ivAccount;
    this.ivCountry = ivCountry;
    this.ivPwd = ivPwd;
    this.layer = layer;
    this.login = login;
    this.loginDelete = loginDelete;
    this.loginEye = loginEye;
    this.next = next;
    this.setCustomer = setCustomer;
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
  public static FragmentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for the root element from,
    // so the root's layout attributes from XML go unused until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so root is always the layout's own
    // root and never the parent. Passing parent still lets the inflater create matching layout
    // params. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below it. Only when
    // every lookup succeeds does control reach the return inside the block.
    missingId: {
      id = R.id.account_divider;
      // findChildViewById searches below rootView and returns null when nothing carries the id.
      // The generic result is typed by the assignment, so a view of an incompatible class under
      // the same id fails with a ClassCastException.
      View accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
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

      id = R.id.edit_pwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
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

      id = R.id.login_eye;
      ImageView loginEye = ViewBindings.findChildViewById(rootView, id);
      if (loginEye == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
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

      // All seventeen references are non-null here. The cast of rootView is the point that
      // requires the layout root to be a ConstraintLayout.
      return new FragmentNumberBinding((ConstraintLayout) rootView, accountDivider, divider,
          editAccount, editPwd, forgetPassword, ivAccount, ivCountry, ivPwd, layer, login,
          loginDelete, loginEye, next, setCustomer, tvCountry, tvCountryCode, tvRegister);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For example,
    // a missing tv_register is reported as ending in ":id/tv_register" rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
