/*
 * Wraps the empty_collect layout, which binds no child views, so the binding holds only its
 * RelativeLayout root. inflate creates the tree, and bind just checks the root and casts it.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.R;

public final class EmptyCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private EmptyCollectBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCollectBinding bind(@NonNull View rootView) {
    // Casting null to RelativeLayout succeeds in Java, so without this check bind would return a
    // binding with a null root. A non-null root of another class instead fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyCollectBinding((RelativeLayout) rootView);
  }
}
