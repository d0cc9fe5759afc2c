/*
 * Connects the item_pay_live_method layout to typed fields: a payment icon, a trailing right-hand
 * image and a payment label. The inflate overloads create the tree and always delegate to bind.
 * bind resolves the three ids in order and either returns a holder with all of them or throws on
 * the first absent one.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemPayLiveMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPay;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvPay;

  /**
   * Private, so callers get instances only through bind after every view was found.
   */
  private ItemPayLiveMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPay,
      @NonNull ImageView imgRight, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.imgPay = imgPay;
    this.imgRight = imgRight;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayLiveMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayLiveMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. Attaching waits for the flag check below,
    // where a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_pay_live_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayLiveMethodBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Order is img_pay, img_right, tv_pay. With img_right missing, id ends as R.id.img_right even
    // if tv_pay is also missing.
    missingId: {
      id = R.id.img_pay;
      ImageView imgPay = ViewBindings.findChildViewById(rootView, id);
      if (imgPay == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemPayLiveMethodBinding((ConstraintLayout) rootView, imgPay, imgRight, tvPay);
    }
    // The full resource name of the failing id is appended, for example ending in ":id/img_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
