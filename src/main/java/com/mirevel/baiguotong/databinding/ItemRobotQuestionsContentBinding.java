/*
 * Wraps the item_robot_questions_content layout, keeping its ConstraintLayout root and three child
 * views (an ImageView, a plain View and a TextView) in final fields so callers can reach them
 * without searching by id again. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves each child by id and creates the instance through the private constructor,
 * and it can also be called directly on a view that is already inflated.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemRobotQuestionsContentBinding implements ViewBinding {
  /**
   * Outermost view of the layout; getRoot returns it, and bind obtains it by casting the view it
   * is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatItemIv;

  @NonNull
  public final View chatItemLine;

  @NonNull
  public final TextView tv;

  private ItemRobotQuestionsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatItemIv, @NonNull View chatItemLine, @NonNull TextView tv) {
    this.rootView = rootView;
    this.chatItemIv = chatItemIv;
    this.chatItemLine = chatItemLine;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotQuestionsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobotQuestionsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; when attachment is requested, addView in the next step does it, and bind still
    // receives the right view.
    View root = inflater.inflate(R.layout.item_robot_questions_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobotQuestionsContentBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first absent child; breaking out skips the return
    // and falls through to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.chatItemIv;
      ImageView chatItemIv = ViewBindings.findChildViewById(rootView, id);
      if (chatItemIv == null) {
        break missingId;
      }

      id = R.id.chatItemLine;
      View chatItemLine = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLine == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemRobotQuestionsContentBinding((ConstraintLayout) rootView, chatItemIv,
          chatItemLine, tv);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing tv gives a
    // message ending in "id/tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
