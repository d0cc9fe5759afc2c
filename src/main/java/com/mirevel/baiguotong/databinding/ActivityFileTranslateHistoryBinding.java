/*
 * Wraps the activity_file_translate_history layout in an object holding typed references to its
 * RecyclerView and SwipeRefreshLayout. Either inflate overload creates the view tree and passes
 * the root to bind. bind resolves both children by id and builds the instance only if both exist.
 * Otherwise it throws naming the first id not found. Callers use getRoot for the container and the
 * public final fields for the children.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityFileTranslateHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Private, so every instance comes from bind, with both children already checked for null.
   */
  private ActivityFileTranslateHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcv, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The view is added to it afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_translate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileTranslateHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // rcv is checked before srl, so if both are missing the exception names rcv. A view of the
      // wrong class under either id throws ClassCastException at assignment.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. It runs only after both
      // lookups succeed.
      return new ActivityFileTranslateHistoryBinding((ConstraintLayout) rootView, rcv, srl);
    }
    // id holds the failed lookup, and getResourceName formats it as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
