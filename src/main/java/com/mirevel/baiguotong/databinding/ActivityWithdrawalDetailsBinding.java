/*
 * Binds the activity_withdrawal_details layout to seventeen typed child fields: a Button, a nested
 * ConstraintLayout, three EditTexts, a Group, a Layer, seven TextViews and three plain Views.
 * inflate creates the tree from the layout and hands it to bind. bind looks the ids up one by one
 * and, only if every one is present, passes them all to the private constructor. A layout that
 * lacks any of them makes bind throw a NullPointerException that names the first missing id, and
 * no partial binding is ever returned.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityWithdrawalDetailsBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot, distinct from the constraint field below even though both
   * are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBalance;

  /**
   * A second ConstraintLayout found under the root by R.id.constraint. It is not the root itself,
   * and bind requires it like any other child.
   */
  @NonNull
  public final ConstraintLayout constraint;

  /**
   * The three EditText fields refer to the live input views, so reading their text gives whatever
   * the user has entered at that moment.
   */
  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edTips;

  @NonNull
  public final EditText edZfb;

  /**
   * Group is a ConstraintLayout helper. Setting its visibility applies to the views it references,
   * not just to itself.
   */
  @NonNull
  public final Group groupDivider;

  /**
   * Layer is another ConstraintLayout helper. It is stored and required like a normal child view.
   */
  @NonNull
  public final Layer layZF;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceivedAmount;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvWhole;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView tvZfb;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  private ActivityWithdrawalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBalance, @NonNull ConstraintLayout constraint, @NonNull EditText edName,
      @NonNull EditText edTips, @NonNull EditText edZfb, @NonNull Group groupDivider,
      @NonNull Layer layZF, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvReceivedAmount,
      @NonNull TextView tvServiceCharge, @NonNull TextView tvWhole, @NonNull TextView tvWithdrawal,
      @NonNull TextView tvZfb, @NonNull View v2, @NonNull View v3, @NonNull View v4) {
    this.rootView = rootView;
    this.btnBalance = btnBalance;
    this.constraint = constraint;
    this.edName = edName;
    this.edTips = edTips;
    this.edZfb = edZfb;
    this.groupDivider = groupDivider;
    this.layZF = layZF;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReceivedAmount = tvReceivedAmount;
    this.tvServiceCharge = tvServiceCharge;
    this.tvWhole = tvWhole;
    this.tvWithdrawal = tvWithdrawal;
    this.tvZfb = tvZfb;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because attachToRoot is false. Attaching
    // happens below by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdrawal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // id is reassigned before every lookup, so a break carries the failing id out to the throw.
    // Lookups stop at the first failure.
    missingId: {
      id = R.id.btn_balance;
      Button btnBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnBalance == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_tips;
      EditText edTips = ViewBindings.findChildViewById(rootView, id);
      if (edTips == null) {
        break missingId;
      }

      id = R.id.ed_zfb;
      EditText edZfb = ViewBindings.findChildViewById(rootView, id);
      if (edZfb == null) {
        break missingId;
      }

      id = R.id.group_divider;
      Group groupDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
        break missingId;
      }

      id = R.id.layZF;
      Layer layZF = ViewBindings.findChildViewById(rootView, id);
      if (layZF == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Several ids here mix letter case, such as tv_ReceivedAmount and tv_Withdrawal. R.id names
      // must match the layout's ids exactly, case included.
      id = R.id.tv_ReceivedAmount;
      TextView tvReceivedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmount == null) {
        break missingId;
      }

      id = R.id.tv_ServiceCharge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_whole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      id = R.id.tv_Withdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_zfb;
      TextView tvZfb = ViewBindings.findChildViewById(rootView, id);
      if (tvZfb == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The root is cast to
      // ConstraintLayout here, so a root of another class throws ClassCastException.
      return new ActivityWithdrawalDetailsBinding((ConstraintLayout) rootView, btnBalance,
          constraint, edName, edTips, edZfb, groupDivider, layZF, tvContent, tvName,
          tvReceivedAmount, tvServiceCharge, tvWhole, tvWithdrawal, tvZfb, v2, v3, v4);
    }
    // Example: if v3 is missing, the fifteen lookups before it succeed, v4 is never looked up, and
    // the message names v3's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
