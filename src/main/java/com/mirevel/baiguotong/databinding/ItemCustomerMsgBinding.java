/*
 * Wraps the item_customer_msg layout, which exposes only its ConstraintLayout root with no child
 * views to look up. inflate builds the view and hands it to bind, and bind simply casts the root
 * and wraps it.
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

public final class ItemCustomerMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCustomerMsgBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerMsgBinding bind(@NonNull View rootView) {
    // There are no children to search, so this null check is the only validation. A null root
    // fails here with the message "rootView" instead of at a later lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check; a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new ItemCustomerMsgBinding((ConstraintLayout) rootView);
  }
}
