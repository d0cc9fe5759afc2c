/*
 * Gives typed access to the activity_add_friend_list layout: a ConstraintLayout root with four
 * required descendants. inflate builds the tree and passes it to bind. bind looks up each id in
 * order and throws with the name of the first one missing; otherwise it hands every view to the
 * private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.swipe.PullRecyclerViewWithStatusView;

public final class ActivityAddFriendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view from the app's im swipe widget package, bound under the XML id chat_recycler_view.
   */
  @NonNull
  public final PullRecyclerViewWithStatusView chatRecyclerView;

  @NonNull
  public final View d1;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivDelete;

  private ActivityAddFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullRecyclerViewWithStatusView chatRecyclerView, @NonNull View d1,
      @NonNull EditText editSearch, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.chatRecyclerView = chatRecyclerView;
    this.d1 = d1;
    this.editSearch = editSearch;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root; parent, when given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_add_friend_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.chat_recycler_view;
      PullRecyclerViewWithStatusView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here after all four lookups.
      return new ActivityAddFriendListBinding((ConstraintLayout) rootView, chatRecyclerView, d1,
          editSearch, ivDelete);
    }
    // For example, a layout without edit_search gets past the first two lookups, breaks with id
    // set to R.id.edit_search, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
