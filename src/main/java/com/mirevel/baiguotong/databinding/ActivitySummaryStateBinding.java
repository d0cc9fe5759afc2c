/*
 * Binds the activity_summary_state layout. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind resolves two Layer helpers and four TextViews in a fixed order and
 * hands them to the private constructor with the ConstraintLayout root. Binding is all-or-nothing:
 * the first missing id ends the lookups and is named in the thrown NullPointerException.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivitySummaryStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Layer is a ConstraintLayout helper that groups referenced views; both layer fields must be
   * present or bind throws.
   */
  @NonNull
  public final Layer layerOriginal;

  @NonNull
  public final Layer layerTranslated;

  @NonNull
  public final TextView tvCheckOriginal;

  @NonNull
  public final TextView tvCheckTranslated;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvTranslated;

  /**
   * Private, so a binding exists only after bind has found all six children; each public field is
   * therefore non-null for the life of the binding.
   */
  private ActivitySummaryStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Layer layerOriginal, @NonNull Layer layerTranslated,
      @NonNull TextView tvCheckOriginal, @NonNull TextView tvCheckTranslated,
      @NonNull TextView tvOriginal, @NonNull TextView tvTranslated) {
    this.rootView = rootView;
    this.layerOriginal = layerOriginal;
    this.layerTranslated = layerTranslated;
    this.tvCheckOriginal = tvCheckOriginal;
    this.tvCheckTranslated = tvCheckTranslated;
    this.tvOriginal = tvOriginal;
    this.tvTranslated = tvTranslated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is manual below, so attachToParent
    // true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_summary_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryStateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Each null check breaks out of this labeled block to the throw after it. The block's only
    // normal exit is its return, so the code after it runs only on a miss.
    missingId: {
      id = R.id.layerOriginal;
      Layer layerOriginal = ViewBindings.findChildViewById(rootView, id);
      if (layerOriginal == null) {
        break missingId;
      }

      id = R.id.layerTranslated;
      Layer layerTranslated = ViewBindings.findChildViewById(rootView, id);
      if (layerTranslated == null) {
        break missingId;
      }

      id = R.id.tvCheckOriginal;
      TextView tvCheckOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOriginal == null) {
        break missingId;
      }

      id = R.id.tvCheckTranslated;
      TextView tvCheckTranslated = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTranslated == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tvTranslated;
      TextView tvTranslated = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslated == null) {
        break missingId;
      }

      return new ActivitySummaryStateBinding((ConstraintLayout) rootView, layerOriginal,
          layerTranslated, tvCheckOriginal, tvCheckTranslated, tvOriginal, tvTranslated);
    }
    // If tvCheckTranslated is the first missing id, the two layers and tvCheckOriginal were found
    // and tvOriginal and tvTranslated were never checked, so the message names tvCheckTranslated
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
