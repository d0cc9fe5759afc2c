/*
 * Holds the RelativeLayout root of the empty_consumer_detail layout and binds no children. inflate
 * produces that root, optionally adds it to a parent, and returns bind's result.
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

public final class EmptyConsumerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private EmptyConsumerDetailBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyConsumerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyConsumerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, not the parent. A true
    // attachToParent with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.empty_consumer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyConsumerDetailBinding bind(@NonNull View rootView) {
    // Without this explicit check, a null root would pass the cast below unchanged and produce a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyConsumerDetailBinding((RelativeLayout) rootView);
  }
}
