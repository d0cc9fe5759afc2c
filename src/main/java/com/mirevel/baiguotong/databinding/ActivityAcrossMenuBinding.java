/*
 * Binds the across-menu screen layout, including two included sub-layouts that get their own
 * binding objects. inflate passes the root to bind, which finds each required child in order and
 * wraps the two include roots with ItemCaptureBottomBinding.bind and
 * LayoutCaptureTitleBinding.bind. It then either returns the holder or throws, naming the first
 * missing id.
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

public final class ActivityAcrossMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView carFloat;

  /**
   * Nested binding for the included bottom layout; its views are reached through this object
   * rather than directly on this class.
   */
  @NonNull
  public final ItemCaptureBottomBinding includeBottom;

  @NonNull
  public final LayoutCaptureTitleBinding includeTitle;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvCustomer;

  private ActivityAcrossMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView carFloat, @NonNull ItemCaptureBottomBinding includeBottom,
      @NonNull LayoutCaptureTitleBinding includeTitle, @NonNull ImageView ivServer,
      @NonNull RecyclerView rcv, @NonNull TextView tvCustomer) {
    this.rootView = rootView;
    this.carFloat = carFloat;
    this.includeBottom = includeBottom;
    this.includeTitle = includeTitle;
    this.ivServer = ivServer;
    this.rcv = rcv;
    this.tvCustomer = tvCustomer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcrossMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcrossMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_across_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcrossMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carFloat;
      CardView carFloat = ViewBindings.findChildViewById(rootView, id);
      if (carFloat == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // The include root is found as a plain View and then bound; the nested bind checks the
      // included layout's own children and can throw from inside this call, before the later ids
      // here are checked.
      ItemCaptureBottomBinding binding_includeBottom = ItemCaptureBottomBinding.bind(includeBottom);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Same pattern as the bottom include: a missing include root breaks out with id set to
      // R.id.include_title.
      LayoutCaptureTitleBinding binding_includeTitle = LayoutCaptureTitleBinding.bind(includeTitle);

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

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      // The fields receive the nested bindings, not the raw include views; the root is cast to
      // ConstraintLayout.
      return new ActivityAcrossMenuBinding((ConstraintLayout) rootView, carFloat,
          binding_includeBottom, binding_includeTitle, ivServer, rcv, tvCustomer);
    }
    // id still holds the lookup that broke out of the block, for example R.id.ivServer when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
