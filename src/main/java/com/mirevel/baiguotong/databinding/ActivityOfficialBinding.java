/*
 * Wraps the activity_official layout, whose ConstraintLayout root must contain one
 * PullRecyclerViewWithStatusView with id chat_list_local. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds that single child, throws if it is absent, and builds the
 * instance through the private constructor.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.swipe.PullRecyclerViewWithStatusView;

public final class ActivityOfficialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullRecyclerViewWithStatusView chatListLocal;

  private ActivityOfficialBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullRecyclerViewWithStatusView chatListLocal) {
    this.rootView = rootView;
    this.chatListLocal = chatListLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. If the inflater attached
    // it, the returned view would be the parent.
    View root = inflater.inflate(R.layout.activity_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.chat_list_local;
      // Only descendants of rootView are searched, so a root that itself carries this id does not
      // satisfy the lookup.
      PullRecyclerViewWithStatusView chatListLocal = ViewBindings.findChildViewById(rootView, id);
      if (chatListLocal == null) {
        break missingId;
      }

      return new ActivityOfficialBinding((ConstraintLayout) rootView, chatListLocal);
    }
    // chat_list_local is the only id checked, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
