/*
 * Gives typed access to the prompt layout under a ConstraintLayout root: two EditText inputs, a
 * divider, a list and three text views. Either inflate overload ends in bind. bind finds the seven
 * children in order and constructs the binding, or throws NullPointerException naming the first ID
 * not found.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityPromptBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A plain View with no narrower type, so any view class with ID divider satisfies bind.
   */
  public final View divider;

  public final EditText edit;

  public final RecyclerView mRecyclerView;

  public final TextView tvReverse;

  public final TextView tvSaveAdd;

  /**
   * Typed as EditText, like edit, so bind's cast requires the tv_target view to be an EditText or
   * a subclass.
   */
  public final EditText tvTarget;

  public final TextView tvTranslate;

  private ActivityPromptBinding(ConstraintLayout rootView, View divider, EditText edit,
      RecyclerView mRecyclerView, TextView tvReverse, TextView tvSaveAdd, EditText tvTarget,
      TextView tvTranslate) {
    this.rootView = rootView;
    this.divider = divider;
    this.edit = edit;
    this.mRecyclerView = mRecyclerView;
    this.tvReverse = tvReverse;
    this.tvSaveAdd = tvSaveAdd;
    this.tvTarget = tvTarget;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_reverse;
      TextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      id = R.id.tv_save_add;
      TextView tvSaveAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAdd == null) {
        break missingId;
      }

      id = R.id.tv_target;
      EditText tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Only reached when all seven views were found, so every public field is non-null.
      return new ActivityPromptBinding((ConstraintLayout) rootView, divider, edit, mRecyclerView,
          tvReverse, tvSaveAdd, tvTarget, tvTranslate);
    }
    // The numeric ID from the failed lookup is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
