/*
 * Wraps the activity_translate_staff layout in one object: inflate turns the layout resource into
 * a view tree, bind looks up five required views under its root by id and stores them in final
 * fields, and getRoot returns the root for the caller to display. Both inflate overloads end in
 * bind, so a tree inflated elsewhere can be bound directly. Any missing view makes bind throw
 * rather than return a partial binding.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityTranslateStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ImageView loadview;

  @NonNull
  public final TextView tvFaild;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final WebView webView;

  private ActivityTranslateStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull ImageView loadview,
      @NonNull TextView tvFaild, @NonNull TextView tvProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.loadview = loadview;
    this.tvFaild = tvFaild;
    this.tvProgress = tvProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and the inflated
    // root itself, not the parent, is what goes to bind. Parent must be non-null whenever
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_translate_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateStaffBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves the block with id still holding the view that was not found, which skips the
    // return. Lookups stop at the first miss, so only that one view is reported.
    missingId: {
      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.loadview;
      ImageView loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }

      id = R.id.tv_faild;
      TextView tvFaild = ViewBindings.findChildViewById(rootView, id);
      if (tvFaild == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTranslateStaffBinding((ConstraintLayout) rootView, clProgress, loadview,
          tvFaild, tvProgress, webView);
    }
    // getResourceName gives the full package:id/name form of the id. For example, if tv_faild is
    // absent, the third lookup breaks and the message ends in id/tv_faild.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
