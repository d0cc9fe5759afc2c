/*
 * Binds the activity_tariff layout's Button, EditText, RecyclerView and three TextViews to final
 * fields. inflate produces the view tree and hands it to bind, which checks the six child ids in
 * turn and builds the object only after each lookup returns a view. The root must be a
 * ConstraintLayout. No main field is kept, so the root is reachable only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityTariffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryTitle;

  /**
   * Private, so only bind creates instances, and only after all six views were found.
   */
  private ActivityTariffBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheck,
      @NonNull EditText editNumber, @NonNull RecyclerView mRcv, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryTitle) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.editNumber = editNumber;
    this.mRcv = mRcv;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryTitle = tvCountryTitle;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout, so callers can use its methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the root's layout parameters without attaching; the addView
    // below attaches only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTariffBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block early, carrying the unfound id in id to the throw after
    // it.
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

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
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

      // The root is cast only here, after all six lookups; a root that is not a ConstraintLayout
      // throws ClassCastException even though every child was found.
      return new ActivityTariffBinding((ConstraintLayout) rootView, btnCheck, editNumber, mRcv,
          tvCountry, tvCountryCode, tvCountryTitle);
    }
    // Example: if edit_number is absent, the block exits with id equal to R.id.edit_number,
    // skipping mRcv and the three TextViews, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
