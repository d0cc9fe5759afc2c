/*
 * Binds the activity_summary_detail layout. inflate builds the view tree from the layout resource
 * and hands its root to bind. bind looks up six required children (an ImageView and five
 * TextViews) in a fixed order and stores them in final fields next to the ConstraintLayout root.
 * Binding is all-or-nothing: the first child not found stops the lookups and raises a
 * NullPointerException carrying that child's resource name.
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

public final class ActivitySummaryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSummarySource;

  @NonNull
  public final TextView tvSummaryTranslation;

  @NonNull
  public final TextView tvTranslation;

  private ActivitySummaryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvExport, @NonNull TextView tvSource,
      @NonNull TextView tvSummarySource, @NonNull TextView tvSummaryTranslation,
      @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvExport = tvExport;
    this.tvSource = tvSource;
    this.tvSummarySource = tvSummarySource;
    this.tvSummaryTranslation = tvSummaryTranslation;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; with attachToParent true the root is added below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_summary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      // The lookup result is cast to the declared widget type, so a different class under this id
      // throws ClassCastException instead of taking the missing-view path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_summary_source;
      TextView tvSummarySource = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarySource == null) {
        break missingId;
      }

      id = R.id.tv_summary_translation;
      TextView tvSummaryTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTranslation == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySummaryDetailBinding((ConstraintLayout) rootView, ivBack, tvExport,
          tvSource, tvSummarySource, tvSummaryTranslation, tvTranslation);
    }
    // If tv_summary_source is missing, iv_back, tvExport and tv_source were found first, and the
    // message names only tv_summary_source even if tv_translation is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
