/*
 * Gives typed access to the view_badge_view layout: a ConstraintLayout top view with one TextView,
 * tv_new_friend_num. inflate creates the tree and bind resolves that view. bind returns the
 * binding when the view is found and throws a NullPointerException naming the ID when it is not.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ViewBadgeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNewFriendNum;

  private ViewBadgeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNewFriendNum) {
    this.rootView = rootView;
    this.tvNewFriendNum = tvNewFriendNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no layout params are derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so bind gets this layout's own top view. A true attachToParent
    // adds the view to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_badge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Single lookup: on failure, id can only be tv_new_friend_num.
    missingId: {
      id = R.id.tv_new_friend_num;
      TextView tvNewFriendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFriendNum == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new ViewBadgeViewBinding((ConstraintLayout) rootView, tvNewFriendNum);
    }
    // getResourceName gives the ID's package:type/name form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
