/*
 * Holds the views of the activity_human_translate layout as typed final fields, so callers reach
 * each required child without repeated lookups. Both inflate methods end in bind, and a root that
 * was inflated elsewhere can go straight to bind. bind resolves each child in a fixed order and
 * turns the custom and lan views into their own binding objects. It throws on the first child that
 * is absent, so a returned instance has every field set.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityHumanTranslateBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Holds a binding object, not a raw View: bind passes the view found under id custom to
   * LayoutCustomerServiceBinding.bind and stores what that returns.
   */
  @NonNull
  public final LayoutCustomerServiceBinding custom;

  @NonNull
  public final EditText editNumber;

  /**
   * Built the same way as custom, from the view found under id lan.
   */
  @NonNull
  public final LayoutLanguageBinding lan;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDescription;

  private ActivityHumanTranslateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull LayoutCustomerServiceBinding custom, @NonNull EditText editNumber,
      @NonNull LayoutLanguageBinding lan, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioGroup rgType, @NonNull TextView tvCountryCode,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.custom = custom;
    this.editNumber = editNumber;
    this.lan = lan;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgType = rgType;
    this.tvCountryCode = tvCountryCode;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, and addView below does the attaching,
    // so parent here only shapes layout params. With attachToParent true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_human_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanTranslateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A labelled block: any break skips the constructor call and falls through to the throw, with
    // id still holding the failed lookup. Lookups stop at the first miss, so if rb_2 and
    // tv_description are both absent, only rb_2 is reported.
    missingId: {
      id = R.id.btn_commit;
      // findChildViewById is generic, so a view of another class under this id fails with a
      // ClassCastException at this assignment rather than yielding null.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.custom;
      View custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }
      LayoutCustomerServiceBinding binding_custom = LayoutCustomerServiceBinding.bind(custom);

      id = R.id.edit_number;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.lan;
      View lan = ViewBindings.findChildViewById(rootView, id);
      if (lan == null) {
        break missingId;
      }
      LayoutLanguageBinding binding_lan = LayoutLanguageBinding.bind(lan);

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type throws ClassCastException here,
      // after all lookups have passed.
      return new ActivityHumanTranslateBinding((LinearLayout) rootView, btnCommit, binding_custom,
          editNumber, binding_lan, rb1, rb2, rb3, rgType, tvCountryCode, tvDescription);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/rb_2.
    // An id the resources don't know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
