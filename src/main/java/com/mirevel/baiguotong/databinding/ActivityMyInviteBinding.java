/*
 * Binds the activity_my_invite layout to typed references: a BLConstraintLayout, six TextViews and
 * two plain Views, plus the ConstraintLayout root. inflate builds the view tree, attaching it by
 * hand only when asked, and passes it to bind. bind looks up all nine children in a fixed order
 * and aborts with an exception naming the first absent id. Otherwise the private constructor
 * stores every reference once in final fields.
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

import com.noober.background.view.BLConstraintLayout;
import com.mirevel.baiguotong.R;

public final class ActivityMyInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLConstraintLayout from the com.noober.background library, so the view under bclTop
   * must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final BLConstraintLayout bclTop;

  @NonNull
  public final TextView tvLeaderboard;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPeopleTitile;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointTitile;

  @NonNull
  public final TextView tvRewardDetail;

  /**
   * Kept as a plain View, so any view type under vLine satisfies bind; the same holds for vLine1.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  private ActivityMyInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bclTop, @NonNull TextView tvLeaderboard,
      @NonNull TextView tvPeople, @NonNull TextView tvPeopleTitile, @NonNull TextView tvPoint,
      @NonNull TextView tvPointTitile, @NonNull TextView tvRewardDetail, @NonNull View vLine,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.bclTop = bclTop;
    this.tvLeaderboard = tvLeaderboard;
    this.tvPeople = tvPeople;
    this.tvPeopleTitile = tvPeopleTitile;
    this.tvPoint = tvPoint;
    this.tvPointTitile = tvPointTitile;
    this.tvRewardDetail = tvRewardDetail;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view, which bind then
    // casts. A given parent only contributes layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_my_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInviteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Lookups run from bclTop first to vLine1 last. If, say, tvPeople and tvPoint are both absent,
    // the break fires at tvPeople with id holding R.id.tvPeople, and only that name appears in the
    // message.
    missingId: {
      id = R.id.bclTop;
      BLConstraintLayout bclTop = ViewBindings.findChildViewById(rootView, id);
      if (bclTop == null) {
        break missingId;
      }

      id = R.id.tvLeaderboard;
      TextView tvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvPeopleTitile;
      TextView tvPeopleTitile = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleTitile == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPointTitile;
      TextView tvPointTitile = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitile == null) {
        break missingId;
      }

      id = R.id.tvRewardDetail;
      TextView tvRewardDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDetail == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what backs the @NonNull
      // markers on the fields. A root that is not a ConstraintLayout throws a ClassCastException
      // here.
      return new ActivityMyInviteBinding((ConstraintLayout) rootView, bclTop, tvLeaderboard,
          tvPeople, tvPeopleTitile, tvPoint, tvPointTitile, tvRewardDetail, vLine, vLine1);
    }
    // getResourceName yields the package-qualified name, which in the case above ends in
    // id/tvPeople.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
