/*
 * Gives callers typed access to R.layout.activity_hot_words_list, an ImageView and a RecyclerView
 * under a ConstraintLayout. inflate creates the layout and bind checks both ids in turn, so an
 * instance exists only when every view was found.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityHotWordsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rcv;

  private ActivityHotWordsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRight, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotWordsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root takes only the layout parameters set in its own XML and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hot_words_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotWordsListBinding bind(@NonNull View rootView) {
    int id;
    // A missing ivRight breaks out before rcv is looked up, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // Succeeds only if the inflated root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityHotWordsListBinding((ConstraintLayout) rootView, ivRight, rcv);
    }
    // id still holds the failing lookup's id when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
