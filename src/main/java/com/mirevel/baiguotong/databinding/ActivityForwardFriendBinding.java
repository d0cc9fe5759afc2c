/*
 * Holds the views of the activity_forward_friend layout under its ConstraintLayout root: a search
 * EditText, two RecyclerViews, three TextViews, a Layer and a Space. inflate inflates the layout
 * and passes its root to bind. bind resolves each child by id and stops at the first absent one
 * with a NullPointerException that names it. Otherwise it returns a holder whose public final
 * fields are all non-null. The root is exposed twice, through getRoot() and through forwardRoot.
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

public final class ActivityForwardFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  /**
   * Same object as the one returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout forwardRoot;

  @NonNull
  public final Layer layer;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final RecyclerView rcvSelected;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCreateChat;

  @NonNull
  public final TextView tvFileTranslate;

  @NonNull
  public final TextView tvRecentChat;

  private ActivityForwardFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ConstraintLayout forwardRoot, @NonNull Layer layer,
      @NonNull RecyclerView mRcv, @NonNull RecyclerView rcvSelected, @NonNull Space space,
      @NonNull TextView tvCreateChat, @NonNull TextView tvFileTranslate,
      @NonNull TextView tvRecentChat) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.forwardRoot = forwardRoot;
    this.layer = layer;
    this.mRcv = mRcv;
    this.rcvSelected = rcvSelected;
    this.space = space;
    this.tvCreateChat = tvCreateChat;
    this.tvFileTranslate = tvFileTranslate;
    this.tvRecentChat = tvRecentChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root even when a parent is
    // given, and the parent only supplies LayoutParams; attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_forward_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of a lookup, so it cannot be missing and no id check
      // runs for it; findChildViewById searches the children of rootView, not rootView itself.
      ConstraintLayout forwardRoot = (ConstraintLayout) rootView;

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      // mRcv and rcvSelected are both RecyclerViews told apart only by id, so swapping their ids
      // in the layout would bind them to the wrong fields without any error.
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

      id = R.id.tv_create_chat;
      TextView tvCreateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChat == null) {
        break missingId;
      }

      id = R.id.tv_file_translate;
      TextView tvFileTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTranslate == null) {
        break missingId;
      }

      id = R.id.tv_recent_chat;
      TextView tvRecentChat = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentChat == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside forwardRoot, so both constructor arguments
      // refer to the same ConstraintLayout.
      return new ActivityForwardFriendBinding((ConstraintLayout) rootView, editSearch,
          forwardRoot, layer, mRcv, rcvSelected, space, tvCreateChat, tvFileTranslate,
          tvRecentChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
