/*
 * Gives typed access to the seven views of the activity_package_recharge layout: a CardView, a
 * nested ConstraintLayout, two ImageViews, two RecyclerViews and a TextView. inflate builds the
 * tree and hands it to bind. bind looks up each id under the root and either returns a filled
 * instance or throws, naming the first missing id. The root must be a ConstraintLayout, since bind
 * casts it while constructing.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityPackageRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView carFloat;

  /**
   * Found by its own id among the root's views, unlike rootView, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivResidue;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvPackage;

  @NonNull
  public final TextView tvCustomer;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityPackageRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView carFloat, @NonNull ConstraintLayout constraint,
      @NonNull ImageView ivResidue, @NonNull ImageView ivServer, @NonNull RecyclerView rcv,
      @NonNull RecyclerView rcvPackage, @NonNull TextView tvCustomer) {
    this.rootView = rootView;
    this.carFloat = carFloat;
    this.constraint = constraint;
    this.ivResidue = ivResidue;
    this.ivServer = ivServer;
    this.rcv = rcv;
    this.rcvPackage = rcvPackage;
    this.tvCustomer = tvCustomer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params, and the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root; attaching is done by addView
    // below, and only when requested.
    View root = inflater.inflate(R.layout.activity_package_recharge, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id; a
    // full run returns from inside it.
    missingId: {
      // Lookups run in this order, so if several views are absent, the first one here is the one
      // reported.
      id = R.id.carFloat;
      CardView carFloat = ViewBindings.findChildViewById(rootView, id);
      if (carFloat == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.iv_residue;
      ImageView ivResidue = ViewBindings.findChildViewById(rootView, id);
      if (ivResidue == null) {
        break missingId;
      }

      id = R.id.ivServer;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcvPackage;
      RecyclerView rcvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rcvPackage == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's root is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ActivityPackageRechargeBinding((ConstraintLayout) rootView, carFloat, constraint,
          ivResidue, ivServer, rcv, rcvPackage, tvCustomer);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
