/*
 * Binds the ppw_web_language layout, a LinearLayout root holding a required RecyclerView and a
 * required TextView, to typed fields. Inflating goes through inflate, which always ends in bind,
 * while an existing tree can go to bind directly. bind checks the RecyclerView first and the
 * TextView second, and the first missing one is named in the thrown NullPointerException. The
 * holder keeps only references into the one tree it was built from.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwWebLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvSourceWeb;

  /**
   * Reached only from bind, once both children are found.
   */
  private PpwWebLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvSourceWeb) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.tvSourceWeb = tvSourceWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and has no container layout params.
   */
  @NonNull
  public static PpwWebLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwWebLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand afterwards keeps the returned root equal to the
    // layout root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.ppw_web_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwWebLanguageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // If both children are missing, the exception names mRecyclerView because it is checked first.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_source_web;
      TextView tvSourceWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceWeb == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new PpwWebLanguageBinding((LinearLayout) rootView, mRecyclerView, tvSourceWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
