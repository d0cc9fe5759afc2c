/*
 * Wraps the fragment_dial_list layout, whose root view is itself the RecyclerView, so rootView and
 * mRecyclerView refer to the same object. inflate creates the view and attaches it to parent on
 * request. bind only checks for null and casts.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.R;

public final class FragmentDialListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentDialListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialListBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null view would otherwise pass the casts and yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // the layout's root is the list itself
    RecyclerView mRecyclerView = (RecyclerView) rootView;

    // A root that is not a RecyclerView fails at the cast above with a ClassCastException.
    return new FragmentDialListBinding((RecyclerView) rootView, mRecyclerView);
  }
}
