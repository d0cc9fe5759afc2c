/*
 * Gives typed access to the views of the activity_old_phone layout: a Button, an EditText, several
 * ImageViews and TextViews, a Layer and a plain View. inflate builds the tree and passes it to
 * bind. bind checks each required id under the root in a fixed order and throws with the resource
 * name of the first missing one. The root itself also fills the main field, so main and getRoot
 * return the same ConstraintLayout. Instances come only from bind, so all twelve public fields are
 * non-null once construction succeeds.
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

public final class ActivityOldPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editTvCode;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivPwd;

  /**
   * Layer is a ConstraintLayout helper that acts on the views it references; bind finds it by id
   * like the other views.
   */
  @NonNull
  public final Layer layer;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView update;

  /**
   * Private and reached only from bind, after every argument except main has passed its null
   * check; main is the root itself and is never looked up.
   */
  private ActivityOldPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCode,
      @NonNull View divider, @NonNull EditText editTvCode, @NonNull ImageView imgLogo,
      @NonNull ImageView ivCountry, @NonNull ImageView ivPwd, @NonNull Layer layer,
      @NonNull ConstraintLayout main, @NonNull TextView tvCountry, @NonNull TextView tvCountryCode,
      @NonNull TextView tvPhone, @NonNull TextView update) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.divider = divider;
    this.editTvCode = editTvCode;
    this.imgLogo = imgLogo;
    this.ivCountry = ivCountry;
    this.ivPwd = ivPwd;
    this.layer = layer;
    this.main = main;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvPhone = tvPhone;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root rather than the parent; the
    // real attach, if requested, happens through addView below.
    View root = inflater.inflate(R.layout.activity_old_phone, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Only a break reaches the throw after this block; when every lookup succeeds, the method
    // returns from inside it.
    missingId: {
      // Order matters for error reporting: the first null lookup in this sequence is the id named
      // in the exception.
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

      // main comes from rootView by a cast, with no id lookup. Because it sits before the
      // tv_country lookup, a root that is not a ConstraintLayout fails here with
      // ClassCastException even if later views are also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The first argument and main are the same object, cast from rootView twice.
      return new ActivityOldPhoneBinding((ConstraintLayout) rootView, btnCode, divider, editTvCode,
          imgLogo, ivCountry, ivPwd, layer, main, tvCountry, tvCountryCode, tvPhone, update);
    }
    // Converts the recorded numeric id to its resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
