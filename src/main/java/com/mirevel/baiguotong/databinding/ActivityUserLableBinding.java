/*
 * Inflates or wraps the activity_user_lable layout and holds typed references to its
 * ConstraintLayout root, the fl_identity RecyclerView and the lable_start TextView. Both inflate
 * overloads end in bind, which looks up each child by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityUserLableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView flIdentity;

  @NonNull
  public final TextView lableStart;

  private ActivityUserLableBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView flIdentity, @NonNull TextView lableStart) {
    this.rootView = rootView;
    this.flIdentity = flIdentity;
    this.lableStart = lableStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from parent
    // without adding the view. Adding happens only when attachToParent is true, so parent must be
    // non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.activity_user_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLableBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the view that was
    // missing; for example, if the fl_identity search returns null, the error names fl_identity.
    int id;
    missingId: {
      id = R.id.fl_identity;
      RecyclerView flIdentity = ViewBindings.findChildViewById(rootView, id);
      if (flIdentity == null) {
        break missingId;
      }

      id = R.id.lable_start;
      TextView lableStart = ViewBindings.findChildViewById(rootView, id);
      if (lableStart == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityUserLableBinding((ConstraintLayout) rootView, flIdentity, lableStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
