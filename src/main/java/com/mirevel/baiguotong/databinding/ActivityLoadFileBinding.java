/*
 * Binds the load-file layout to six required children: a back ImageView, a NestedScrollView, a
 * PDFView from the imported pdfviewer library, and three TextViews. Both inflate overloads inflate
 * activity_load_file and pass the root to bind. bind looks up each id in turn and returns the
 * complete holder, or throws a NullPointerException naming the first id that was not found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.mirevel.baiguotong.R;

public final class ActivityLoadFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * The element at id pdfView must be the imported PDFView class or a subclass; another class
   * makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private ActivityLoadFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull NestedScrollView nestedScroll, @NonNull PDFView pdfView, @NonNull TextView tvShare,
      @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.nestedScroll = nestedScroll;
    this.pdfView = pdfView;
    this.tvShare = tvShare;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout_ attributes go unapplied until the view is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_load_file, parent, false);
    // Requesting attachment requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadFileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Order matters for reporting: if nestedScroll and tvShare are both absent, id holds
      // R.id.nestedScroll at the break and only that id is named.
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityLoadFileBinding((ConstraintLayout) rootView, ivBack, nestedScroll, pdfView,
          tvShare, tvSource, tvTitle);
    }
    // Reached only through a break; the int id becomes a package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
