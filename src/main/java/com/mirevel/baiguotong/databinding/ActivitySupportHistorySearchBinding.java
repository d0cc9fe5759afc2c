/*
 * Maps the activity_support_history_search layout onto typed, non-null fields for its EditText,
 * ImageView and RecyclerView. Both inflate methods build the view tree and pass its root to bind.
 * bind finds each child by id and calls the private constructor only after every lookup succeeds.
 * A missing child ends binding with an exception that names its id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivitySupportHistorySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtKeyword;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivitySupportHistorySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtKeyword, @NonNull ImageView ivDelete, @NonNull RecyclerView mRcv,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.edtKeyword = edtKeyword;
    this.ivDelete = ivDelete;
    this.mRcv = mRcv;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can supply layout parameters, while
    // attaching stays under this method's control; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_support_history_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportHistorySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, which the code after the block reports.
    missingId: {
      id = R.id.edt_keyword;
      EditText edtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyword == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      // main is rootView itself, cast to ConstraintLayout; a root of another type fails here with
      // a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivitySupportHistorySearchBinding((ConstraintLayout) rootView, edtKeyword,
          ivDelete, mRcv, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
