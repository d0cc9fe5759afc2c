/*
 * Binds the fragment_meeting_record layout, whose root view is itself a RecyclerView, so no child
 * lookup is needed. bind casts the given view and stores the same object both as the root and as
 * mRecyclerView. The inflate overloads inflate the layout detached and add it to the parent only
 * on request.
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

public final class FragmentMeetingRecordBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentMeetingRecordBinding(@NonNull RecyclerView rootView,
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
  public static FragmentMeetingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the RecyclerView is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_meeting_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingRecordBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit check turns a null
    // argument into a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails this cast with a ClassCastException.
    RecyclerView mRecyclerView = (RecyclerView) rootView;

    return new FragmentMeetingRecordBinding((RecyclerView) rootView, mRecyclerView);
  }
}
