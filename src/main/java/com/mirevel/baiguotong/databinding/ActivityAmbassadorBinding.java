/*
 * Holds typed references into the activity_ambassador layout: a SmartRefreshLayout and five
 * TextViews, all found by id under a ConstraintLayout root. inflate turns the layout into a view
 * tree and passes its root to bind. bind does the lookups in field order and hands the results to
 * the private constructor, or throws with the name of the first id it could not find.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirevel.baiguotong.R;

public final class ActivityAmbassadorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns its lookup straight to SmartRefreshLayout, so a view of another class at id
   * smart_layout fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckSubordinate;

  @NonNull
  public final TextView tvCommissionInquiry;

  @NonNull
  public final TextView tvExperienceCoupon;

  @NonNull
  public final TextView tvRank;

  private ActivityAmbassadorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout smartLayout, @NonNull TextView tvCheck,
      @NonNull TextView tvCheckSubordinate, @NonNull TextView tvCommissionInquiry,
      @NonNull TextView tvExperienceCoupon, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.smartLayout = smartLayout;
    this.tvCheck = tvCheck;
    this.tvCheckSubordinate = tvCheckSubordinate;
    this.tvCommissionInquiry = tvCommissionInquiry;
    this.tvExperienceCoupon = tvExperienceCoupon;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmbassadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmbassadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here. Attaching happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ambassador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmbassadorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Ids are checked in field order, so when several views are missing the exception names the
      // earliest one, smart_layout before tv_check, and so on.
      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_subordinate;
      TextView tvCheckSubordinate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSubordinate == null) {
        break missingId;
      }

      id = R.id.tv_commission_inquiry;
      TextView tvCommissionInquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionInquiry == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so the layout must spell this id exactly as
      // tv_ExperienceCoupon, even though the field is tvExperienceCoupon.
      id = R.id.tv_ExperienceCoupon;
      TextView tvExperienceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceCoupon == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ActivityAmbassadorBinding((ConstraintLayout) rootView, smartLayout, tvCheck,
          tvCheckSubordinate, tvCommissionInquiry, tvExperienceCoupon, tvRank);
    }
    // id still holds the value set just before the failed lookup, which is what turns the labeled
    // break into a message naming one specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
