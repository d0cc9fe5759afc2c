/*
 * Binds the activity_chat_video_select_people layout into an object holding typed references to an
 * EditText, two RecyclerViews, a QuickIndexBar, a Space and a TextView under a ConstraintLayout
 * root. inflate builds the view tree and passes its root to bind, which checks the six ids in
 * field order. bind either builds the object or throws an exception naming the first id it could
 * not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.QuickIndexBar;

public final class ActivityChatVideoSelectPeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final QuickIndexBar quickIndexBar;

  @NonNull
  public final RecyclerView rcvSelected;

  /**
   * Even this Space is required: a layout without R.id.space makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvLetterCenterTip;

  private ActivityChatVideoSelectPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull RecyclerView mRcv,
      @NonNull QuickIndexBar quickIndexBar, @NonNull RecyclerView rcvSelected, @NonNull Space space,
      @NonNull TextView tvLetterCenterTip) {
    this.rootView = rootView;
    this.editSearch = editSearch;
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
  public static ActivityChatVideoSelectPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatVideoSelectPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always the layout root, which bind
    // then searches.
    View root = inflater.inflate(R.layout.activity_chat_video_select_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatVideoSelectPeopleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      id = R.id.quick_index_bar;
      // The lookup casts to QuickIndexBar at this assignment, so a view of another class under
      // quick_index_bar throws ClassCastException here instead of being reported as missing.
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

      // mRcv and rcvSelected share a type, so their order here must match the constructor's.
      // Swapped, the call would still compile but would bind each field to the other list.
      return new ActivityChatVideoSelectPeopleBinding((ConstraintLayout) rootView, editSearch, mRcv,
          quickIndexBar, rcvSelected, space, tvLetterCenterTip);
    }
    // id holds the value set just before the failed lookup. If only rcv_selected is absent, the
    // first three lookups succeed, id is R.id.rcv_selected, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
