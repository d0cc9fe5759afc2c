/*
 * Binds the capture-ASR language layout, a ConstraintLayout with a switch ImageView, a layer view
 * and two TextViews. The inflate overloads build the tree and delegate to bind. bind resolves
 * iv_switch, layer_language, tv_from and tv_to in that order, and builds the binding only when all
 * four exist. Otherwise it throws a NullPointerException with the name of the first one missing.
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

import com.mirevel.baiguotong.R;

public final class LayoutLanguageCaptureAsrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Declared as a plain View, unlike the Layer-typed layerLanguage in the horizontal language
   * bindings, so Layer-specific methods need a cast here.
   */
  @NonNull
  public final View layerLanguage;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  private LayoutLanguageCaptureAsrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull View layerLanguage, @NonNull TextView tvFrom,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.layerLanguage = layerLanguage;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageCaptureAsrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageCaptureAsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is supplied. Attachment is the job of the branch
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_language_capture_asr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageCaptureAsrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The search order fixes the reported id. For example, with layer_language and tv_to both
    // missing, iv_switch is found first and then the search stops at layer_language, which is the
    // id reported.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layer_language;
      View layerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layerLanguage == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only here, after all four views are found.
      return new LayoutLanguageCaptureAsrBinding((ConstraintLayout) rootView, ivSwitch,
          layerLanguage, tvFrom, tvTo);
    }
    // Converts the stored id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
