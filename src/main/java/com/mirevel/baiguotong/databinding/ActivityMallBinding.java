/*
 * Gives typed, non-null handles to the four views of the activity_mall layout under its
 * ConstraintLayout root. Each inflate overload builds the view tree and passes it to bind. bind
 * looks up every required child by id and only then calls the private constructor, so every
 * instance has all of its fields set. A caller that already holds an inflated tree can call bind
 * directly.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final TextView tvFaild;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final WebView webView;

  private ActivityMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull TextView tvFaild, @NonNull TextView tvProgress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.clProgress = clProgress;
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
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can use it for layout params without
    // attaching the view. Attaching happens just below, so attachToParent true needs a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first missing view. For example,
    // if tv_faild is absent, the search stops there and web_view is never looked up.
    int id;
    missingId: {
      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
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

      // The cast throws a ClassCastException if rootView itself is not a ConstraintLayout, even
      // when all four children were found.
      return new ActivityMallBinding((ConstraintLayout) rootView, clProgress, tvFaild, tvProgress,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
