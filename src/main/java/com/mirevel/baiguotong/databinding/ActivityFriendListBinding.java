/*
 * Wraps an inflated activity_friend_list layout root and nine required child views as typed final
 * fields. inflate inflates the layout and hands the root to bind. bind looks up each child in the
 * order the fields are declared, and it either returns a fully populated binding or throws
 * NullPointerException naming the first absent id. The root is cast to ConstraintLayout only when
 * the binding is built.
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

public final class ActivityFriendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View d0;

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

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNewFriend;

  @NonNull
  public final TextView tvNewFriendNum;

  /**
   * Private, so every instance comes from bind with all ten references already non-null.
   */
  private ActivityFriendListBinding(@NonNull ConstraintLayout rootView, @NonNull View d0,
      @NonNull EditText editSearch, @NonNull ImageView ivDelete, @NonNull RecyclerView mRcv,
      @NonNull QuickIndexBar quickIndexBar, @NonNull TextView tvDisplay, @NonNull TextView tvGroup,
      @NonNull TextView tvNewFriend, @NonNull TextView tvNewFriendNum) {
    this.rootView = rootView;
    this.d0 = d0;
    this.editSearch = editSearch;
    this.ivDelete = ivDelete;
    this.mRcv = mRcv;
    this.quickIndexBar = quickIndexBar;
    this.tvDisplay = tvDisplay;
    this.tvGroup = tvGroup;
    this.tvNewFriend = tvNewFriend;
    this.tvNewFriendNum = tvNewFriendNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params; the view is added
    // manually when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.d0;
      View d0 = ViewBindings.findChildViewById(rootView, id);
      if (d0 == null) {
        break missingId;
      }

      id = R.id.edit_search;
      // The generic lookup casts to EditText at this assignment, so a view of another class under
      // edit_search throws ClassCastException instead of the missing-view error.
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

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_new_friend;
      TextView tvNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFriend == null) {
        break missingId;
      }

      id = R.id.tv_new_friend_num;
      TextView tvNewFriendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFriendNum == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so a missing child is reported before a root
      // of the wrong class would surface as ClassCastException.
      return new ActivityFriendListBinding((ConstraintLayout) rootView, d0, editSearch, ivDelete,
          mRcv, quickIndexBar, tvDisplay, tvGroup, tvNewFriend, tvNewFriendNum);
    }
    // If tv_new_friend_num is the only absent view, the eight earlier lookups pass, id is
    // R.id.tv_new_friend_num at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
