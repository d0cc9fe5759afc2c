/*
 * Binds R.layout.activity_relation_mobile to twenty-two typed fields under a NestedScrollView
 * root. inflate loads the layout and hands its root to bind, which looks up each id in turn and
 * calls the private constructor only when all are found. ivAccount, ivCode and ivCountry are
 * declared as TextViews and tvSkip as a Button, so the declared types, not the names, decide which
 * widget methods apply. A missing id stops the lookups and throws with that id's resource name.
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

public final class ActivityRelationMobileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editDialogue;

  /**
   * Declared TextView, so the view under iv_account must be a TextView or a subclass of it; ivCode
   * and ivCountry follow the same rule.
   */
  @NonNull
  public final TextView ivAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivCode;

  @NonNull
  public final TextView ivCountry;

  @NonNull
  public final ImageView ivDialogue;

  @NonNull
  public final Layer layer;

  @NonNull
  public final Layer layerCode;

  @NonNull
  public final Layer layerCountry;

  @NonNull
  public final ImageView loginDelete;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Declared Button, so the view under tv_skip must be a Button or a subclass; a plain TextView
   * there fails the cast in bind.
   */
  @NonNull
  public final Button tvSkip;

  @NonNull
  public final TextView tvSkipCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller. Arguments go straight into fields in declaration order,
   * with no checks here.
   */
  private ActivityRelationMobileBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCode, @NonNull Button btnRegister, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider2, @NonNull EditText editAccount,
      @NonNull EditText editCode, @NonNull EditText editDialogue, @NonNull TextView ivAccount,
      @NonNull ImageView ivBack, @NonNull TextView ivCode, @NonNull TextView ivCountry,
      @NonNull ImageView ivDialogue, @NonNull Layer layer, @NonNull Layer layerCode,
      @NonNull Layer layerCountry, @NonNull ImageView loginDelete, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryCode, @NonNull Button tvSkip, @NonNull TextView tvSkipCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnRegister = btnRegister;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editAccount = editAccount;
    this.editCode = editCode;
    this.editDialogue = editDialogue;
    this.ivAccount = ivAccount;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.ivCountry = ivCountry;
    this.ivDialogue = ivDialogue;
    this.layer = layer;
    this.layerCode = layerCode;
    this.layerCountry = layerCountry;
    this.loginDelete = loginDelete;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvSkip = tvSkip;
    this.tvSkipCode = tvSkipCode;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root bind received, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityRelationMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not parent, which bind needs;
    // parent is still passed so layout params are built for it.
    View root = inflater.inflate(R.layout.activity_relation_mobile, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any break below skips the return and reaches the exception code after the block.
    missingId: {
      id = R.id.btn_code;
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

      // R.id names come from the layout as written, and this one is camelCase while its neighbours
      // are snake_case. ivDialogue and tvSkipCode are the same, so renaming such an id in the
      // layout means changing its lookup here.
      id = R.id.editDialogue;
      EditText editDialogue = ViewBindings.findChildViewById(rootView, id);
      if (editDialogue == null) {
        break missingId;
      }

      id = R.id.iv_account;
      // The result is cast to TextView on assignment, so a non-TextView under iv_account throws
      // ClassCastException here rather than reaching the null check.
      TextView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code;
      TextView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_country;
      TextView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivDialogue;
      ImageView ivDialogue = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogue == null) {
        break missingId;
      }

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

      // Cast to Button on assignment; a view under tv_skip that is not a Button fails here with
      // ClassCastException.
      id = R.id.tv_skip;
      Button tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvSkipCode;
      TextView tvSkipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipCode == null) {
        break missingId;
      }

      // Last of the twenty-two lookups; passing it leads straight to the constructor.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a
      // NestedScrollView throws ClassCastException, not the missing-view message.
      return new ActivityRelationMobileBinding((NestedScrollView) rootView, btnCode, btnRegister,
          divider, divider1, divider2, editAccount, editCode, editDialogue, ivAccount, ivBack, ivCode,
          ivCountry, ivDialogue, layer, layerCode, layerCountry, loginDelete, tvCountry,
          tvCountryCode, tvSkip, tvSkipCode, tvTitle);
    }
    // id holds the lookup that failed, and later ids were never tried. Example: if btn_code is
    // found but btn_register is not, only btn_register is named, whatever else is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
