/*
 * Holds seven views of the activity_search_friend layout under a ConstraintLayout root: EditText
 * editSearch, ImageViews emptyView and ivDelete, RecyclerView mRecyclerView, SmartRefreshLayout
 * refreshLayout, and TextViews tvInvite and tvScan. The inflate overloads create the tree and
 * defer to bind. bind looks up the ids in that order and constructs the binding only when none is
 * missing.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvScan;

  private ActivitySearchFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView emptyView, @NonNull ImageView ivDelete,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvInvite, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.emptyView = emptyView;
    this.ivDelete = ivDelete;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tvInvite = tvInvite;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for layout params with attachment off. The addView below
    // attaches when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFriendBinding bind(@NonNull View rootView) {
    int id;
    // If tvInvite is missing, the first five views are found and id is R.id.tvInvite when the
    // block is left. tv_scan is then never searched, and the exception names tvInvite. The ids mix
    // camel and snake names, such as R.id.tvInvite and R.id.tv_scan, and each must match the
    // layout exactly.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      return new ActivitySearchFriendBinding((ConstraintLayout) rootView, editSearch, emptyView,
          ivDelete, mRecyclerView, refreshLayout, tvInvite, tvScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
