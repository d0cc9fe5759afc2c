/*
 * Wraps the ppw_interpreter_information layout, giving typed access to five TextViews under a
 * ConstraintLayout root. Both inflate overloads inflate the layout, attach it to the given parent
 * only on request, and hand the root to bind. bind looks up tv_balance, tv_cancel,
 * tv_minute_remain, tv_price and tvSure in that order. It builds the instance only if all five
 * exist, and otherwise throws a NullPointerException naming the first missing ID. The views belong
 * to the inflated tree, and this object only keeps references to them.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwInterpreterInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMinuteRemain;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSure;

  /**
   * Parameters follow the same order as the lookups in bind, and each one is stored unchanged in
   * its final field.
   */
  private PpwInterpreterInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBalance, @NonNull TextView tvCancel, @NonNull TextView tvMinuteRemain,
      @NonNull TextView tvPrice, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvCancel = tvCancel;
    this.tvMinuteRemain = tvMinuteRemain;
    this.tvPrice = tvPrice;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwInterpreterInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false; the root comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwInterpreterInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.ppw_interpreter_information, parent, false);
    // Attaching needs a non-null parent; a null parent with true throws a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwInterpreterInformationBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the labelled break skips the remaining searches and the constructor,
    // leaving id as the missing view's ID. For example, a missing tv_price leaves id equal to
    // R.id.tv_price, while tvSure is never searched.
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_minute_remain;
      TextView tvMinuteRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteRemain == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new PpwInterpreterInformationBinding((ConstraintLayout) rootView, tvBalance, tvCancel,
          tvMinuteRemain, tvPrice, tvSure);
    }
    // getResourceName gives the readable resource name of id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
