/*
 * Wraps the activity_fee_inquiry layout in an object that holds typed references to its views.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id and creates the binding only when every child is found. If a child is
 * missing, bind throws an exception that names it. Callers then reach the root through getRoot and
 * the children through the public final fields, which are set once and never reassigned.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityFeeInquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final TextView tvTariffTips;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityFeeInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRcv, @NonNull TextView tvTariffTips) {
    this.rootView = rootView;
    this.mRcv = mRcv;
    this.tvTariffTips = tvTariffTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeeInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the new
    // view detached. Attaching happens only below, on request, so attachToParent true requires a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_fee_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeeInquiryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing, mRcv is the one
      // reported.
      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      id = R.id.tvTariffTips;
      TextView tvTariffTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; it runs
      // only after both lookups succeed.
      return new ActivityFeeInquiryBinding((ConstraintLayout) rootView, mRcv, tvTariffTips);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
