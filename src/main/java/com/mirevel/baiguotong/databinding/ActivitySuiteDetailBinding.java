/*
 * Binds the activity_suite_detail layout. inflate creates the view tree and passes its root to
 * bind, which checks for a Button and a RecyclerView in that order before wrapping them with the
 * ConstraintLayout root. A missing child aborts binding with a NullPointerException naming it.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivitySuiteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ActivitySuiteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuiteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done manually below, so a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_suite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuiteDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups found views; the cast then requires the root to be a
      // ConstraintLayout.
      return new ActivitySuiteDetailBinding((ConstraintLayout) rootView, btnCancel, mRecyclerView);
    }
    // If btn_cancel is missing, the mRecyclerView lookup never runs, so only that first missing
    // name is reported even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
