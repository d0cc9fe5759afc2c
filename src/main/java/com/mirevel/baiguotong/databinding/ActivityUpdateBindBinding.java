/*
 * Binds the activity_update_bind layout: inflate builds the tree, bind finds 14 required views
 * under the root by id, and the private constructor keeps them in public final fields alongside
 * the ConstraintLayout root returned by getRoot. The fields include two EditTexts, a Button, a
 * Layer and two plain View dividers. Any absent view, or one of the wrong type, makes bind throw,
 * so a returned binding always has every field set.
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

public final class ActivityUpdateBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accountDivider and divider are held as plain View, so any widget type with those ids is
   * accepted.
   */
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
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivPwd;

  /**
   * layer is a ConstraintLayout helper but is still looked up as a required child, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final ImageView loginDelete;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView update;

  private ActivityUpdateBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountDivider, @NonNull Button btnCode, @NonNull View divider,
      @NonNull EditText editAccount, @NonNull EditText editTvCode, @NonNull ImageView imgLogo,
      @NonNull ImageView ivAccount, @NonNull ImageView ivCountry, @NonNull ImageView ivPwd,
      @NonNull Layer layer, @NonNull ImageView loginDelete, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryCode, @NonNull TextView update) {
    this.rootView = rootView;
    this.accountDivider = accountDivider;
    this.btnCode = btnCode;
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
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller must place getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand rather than by inflate, so the value handed to bind is always the
    // inflated root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_update_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks here with id naming that view, so only one missing view is
    // reported per call even if several are absent.
    missingId: {
      id = R.id.account_divider;
      View accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
        break missingId;
      }

      id = R.id.btn_code;
      // Button is a TextView subclass. If btn_code were a plain TextView in the layout, this
      // assignment would throw ClassCastException before the null check runs.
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

      // tv_country and tv_country_code also appear in ActivityTwsVoipPhoneBinding. The search
      // stays below rootView, so each binding gets the views from its own tree.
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

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. tvCountry and tvCountryCode share
      // a type, so swapping them would compile but bind each field to the other view.
      return new ActivityUpdateBindBinding((ConstraintLayout) rootView, accountDivider, btnCode,
          divider, editAccount, editTvCode, imgLogo, ivAccount, ivCountry, ivPwd, layer, loginDelete,
          tvCountry, tvCountryCode, update);
    }
    // If only update is missing, 13 lookups succeed and the 14th breaks with id = R.id.update, so
    // getResourceName yields a name ending in id/update for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
