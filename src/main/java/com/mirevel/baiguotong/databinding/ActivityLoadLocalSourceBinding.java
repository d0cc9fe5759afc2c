/*
 * Binds the load-local-source layout: a back ImageView, a RecyclerView and a TextView, together
 * with the root ConstraintLayout. Both inflate overloads inflate activity_load_local_source and
 * hand the root to bind. bind resolves the three ids in order and returns the holder, or throws a
 * NullPointerException naming the first one it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityLoadLocalSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvSelect;

  private ActivityLoadLocalSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcv, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcv = rcv;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadLocalSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the XML root's layout_ attributes unapplied until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadLocalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_load_local_source, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadLocalSourceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // If rcv and tvSelect are both absent, the break at rcv stops the search, so tvSelect is
      // never checked and the message names rcv.
      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoadLocalSourceBinding((ConstraintLayout) rootView, ivBack, rcv, tvSelect);
    }
    // getResourceName converts the failing id into a package:id/entry string, for example ending
    // in id/tvSelect when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
