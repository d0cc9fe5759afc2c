/*
 * Gives typed access to the views of the activity_dialogue layout. The inflate overloads build the
 * view tree and pass it to bind. bind looks up four required children by ID in a fixed order, then
 * either wraps them with the root or throws, naming the first one it could not find.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.LastInputEditText;

public final class ActivityDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LastInputEditText tvShowResult;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup.
   */
  private ActivityDialogueBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull RecyclerView mRecyclerView,
      @NonNull LastInputEditText tvShowResult) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.mRecyclerView = mRecyclerView;
    this.tvShowResult = tvShowResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching. Attaching happens
    // next, and it needs a non-null parent whenever attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the missing view: if barrier and
    // divider are found but mRecyclerView is not, the error reports the name of
    // R.id.mRecyclerView.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_showResult;
      LastInputEditText tvShowResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShowResult == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails this cast with a
      // ClassCastException rather than the missing-ID error.
      return new ActivityDialogueBinding((ConstraintLayout) rootView, barrier, divider,
          mRecyclerView, tvShowResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
