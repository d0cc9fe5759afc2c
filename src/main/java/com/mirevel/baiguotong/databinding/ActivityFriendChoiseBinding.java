/*
 * Wraps one inflated activity_friend_choise layout and exposes its root plus seven required child
 * views as typed final fields. Callers get an instance from inflate, which inflates the layout and
 * passes the root to bind, or from bind on an existing view. bind looks up each child by id in a
 * fixed order and builds the object only when every view is found. The root doubles as
 * activityMain, so both refer to the same ConstraintLayout.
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

public final class ActivityFriendChoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final Layer layer;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final QuickIndexBar quickIndexBar;

  @NonNull
  public final RecyclerView rcvSelected;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvLetterCenterTip;

  private ActivityFriendChoiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull EditText editSearch, @NonNull Layer layer,
      @NonNull RecyclerView mRcv, @NonNull QuickIndexBar quickIndexBar,
      @NonNull RecyclerView rcvSelected, @NonNull Space space, @NonNull TextView tvLetterCenterTip) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.editSearch = editSearch;
    this.layer = layer;
    this.mRcv = mRcv;
    this.quickIndexBar = quickIndexBar;
    this.rcvSelected = rcvSelected;
    this.space = space;
    this.tvLetterCenterTip = tvLetterCenterTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendChoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attachToRoot false so it takes parent's layout
   * params, then added by hand only when attachToParent is true; with true, parent is dereferenced
   * and must be non-null.
   */
  @NonNull
  public static ActivityFriendChoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friend_choise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendChoiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than a missing-view error.
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      id = R.id.edit_search;
      // findChildViewById is generic, so the cast to EditText happens at this assignment; a view
      // found under this id but of another class throws ClassCastException, not the missing-view
      // error.
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layer;
      // Lookups stop at the first null: if edit_search is found but layer is not, id holds
      // R.id.layer at the break and the later ids are never checked.
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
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

      return new ActivityFriendChoiseBinding((ConstraintLayout) rootView, activityMain, editSearch,
          layer, mRcv, quickIndexBar, rcvSelected, space, tvLetterCenterTip);
    }
    // Reached only through a break; getResourceName turns the first missing id into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
