/*
 * Exposes the activity_search_record_detail layout's EditText editSearch, ImageViews ivBack and
 * ivDelete, and RecyclerView rcv over a ConstraintLayout root. Each inflate overload inflates the
 * layout and calls bind. bind finds the four ids in that order before the private constructor
 * stores them.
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

public final class ActivitySearchRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rcv;

  private ActivitySearchRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns the same object that bind cast to ConstraintLayout, that is, the view passed
    // to bind or the freshly inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivitySearchRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent for layout params without attaching. The addView below attaches on
    // request, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_search_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Only the first failed lookup is reported. If both ivBack and ivDelete are missing, id is
    // R.id.iv_back when the block is left, iv_delete is never searched, and the exception names
    // iv_back.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      return new ActivitySearchRecordDetailBinding((ConstraintLayout) rootView, editSearch, ivBack,
          ivDelete, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
