/*
 * Wraps one inflated item_currency layout: a RelativeLayout root holding one image and two text
 * views. Both inflate overloads end in bind. bind resolves img_right, tv_currency and tv_rate in
 * that order and either returns a binding with all three or throws naming the first ID it could
 * not find.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvRate;

  private ItemCurrencyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRight,
      @NonNull TextView tvCurrency, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.tvCurrency = tvCurrency;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent is used only for layout params; the explicit addView
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before every search means the fallthrough after a break knows which view was
    // absent without any extra bookkeeping.
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // A RelativeLayout root is assumed; another root type throws ClassCastException here rather
      // than a NullPointerException.
      return new ItemCurrencyBinding((RelativeLayout) rootView, imgRight, tvCurrency, tvRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
