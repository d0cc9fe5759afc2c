/*
 * Binds the friend-selection layout's views to typed fields so callers avoid repeated ID lookups.
 * Either inflate overload creates the layout and passes its root to bind, which finds eight child
 * views by ID and stops at the first one that is absent. If all eight are found, bind builds one
 * instance whose final fields keep pointing at that view tree.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.QuickIndexBar;

/**
 * A view binding class for the layout 'activity_select_friend.xml'
 */
public final class ActivitySelectFriendBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final Layer layer;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final QuickIndexBar quickIndexBar;

  @NonNull
  public final RecyclerView rcvSelected;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvLetterCenterTip;

  @NonNull
  public final TextView tvSelectGroup;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivitySelectFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull Layer layer, @NonNull RecyclerView mRecyclerView,
      @NonNull QuickIndexBar quickIndexBar, @NonNull RecyclerView rcvSelected,
      @NonNull Space space, @NonNull TextView tvLetterCenterTip, @NonNull TextView tvSelectGroup) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.layer = layer;
    this.mRecyclerView = mRecyclerView;
    this.quickIndexBar = quickIndexBar;
    this.rcvSelected = rcvSelected;
    this.space = space;
    this.tvLetterCenterTip = tvLetterCenterTip;
    this.tvSelectGroup = tvSelectGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attach is
    // false so inflate returns the new root rather than the parent, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_select_friend, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFriendBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's ID. A full
    // success returns from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.quick_index_bar;
      QuickIndexBar quickIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (quickIndexBar == null) {
        break missingId;
      }

      id = R.id.rcv_selected;
      RecyclerView rcvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelected == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_letter_center_tip;
      TextView tvLetterCenterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterCenterTip == null) {
        break missingId;
      }

      id = R.id.tv_select_group;
      TextView tvSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGroup == null) {
        break missingId;
      }

      return new ActivitySelectFriendBinding((ConstraintLayout) rootView, editSearch, layer,
          mRecyclerView, quickIndexBar, rcvSelected, space, tvLetterCenterTip, tvSelectGroup);
    }
    // For example, if layer is absent, edit_search is found first, id then holds R.id.layer, and
    // the message ends with that ID in package:id/layer form; the views after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
