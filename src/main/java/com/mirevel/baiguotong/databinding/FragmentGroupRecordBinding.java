/*
 * Binds the group-record layout, a ConstraintLayout root holding one required RecyclerView. Every
 * inflate call ends in bind, which looks that list up by id. Bind then either builds the binding
 * or throws an exception naming the missing resource. The root is cast only after the list has
 * been found.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class FragmentGroupRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView groupRcv;

  private FragmentGroupRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupRcv) {
    this.rootView = rootView;
    this.groupRcv = groupRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching happens explicitly
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.groupRcv;
      RecyclerView groupRcv = ViewBindings.findChildViewById(rootView, id);
      if (groupRcv == null) {
        break missingId;
      }

      return new FragmentGroupRecordBinding((ConstraintLayout) rootView, groupRcv);
    }
    // Reached only when groupRcv was not found; id still holds that lookup's value, so the message
    // carries the list's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
