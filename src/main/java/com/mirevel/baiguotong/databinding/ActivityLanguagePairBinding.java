/*
 * Holds the views of activity_language_pair under its ConstraintLayout root: a search EditText, an
 * ImageView, a RecyclerView, a QuickIndexBar and a TextView. The IDs and field types match
 * ActivityLanguageChoiceBinding exactly; only the inflated layout differs. inflate builds the tree
 * and passes it to bind, which resolves every ID before constructing the holder.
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
import com.mirevel.baiguotong.modules.customview.QuickIndexBar;

public final class ActivityLanguagePairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final QuickIndexBar quickIndexBar;

  @NonNull
  public final TextView tvDisplay;

  private ActivityLanguagePairBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivDelete, @NonNull RecyclerView mRcv,
      @NonNull QuickIndexBar quickIndexBar, @NonNull TextView tvDisplay) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivDelete = ivDelete;
    this.mRcv = mRcv;
    this.quickIndexBar = quickIndexBar;
    this.tvDisplay = tvDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout resource is the one point of difference from the language-choice holder. bind
    // itself checks only the IDs and the root type, not which layout the tree came from.
    View root = inflater.inflate(R.layout.activity_language_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagePairBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for all five failure cases. A break skips the return and
    // falls through to the shared error path below, with id still set.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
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

      id = R.id.quick_index_bar;
      QuickIndexBar quickIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (quickIndexBar == null) {
        break missingId;
      }

      id = R.id.tv_display;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      // The five views are passed in the same order the lookups ran, matching the constructor's
      // parameter list.
      return new ActivityLanguagePairBinding((ConstraintLayout) rootView, editSearch, ivDelete,
          mRcv, quickIndexBar, tvDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a missing-view
    // failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
