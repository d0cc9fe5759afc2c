/*
 * Wraps the activity_single_transfer layout and holds only its RelativeLayout root; with no
 * children to look up, bind fails only on a null or wrongly typed root.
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

public final class ActivitySingleTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivitySingleTransferBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleTransferBinding bind(@NonNull View rootView) {
    // The message here is just the parameter name, not a resource name as in the bindings that
    // look up children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException.
    return new ActivitySingleTransferBinding((RelativeLayout) rootView);
  }
}
