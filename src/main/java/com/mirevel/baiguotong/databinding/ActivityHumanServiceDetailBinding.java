/*
 * Gives callers typed access to R.layout.activity_human_service_detail: a content TextView plus a
 * nested LayoutCustomerServiceBinding for the included layout whose id is custom. inflate creates
 * the tree and bind resolves the include before the text view, and construction happens only when
 * both are present.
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

public final class ActivityHumanServiceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object rather than a View, so the included layout's children are reached through
   * custom.
   */
  @NonNull
  public final LayoutCustomerServiceBinding custom;

  @NonNull
  public final TextView tvContent;

  private ActivityHumanServiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCustomerServiceBinding custom, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.custom = custom;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_human_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanServiceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include's root is found as a plain View and then bound by
      // LayoutCustomerServiceBinding.bind, which resolves the views inside it.
      id = R.id.custom;
      View custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }
      // This runs before tv_content is looked up, so an exception raised while binding the include
      // comes before any report of a missing tv_content.
      LayoutCustomerServiceBinding binding_custom = LayoutCustomerServiceBinding.bind(custom);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityHumanServiceDetailBinding((ConstraintLayout) rootView, binding_custom,
          tvContent);
    }
    // If custom itself is absent, the message names custom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
