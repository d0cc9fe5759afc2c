/*
 * Binds the activity_login2 layout, exposing thirteen required views under a ConstraintLayout
 * root. They are five Buttons, a TextView held as btnSwitchingLines, a CheckBox, a
 * com.facebook.login.widget LoginButton, three ImageViews and two more TextViews. inflate builds
 * the tree and delegates to bind, which resolves the thirteen IDs one after another. A single
 * absent view aborts the whole bind, so every field of a returned instance is non-null.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.mirevel.baiguotong.R;

public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmailCellPhone;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnQq;

  /**
   * Declared as TextView despite the btn prefix, so the layout may place a plain TextView or any
   * subclass, such as Button, at btn_switching_lines.
   */
  @NonNull
  public final TextView btnSwitchingLines;

  @NonNull
  public final Button btnWechat;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as the Facebook SDK LoginButton, separate from the btnFacebook Button above. The layout
   * must hold that class or a subclass at fb_lb.
   */
  @NonNull
  public final LoginButton fbLb;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameter order mirrors the field order and the lookup order in bind. Adding a view means
   * updating all three together.
   */
  private ActivityLogin2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmailCellPhone, @NonNull Button btnFacebook, @NonNull Button btnGoogle,
      @NonNull Button btnQq, @NonNull TextView btnSwitchingLines, @NonNull Button btnWechat,
      @NonNull CheckBox checkBox, @NonNull LoginButton fbLb, @NonNull ImageView imgClose,
      @NonNull ImageView imgLogo, @NonNull ImageView ivSwitch, @NonNull TextView tvPolicy,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnEmailCellPhone = btnEmailCellPhone;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnQq = btnQq;
    this.btnSwitchingLines = btnSwitchingLines;
    this.btnWechat = btnWechat;
    this.checkBox = checkBox;
    this.fbLb = fbLb;
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.ivSwitch = ivSwitch;
    this.tvPolicy = tvPolicy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses activity_login2, not activity_login, which ActivityLoginBinding inflates with a
    // different set of IDs.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_email_cell_phone;
      Button btnEmailCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailCellPhone == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      Button btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      Button btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      Button btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_switching_lines;
      TextView btnSwitchingLines = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchingLines == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      Button btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      // This resource ID is camelCase checkBox, while the other IDs in this layout are snake_case.
      // The lookup uses it exactly as declared.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // If this variable's type does not match the class actually in the layout, the failure is a
      // ClassCastException at this assignment, not a missing-ID error.
      id = R.id.fb_lb;
      LoginButton fbLb = ViewBindings.findChildViewById(rootView, id);
      if (fbLb == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityLogin2Binding((ConstraintLayout) rootView, btnEmailCellPhone, btnFacebook,
          btnGoogle, btnQq, btnSwitchingLines, btnWechat, checkBox, fbLb, imgClose, imgLogo,
          ivSwitch, tvPolicy, tvVersion);
    }
    // Only the first missing ID is reported. A tree lacking img_logo and tv_version fails after
    // nine successful lookups and names img_logo; tv_version goes unreported until the next
    // attempt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
