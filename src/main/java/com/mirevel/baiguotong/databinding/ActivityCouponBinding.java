/*
 * Gives callers typed access to the views of R.layout.activity_coupon: a Button, an EditText, two
 * ImageViews and a TextView. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required child by id in a fixed order and throws, naming the id, if one
 * is absent. bind can also be called on its own with a root that was inflated elsewhere, and every
 * field is final and set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvAccount;

  private ActivityCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRecharge,
      @NonNull EditText edit, @NonNull ImageView ivCopy, @NonNull ImageView ivShare,
      @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.edit = edit;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, while a non-null parent still supplies its
    // layout parameters; attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path, and id always holds the id
    // last tried; if only tv_account is absent, the first four lookups succeed and id is
    // R.id.tv_account when control leaves.
    missingId: {
      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      return new ActivityCouponBinding((ConstraintLayout) rootView, btnRecharge, edit, ivCopy,
          ivShare, tvAccount);
    }
    // getResourceName turns the int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
