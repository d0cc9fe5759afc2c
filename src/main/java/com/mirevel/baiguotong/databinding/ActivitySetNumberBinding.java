/*
 * Binds the phone-number form's views to typed fields: a button, a number field and five text
 * views. The inflate overloads funnel into bind, which looks up the seven views in a fixed order.
 * Bind fails on the first absent view, or else builds an instance whose fields are set once and
 * never reassigned.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * A view binding class for the layout 'activity_set_number.xml'
 */
public final class ActivitySetNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvMyNumber;

  @NonNull
  public final TextView tvTips;

  /**
   * Arguments arrive in the same order that bind looks the views up and passes them. Six of them
   * share the TextView or EditText family, so a mix-up in order would still compile.
   */
  private ActivitySetNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheck,
      @NonNull EditText editNumber, @NonNull TextView tvCountry, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryTitle, @NonNull TextView tvMyNumber, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.editNumber = editNumber;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryTitle = tvCountryTitle;
    this.tvMyNumber = tvMyNumber;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself, which bind needs. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_set_number, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNumberBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out with id still naming that view. A full success returns from
    // inside the block, so the throw below runs only on failure.
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.edit_number;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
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

      id = R.id.tv_country_title;
      TextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.tv_myNumber;
      TextView tvMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySetNumberBinding((ConstraintLayout) rootView, btnCheck, editNumber,
          tvCountry, tvCountryCode, tvCountryTitle, tvMyNumber, tvTips);
    }
    // For example, if tv_country_code is absent, btn_check, edit_number and tv_country pass first.
    // Id then holds R.id.tv_country_code, and the message ends with its name in
    // package:id/tv_country_code form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
