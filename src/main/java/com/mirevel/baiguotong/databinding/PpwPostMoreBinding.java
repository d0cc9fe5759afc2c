/*
 * Inflates the ppw_post_more layout and holds eight TextViews as final fields over a
 * ConstraintLayout root. Creation always goes through bind: the inflate overloads inflate the
 * layout, optionally attach it to a parent, then delegate. bind searches for the eight children in
 * a fixed order and stops at the first one it cannot find. In that case it throws a
 * NullPointerException naming that ID. Every one of the eight views must exist in the layout for
 * binding to succeed, so removing any of them from the layout breaks every caller at bind time.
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

public final class PpwPostMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyTranslation;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so only bind creates instances, and only with all eight views resolved.
   */
  private PpwPostMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCollect, @NonNull TextView tvCopy, @NonNull TextView tvCopyTranslation,
      @NonNull TextView tvDelete, @NonNull TextView tvReport, @NonNull TextView tvShare,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCollect = tvCollect;
    this.tvCopy = tvCopy;
    this.tvCopyTranslation = tvCopyTranslation;
    this.tvDelete = tvDelete;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwPostMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false; the caller later attaches getRoot() wherever the
    // content is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwPostMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but false for attaching, so the root is not
    // added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.ppw_post_more, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwPostMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_cancel, tv_collect, tvCopy, tv_copy_translation, tvDelete, tv_report,
    // tv_share, tvTop. The IDs mix snake_case and camelCase, so each must match the layout
    // exactly. A break leaves id at the first view not found: with tvCopy missing, id is
    // R.id.tvCopy and the later five lookups are skipped.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy_translation;
      TextView tvCopyTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTranslation == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new PpwPostMoreBinding((ConstraintLayout) rootView, tvCancel, tvCollect, tvCopy,
          tvCopyTranslation, tvDelete, tvReport, tvShare, tvTop);
    }
    // Resolves id to its resource name so the exception identifies the missing view by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
