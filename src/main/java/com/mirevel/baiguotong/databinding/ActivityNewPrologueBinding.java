/*
 * Gives typed access to the four children of the activity_new_prologue layout, three TextViews and
 * a Switch, under a ConstraintLayout root. Both inflate overloads end in bind. bind finds each
 * child by id and constructs the binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityNewPrologueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView editPrologue;

  /**
   * android.widget.Switch, as imported, so the view declared under R.id.sw_prologue must be that
   * class or a subclass.
   */
  @NonNull
  public final Switch swPrologue;

  @NonNull
  public final TextView tvPrologueTitle;

  @NonNull
  public final TextView tvResult;

  private ActivityNewPrologueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editPrologue, @NonNull Switch swPrologue, @NonNull TextView tvPrologueTitle,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.editPrologue = editPrologue;
    this.swPrologue = swPrologue;
    this.tvPrologueTitle = tvPrologueTitle;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPrologueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root with addView only when asked, in which
   * case parent must be non-null.
   */
  @NonNull
  public static ActivityNewPrologueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_prologue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks edit_prologue, sw_prologue, tv_prologue_title and tv_result in that order. If
   * sw_prologue and tv_result are both absent, the message names sw_prologue only.
   */
  @NonNull
  public static ActivityNewPrologueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_prologue;
      TextView editPrologue = ViewBindings.findChildViewById(rootView, id);
      if (editPrologue == null) {
        break missingId;
      }

      id = R.id.sw_prologue;
      Switch swPrologue = ViewBindings.findChildViewById(rootView, id);
      if (swPrologue == null) {
        break missingId;
      }

      id = R.id.tv_prologue_title;
      TextView tvPrologueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrologueTitle == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout. It
      // runs only after all four lookups succeed.
      return new ActivityNewPrologueBinding((ConstraintLayout) rootView, editPrologue, swPrologue,
          tvPrologueTitle, tvResult);
    }
    // getResourceName gives a name of the form package:id/entry for the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
