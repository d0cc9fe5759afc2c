/*
 * Binds a password-change layout to typed fields. It has three EditText inputs, each with two
 * ImageView controls, plus text views and images. inflate produces the tree rooted in a
 * LinearLayout and passes it to bind. bind looks up 17 child ids in a fixed order and builds the
 * binding through its private constructor only when all are found. Otherwise it throws naming the
 * first missing id. Fields are final, so a binding keeps the same view references for its
 * lifetime.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PasswordManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor, to a view bind has already checked is
   * non-null.
   */
  @NonNull
  public final TextView errorInfo;

  @NonNull
  public final ImageView firstMpDelete;

  @NonNull
  public final ImageView firstMpEye;

  /**
   * Fields typed EditText require an EditText or a subclass at that id. bind assigns the lookup
   * result straight to that type.
   */
  @NonNull
  public final EditText firstPassword;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView modifyBtn;

  @NonNull
  public final ImageView oldMpDelete;

  @NonNull
  public final ImageView oldMpEye;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final ImageView secondMpDelete;

  @NonNull
  public final ImageView secondMpEye;

  @NonNull
  public final EditText secondPassword;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind and has all 17 views.
   */
  private PasswordManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView errorInfo,
      @NonNull ImageView firstMpDelete, @NonNull ImageView firstMpEye,
      @NonNull EditText firstPassword, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView imgBack, @NonNull TextView modifyBtn,
      @NonNull ImageView oldMpDelete, @NonNull ImageView oldMpEye, @NonNull EditText oldPassword,
      @NonNull ImageView secondMpDelete, @NonNull ImageView secondMpEye,
      @NonNull EditText secondPassword, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.errorInfo = errorInfo;
    this.firstMpDelete = firstMpDelete;
    this.firstMpEye = firstMpEye;
    this.firstPassword = firstPassword;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgBack = imgBack;
    this.modifyBtn = modifyBtn;
    this.oldMpDelete = oldMpDelete;
    this.oldMpEye = oldMpEye;
    this.oldPassword = oldPassword;
    this.secondMpDelete = secondMpDelete;
    this.secondMpEye = secondMpEye;
    this.secondPassword = secondPassword;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind sees the LinearLayout root and not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.password_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordManagerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Lookups follow the order written here, and the first null breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.error_info;
      TextView errorInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.first_mp_delete;
      ImageView firstMpDelete = ViewBindings.findChildViewById(rootView, id);
      if (firstMpDelete == null) {
        break missingId;
      }

      id = R.id.first_mp_eye;
      ImageView firstMpEye = ViewBindings.findChildViewById(rootView, id);
      if (firstMpEye == null) {
        break missingId;
      }

      // old_password, first_password and second_password are each checked separately. Removing any
      // one from the layout makes bind throw with its name.
      id = R.id.first_password;
      EditText firstPassword = ViewBindings.findChildViewById(rootView, id);
      if (firstPassword == null) {
        break missingId;
      }

      // img_1, img_2 and img_3 are three separate required ids. Each must exist, not just one of
      // them.
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      TextView modifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.old_mp_delete;
      ImageView oldMpDelete = ViewBindings.findChildViewById(rootView, id);
      if (oldMpDelete == null) {
        break missingId;
      }

      id = R.id.old_mp_eye;
      ImageView oldMpEye = ViewBindings.findChildViewById(rootView, id);
      if (oldMpEye == null) {
        break missingId;
      }

      id = R.id.old_password;
      EditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.second_mp_delete;
      ImageView secondMpDelete = ViewBindings.findChildViewById(rootView, id);
      if (secondMpDelete == null) {
        break missingId;
      }

      id = R.id.second_mp_eye;
      ImageView secondMpEye = ViewBindings.findChildViewById(rootView, id);
      if (secondMpEye == null) {
        break missingId;
      }

      id = R.id.second_password;
      EditText secondPassword = ViewBindings.findChildViewById(rootView, id);
      if (secondPassword == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // pass.
      return new PasswordManagerBinding((LinearLayout) rootView, errorInfo, firstMpDelete,
          firstMpEye, firstPassword, img1, img2, img3, imgBack, modifyBtn, oldMpDelete, oldMpEye,
          oldPassword, secondMpDelete, secondMpEye, secondPassword, tvRight, tvTitle);
    }
    // getResourceName yields text such as a name ending in ":id/tv_title", which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
