/*
 * Maps the activity_share_link layout onto five final child fields under a ConstraintLayout root:
 * an ImageView, two plain TextViews and two BLTextViews. Both inflate overloads build the tree and
 * hand its root to bind. bind resolves the children by id in field order and builds the binding
 * only if all five exist; otherwise it throws a NullPointerException naming the first absent id.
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

import com.noober.background.view.BLTextView;
import com.mirevel.baiguotong.R;

public final class ActivityShareLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * BLTextView comes from the com.noober.background library; the lookup result is cast to this
   * type on assignment, so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvCopy;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final BLTextView tvUrl;

  private ActivityShareLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull BLTextView tvCopy, @NonNull TextView tvInvite, @NonNull TextView tvTip,
      @NonNull BLTextView tvUrl) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvCopy = tvCopy;
    this.tvInvite = tvInvite;
    this.tvTip = tvTip;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; attaching is left to the addView step, so it
    // happens only on request.
    View root = inflater.inflate(R.layout.activity_share_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // ivQrCode is checked first and tvUrl last, so a layout missing both reports ivQrCode.
    missingId: {
      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      BLTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      BLTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new ActivityShareLinkBinding((ConstraintLayout) rootView, ivQrCode, tvCopy, tvInvite,
          tvTip, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
