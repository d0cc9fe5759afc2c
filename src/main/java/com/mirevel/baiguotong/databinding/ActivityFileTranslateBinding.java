/*
 * Wraps the activity_file_translate layout in an object holding typed references to a Button, a
 * RecyclerView and a SwipeRefreshLayout. The inflate overloads build the view tree and pass the
 * root to bind. bind resolves each child by id in order. It creates the instance only when all
 * three are present, and otherwise throws naming the first missing id. The fields are public,
 * final and non-null once constructed.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityFileTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Private, so every instance comes from bind, with each argument already checked for null.
   */
  private ActivityFileTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpload, @NonNull RecyclerView rcv, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.rcv = rcv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated for parent's layout params but stays detached. It is attached only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileTranslateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters for reporting: if btn_upload and srl are both missing, btn_upload is named.
      // A view of the wrong class under one of these ids throws ClassCastException at assignment
      // instead.
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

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

      // Reached only after all three lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityFileTranslateBinding((ConstraintLayout) rootView, btnUpload, rcv, srl);
    }
    // id keeps the value of the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
