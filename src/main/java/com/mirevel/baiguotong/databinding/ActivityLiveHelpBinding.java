/*
 * Binds the activity_live_help layout, exposing two plain Views d1 and d2 and three TextViews,
 * tvQq, tvWechat and tvWhatsApp, under a ConstraintLayout root. Either inflate overload builds the
 * tree and calls bind, which resolves the five ids in order and constructs the binding only when
 * all exist.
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

public final class ActivityLiveHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWhatsApp;

  /**
   * The constructor is private, so bind's null checks come before every instance; the three
   * TextView parameters must keep the same order as in bind's call.
   */
  private ActivityLiveHelpBinding(@NonNull ConstraintLayout rootView, @NonNull View d1,
      @NonNull View d2, @NonNull TextView tvQq, @NonNull TextView tvWechat,
      @NonNull TextView tvWhatsApp) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.tvQq = tvQq;
    this.tvWechat = tvWechat;
    this.tvWhatsApp = tvWhatsApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveHelpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // d1 is checked first and tv_whatsApp last, so a layout missing both d2 and tv_qq reports d2.
    missingId: {
      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_whatsApp;
      TextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed, and the root must be a
      // ConstraintLayout for the cast to work.
      return new ActivityLiveHelpBinding((ConstraintLayout) rootView, d1, d2, tvQq, tvWechat,
          tvWhatsApp);
    }
    // getResourceName expands the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
