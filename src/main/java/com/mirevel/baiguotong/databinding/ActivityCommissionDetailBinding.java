/*
 * Binds the commission-detail layout to eleven TextViews and one plain View, all held as public
 * final fields. Both inflate overloads funnel into bind. bind checks the twelve ids one by one in
 * a fixed order and stops at the first one it cannot find. The resulting object holds no state
 * beyond these references and the root returned by getRoot.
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

public final class ActivityCommissionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvDistributorTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserTitle;

  /**
   * Typed as plain View, so any widget carrying the id view_bg satisfies the lookup; no subclass
   * is required.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private: instances come only from bind, which passes every view already checked non-null, in
   * the same order as the fields.
   */
  private ActivityCommissionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDistributor, @NonNull TextView tvDistributorTitle,
      @NonNull TextView tvName, @NonNull TextView tvNameTitle, @NonNull TextView tvPoint,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull TextView tvUser, @NonNull TextView tvUserTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvDistributor = tvDistributor;
    this.tvDistributorTitle = tvDistributorTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPoint = tvPoint;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvUser = tvUser;
    this.tvUserTitle = tvUserTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_commission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so when several views are missing the error names the
   * earliest one. For example, with tvName and tvPoint both absent, the exception reports tvName,
   * because its check breaks out before tvPoint is ever looked up.
   */
  @NonNull
  public static ActivityCommissionDetailBinding bind(@NonNull View rootView) {
    // Each missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // of another type under the same id throws ClassCastException here rather than yielding
      // null.
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, R.id.tvDistributor);
      if (tvDistributor == null) {
        id = R.id.tvDistributor;
        break missingId;
      }
      TextView tvDistributorTitle = ViewBindings.findChildViewById(rootView, R.id.tvDistributorTitle);
      if (tvDistributorTitle == null) {
        id = R.id.tvDistributorTitle;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, R.id.tvNameTitle);
      if (tvNameTitle == null) {
        id = R.id.tvNameTitle;
        break missingId;
      }
      TextView tvPoint = ViewBindings.findChildViewById(rootView, R.id.tvPoint);
      if (tvPoint == null) {
        id = R.id.tvPoint;
        break missingId;
      }
      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
      if (tvStatus == null) {
        id = R.id.tvStatus;
        break missingId;
      }
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, R.id.tvStatusTitle);
      if (tvStatusTitle == null) {
        id = R.id.tvStatusTitle;
        break missingId;
      }
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, R.id.tvTimeTitle);
      if (tvTimeTitle == null) {
        id = R.id.tvTimeTitle;
        break missingId;
      }
      TextView tvUser = ViewBindings.findChildViewById(rootView, R.id.tvUser);
      if (tvUser == null) {
        id = R.id.tvUser;
        break missingId;
      }
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, R.id.tvUserTitle);
      if (tvUserTitle == null) {
        id = R.id.tvUserTitle;
        break missingId;
      }
      // The id here is view_bg in snake case while the other ids in this layout are camel case;
      // each lookup must use the id exactly as declared in the layout.
      View viewBg = ViewBindings.findChildViewById(rootView, R.id.view_bg);
      if (viewBg == null) {
        id = R.id.view_bg;
        break missingId;
      }
      // Only reached after all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityCommissionDetailBinding((ConstraintLayout) rootView, tvDistributor,
          tvDistributorTitle, tvName, tvNameTitle, tvPoint, tvStatus, tvStatusTitle, tvTime,
          tvTimeTitle, tvUser, tvUserTitle, viewBg);
    }
    // The int id is resolved to its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
