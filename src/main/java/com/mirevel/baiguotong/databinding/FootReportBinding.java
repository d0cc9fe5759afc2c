/*
 * Wraps the foot_report layout: a ConstraintLayout root holding an ImageView and a TextView.
 * inflate inflates detached, adds the view to the parent only on request, and then calls bind.
 * bind locates both children by id and throws a NullPointerException naming the first one that is
 * missing.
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

public final class FootReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  private FootReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches, so attaching is manual. A null parent with attachToParent true
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.foot_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootReportBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id currently being searched, so a break leaves the failed id for the error
    // below.
    missingId: {
      id = R.id.iv_selected;
      // Checked before tv_name, so if both are absent, iv_selected is reported.
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FootReportBinding((ConstraintLayout) rootView, ivSelected, tvName);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
