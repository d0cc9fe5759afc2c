/*
 * Binds the fragment_user layout to typed fields. Either inflate overload turns the layout
 * resource into a view tree and hands it to bind. bind looks up ten required child views by id and
 * wraps them, with the ConstraintLayout root, in one holder whose fields are all non-null. If the
 * layout lacks any listed id, the failure happens at bind time, as a NullPointerException naming
 * that id, rather than later at first use. Callers read the public final fields and show getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot. It is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivTurntable;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final ShapeableImageView sivPortrait;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvConsumptionDetails;

  @NonNull
  public final TextView tvDepositDetails;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVip;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMsg,
      @NonNull ImageView ivTurntable, @NonNull RecyclerView mRcv,
      @NonNull ShapeableImageView sivPortrait, @NonNull TextView tvAccount,
      @NonNull TextView tvConsumptionDetails, @NonNull TextView tvDepositDetails,
      @NonNull TextView tvNum, @NonNull TextView tvUserName, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.ivTurntable = ivTurntable;
    this.mRcv = mRcv;
    this.sivPortrait = sivPortrait;
    this.tvAccount = tvAccount;
    this.tvConsumptionDetails = tvConsumptionDetails;
    this.tvDepositDetails = tvDepositDetails;
    this.tvNum = tvNum;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout_* attributes then get no parent to resolve
    // against, and the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which bind needs. parent still supplies layout params for that root, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If tv_num and tv_vip are both absent, id holds tv_num at the
    // break, so only tv_num is reported.
    missingId: {
      id = R.id.iv_msg;
      // The generic result is cast to the declared type on assignment. A view that has this id but
      // another class therefore throws ClassCastException instead of breaking out.
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_turntable;
      ImageView ivTurntable = ViewBindings.findChildViewById(rootView, id);
      if (ivTurntable == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      id = R.id.siv_portrait;
      ShapeableImageView sivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (sivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_consumption_details;
      TextView tvConsumptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionDetails == null) {
        break missingId;
      }

      id = R.id.tv_deposit_details;
      TextView tvDepositDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDetails == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast requires the layout root to be
      // a ConstraintLayout.
      return new FragmentUserBinding((ConstraintLayout) rootView, ivMsg, ivTurntable, mRcv,
          sivPortrait, tvAccount, tvConsumptionDetails, tvDepositDetails, tvNum, tvUserName, tvVip);
    }
    // getResourceName turns the int id into its package:id/entry form, such as ending in
    // id/tv_num, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
