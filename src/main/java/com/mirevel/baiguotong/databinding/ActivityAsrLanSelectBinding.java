/*
 * Binds the activity_asr_lan_select layout, exposing its two text views under a ConstraintLayout
 * root. inflate builds the tree, and bind resolves both views, throwing before construction if
 * either is absent, so a binding always carries both.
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

/**
 * ASR语言选择页面
 */
public final class ActivityAsrLanSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChinaLan;

  @NonNull
  public final TextView tvEnLan;

  private ActivityAsrLanSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChinaLan, @NonNull TextView tvEnLan) {
    this.rootView = rootView;
    this.tvChinaLan = tvChinaLan;
    this.tvEnLan = tvEnLan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAsrLanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsrLanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_asr_lan_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsrLanSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // tvChinaLan is tried first, so if both views are absent the message names that one.
    missingId: {
      id = R.id.tvChinaLan;
      TextView tvChinaLan = ViewBindings.findChildViewById(rootView, id);
      if (tvChinaLan == null) {
        break missingId;
      }

      id = R.id.tvEnLan;
      TextView tvEnLan = ViewBindings.findChildViewById(rootView, id);
      if (tvEnLan == null) {
        break missingId;
      }

      return new ActivityAsrLanSelectBinding((ConstraintLayout) rootView, tvChinaLan, tvEnLan);
    }
    // Builds the message from the failing id's resource name, so the absent view is named rather
    // than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
