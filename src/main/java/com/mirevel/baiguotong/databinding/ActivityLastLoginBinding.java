/*
 * Turns the activity_last_login layout into an object with one typed field per required child
 * view. Either inflate overload builds the view tree and passes its root to bind, which looks up
 * the fourteen child ids in a fixed order and calls the private constructor only when every one is
 * found. Callers then reach widgets through the public final fields, and getRoot returns the
 * ConstraintLayout root. A missing child ends binding with an exception, so no field is ever left
 * null.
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

/**
 * Instances come only from bind because the constructor is private, and each field is assigned
 * once and cannot be reassigned.
 */
public final class ActivityLastLoginBinding implements ViewBinding {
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

  @NonNull
  public final Button btnWechat;

  @NonNull
  public final CheckBox checkBox;

  /**
   * fbLb is typed as the imported LoginButton widget, distinct from the plain Button btnFacebook,
   * and the layout must contain both for bind to succeed.
   */
  @NonNull
  public final LoginButton fbLb;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView loginOtherType;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvLastLoginType;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Many parameters share a type, so the order here must match the call in bind; swapping two
   * Buttons would still compile but wire each field to the wrong widget.
   */
  private ActivityLastLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmailCellPhone, @NonNull Button btnFacebook, @NonNull Button btnGoogle,
      @NonNull Button btnQq, @NonNull Button btnWechat, @NonNull CheckBox checkBox,
      @NonNull LoginButton fbLb, @NonNull ImageView imgClose, @NonNull ImageView imgTop,
      @NonNull TextView loginOtherType, @NonNull TextView tvAppName,
      @NonNull TextView tvLastLoginType, @NonNull TextView tvPolicy, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnEmailCellPhone = btnEmailCellPhone;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnQq = btnQq;
    this.btnWechat = btnWechat;
    this.checkBox = checkBox;
    this.fbLb = fbLb;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.loginOtherType = loginOtherType;
    this.tvAppName = tvAppName;
    this.tvLastLoginType = tvLastLoginType;
    this.tvPolicy = tvPolicy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to generate layout params from, so the XML
    // root's layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because passing true would make inflate return
    // the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_last_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, from btn_email_cell_phone to tv_version, so when several views
    // are missing only the earliest in that sequence is reported.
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

      id = R.id.btn_wechat;
      Button btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.loginOtherType;
      TextView loginOtherType = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherType == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvLastLoginType;
      TextView tvLastLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginType == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException, but only after all fourteen lookups have passed.
      return new ActivityLastLoginBinding((ConstraintLayout) rootView, btnEmailCellPhone,
          btnFacebook, btnGoogle, btnQq, btnWechat, checkBox, fbLb, imgClose, imgTop,
          loginOtherType, tvAppName, tvLastLoginType, tvPolicy, tvVersion);
    }
    // id still holds the value set just before the failing break, so a layout lacking tv_policy,
    // for example, reports tv_policy's resource name even though tv_version was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
