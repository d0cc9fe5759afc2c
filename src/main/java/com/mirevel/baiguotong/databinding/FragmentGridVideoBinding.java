/*
 * Wraps the grid-video layout, whose only view is a RecyclerView that serves as both the root and
 * the list field. Binding therefore needs no child search, and it can fail only on a null root or
 * one that is not a RecyclerView.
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

public final class FragmentGridVideoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentGridVideoBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; the root is added by hand when
    // asked, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_grid_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridVideoBinding bind(@NonNull View rootView) {
    // An explicit guard, since there is no child lookup that would otherwise fail first on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so list and getRoot return the same object.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentGridVideoBinding((RecyclerView) rootView, list);
  }
}
