/*
 * Binds the activity_pex_list_page_details layout, which exposes only its root ConstraintLayout.
 * inflate builds the tree, adds it to the parent when asked, and passes it to bind, which checks
 * for null and casts the root. Because no children are looked up, the layout's contents can change
 * without affecting this binding, as long as the root stays a ConstraintLayout.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.R;

public final class ActivityPexListPageDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPexListPageDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPexListPageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPexListPageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent requires a non-null parent, because the root is added to it
    // with addView after inflation.
    View root = inflater.inflate(R.layout.activity_pex_list_page_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only failures possible here are a null root, which gets an explicit NullPointerException,
   * or a root of the wrong type.
   */
  @NonNull
  public static ActivityPexListPageDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityPexListPageDetailsBinding((ConstraintLayout) rootView);
  }
}
