/*
 * Binds the capture-explanation layout: a ConstraintLayout root with an included title section and
 * three text views. inflate builds R.layout.activity_capture_explain and calls bind, which finds
 * each child by id in order. The included section is wrapped in its own LayoutCaptureTitleBinding
 * rather than exposed as a plain View. The first missing id ends in a NullPointerException naming
 * that id.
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

public final class ActivityCaptureExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the include_title subtree; views inside that section are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final LayoutCaptureTitleBinding includeTitle;

  @NonNull
  public final TextView tvExplain1;

  @NonNull
  public final TextView tvExplain2;

  @NonNull
  public final TextView tvExplainContent;

  private ActivityCaptureExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCaptureTitleBinding includeTitle, @NonNull TextView tvExplain1,
      @NonNull TextView tvExplain2, @NonNull TextView tvExplainContent) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvExplain1 = tvExplain1;
    this.tvExplain2 = tvExplain2;
    this.tvExplainContent = tvExplainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root is returned; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_capture_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureExplainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.include_title;
      // The include is first looked up as a plain View, so a missing include is reported as
      // include_title before LayoutCaptureTitleBinding.bind runs.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built before tv_explain1 and the later ids are checked, so any
      // exception from that bind is thrown ahead of the remaining lookups.
      LayoutCaptureTitleBinding binding_includeTitle = LayoutCaptureTitleBinding.bind(includeTitle);

      id = R.id.tv_explain1;
      TextView tvExplain1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain1 == null) {
        break missingId;
      }

      id = R.id.tv_explain2;
      TextView tvExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain2 == null) {
        break missingId;
      }

      id = R.id.tv_explain_content;
      TextView tvExplainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainContent == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, to the constructor; the root cast
      // needs a ConstraintLayout top element.
      return new ActivityCaptureExplainBinding((ConstraintLayout) rootView, binding_includeTitle,
          tvExplain1, tvExplain2, tvExplainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
