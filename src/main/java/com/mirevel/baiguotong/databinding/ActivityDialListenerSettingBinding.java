package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityDialListenerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView carFloat;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final Layer layerPhoneNumber;

  @NonNull
  public final TextView myNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private so that only bind creates instances, after each argument has passed its null check.
   */
  private ActivityDialListenerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView carFloat, @NonNull ImageView ivServer, @NonNull Layer layerPhoneNumber,
      @NonNull TextView myNum, @NonNull TextView tvContent, @NonNull TextView tvCustomer,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.carFloat = carFloat;
    this.ivServer = ivServer;
    this.layerPhoneNumber = layerPhoneNumber;
    this.myNum = myNum;
    this.tvContent = tvContent;
    this.tvCustomer = tvCustomer;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared to return ConstraintLayout rather than View, so callers can use layout methods on
    // the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityDialListenerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialListenerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; false keeps the inflater from attaching, and the
    // addView below does it instead when requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_dial_listener_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialListenerSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Example: if carFloat and ivServer are found but layerPhoneNumber is absent, id still
      // equals R.id.layerPhoneNumber at the break, so the exception names that id and myNum,
      // tvContent, tv_customer and tvNumber are never searched.
      id = R.id.carFloat;
      CardView carFloat = ViewBindings.findChildViewById(rootView, id);
      if (carFloat == null) {
        break missingId;
      }

      id = R.id.ivServer;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.layerPhoneNumber;
      // Layer is a ConstraintLayout helper; it still needs its own id under the root, or this
      // lookup returns null and bind throws.
      Layer layerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.myNum;
      TextView myNum = ViewBindings.findChildViewById(rootView, id);
      if (myNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the four TextViews share a type, so a
      // swap would compile but bind the wrong text fields.
      return new ActivityDialListenerSettingBinding((ConstraintLayout) rootView, carFloat, ivServer,
          layerPhoneNumber, myNum, tvContent, tvCustomer, tvNumber);
    }
    // Reached only through a break, so id holds the failed lookup and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
