/*
 * Binds the layout R.layout.activity_register to twenty-five typed fields under a NestedScrollView
 * root. inflate loads the layout and hands its root to bind. bind looks up each id in a fixed
 * order and calls the private constructor only when every lookup succeeds. Because every public
 * field is final and set once, a caller holding an instance can use each view without null checks.
 * If any id is absent, bind stops at it and throws, so no partly filled instance is ever built.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it already typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnRegister;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses under this
   * id; divider1 to divider3 work the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editPwd2;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivPwd2;

  /**
   * Holds the Layer helper objects themselves, not the views they group; layerCode and
   * layerCountry are the same kind.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final Layer layerCode;

  @NonNull
  public final Layer layerCountry;

  @NonNull
  public final ImageView loginDelete;

  @NonNull
  public final ImageView loginEye;

  @NonNull
  public final ImageView loginEye2;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so bind is the only way to build an instance. It copies each argument into its field
   * without checks of its own, relying on bind having rejected nulls first.
   */
  private ActivityRegisterBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCode,
      @NonNull Button btnRegister, @NonNull View divider, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull EditText editAccount,
      @NonNull EditText editCode, @NonNull EditText editPwd, @NonNull EditText editPwd2,
      @NonNull ImageView imgLogo, @NonNull ImageView ivAccount, @NonNull ImageView ivCode,
      @NonNull ImageView ivCountry, @NonNull ImageView ivPwd, @NonNull ImageView ivPwd2,
      @NonNull Layer layer, @NonNull Layer layerCode, @NonNull Layer layerCountry,
      @NonNull ImageView loginDelete, @NonNull ImageView loginEye, @NonNull ImageView loginEye2,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryCode, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnRegister = btnRegister;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.editAccount = editAccount;
    this.editCode = editCode;
    this.editPwd = editPwd;
    this.editPwd2 = editPwd2;
    this.imgLogo = imgLogo;
    this.ivAccount = ivAccount;
    this.ivCode = ivCode;
    this.ivCountry = ivCountry;
    this.ivPwd = ivPwd;
    this.ivPwd2 = ivPwd2;
    this.layer = layer;
    this.layerCode = layerCode;
    this.layerCountry = layerCountry;
    this.loginDelete = loginDelete;
    this.loginEye = loginEye;
    this.loginEye2 = loginEye2;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Returns the exact root view that bind received, with no copy and no cast needed by the caller.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is detached and the caller
   * must place it, for example as activity content.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for it, and false makes inflate return the layout's
    // own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // parent may be null only when attachToParent is false; with null and true, addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a layout missing a view throws only after its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any break below skips the return and falls through to the exception code after the block;
    // the block is otherwise left only by returning.
    missingId: {
      id = R.id.btn_code;
      // findChildViewById's result is cast to the local's declared type on assignment, so a view
      // of another class under this id throws ClassCastException here instead of reaching the null
      // check.
      Button btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.edit_account;
      EditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      // The R.id name comes from the layout as written (edit_pwd_2), not from the field name
      // editPwd2; renaming the id in the layout means changing this line too.
      id = R.id.edit_pwd_2;
      EditText editPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (editPwd2 == null) {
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

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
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

      id = R.id.iv_pwd_2;
      ImageView ivPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd2 == null) {
        break missingId;
      }

      // Layer ids are checked like any other view; a layout without this helper fails here even
      // though it draws nothing itself.
      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.layer_code;
      Layer layerCode = ViewBindings.findChildViewById(rootView, id);
      if (layerCode == null) {
        break missingId;
      }

      id = R.id.layer_country;
      Layer layerCountry = ViewBindings.findChildViewById(rootView, id);
      if (layerCountry == null) {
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

      id = R.id.login_eye_2;
      ImageView loginEye2 = ViewBindings.findChildViewById(rootView, id);
      if (loginEye2 == null) {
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

      // Last lookup; passing this check means all twenty-five views were found.
      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a NestedScrollView
      // throws ClassCastException, not the missing-view message.
      return new ActivityRegisterBinding((NestedScrollView) rootView, btnCode, btnRegister, divider,
          divider1, divider2, divider3, editAccount, editCode, editPwd, editPwd2, imgLogo,
          ivAccount, ivCode, ivCountry, ivPwd, ivPwd2, layer, layerCode, layerCountry, loginDelete,
          loginEye, loginEye2, tvCountry, tvCountryCode, tvWelcome);
    }
    // Reached only through a break, so id still holds the failed lookup. Later lookups are never
    // tried. Example: if btn_code and btn_register are found but divider is not, the name ends in
    // id/divider, and any absence after it stays unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind either return a fully bound
    // instance or fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
