/*
 * Binds the item_msg_tips_send layout and holds its ConstraintLayout root together with a single
 * TextView. The short inflate delegates with no parent, and both inflate paths hand the new tree
 * to bind, where the child lookup and the root cast take place.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemMsgTipsSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTips;

  private ItemMsgTipsSendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTipsSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTipsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, no layout params are derived, so the root keeps whatever the layout
    // itself declares. With a parent, params come from it even when it is not attached.
    View root = inflater.inflate(R.layout.item_msg_tips_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTipsSendBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The child search runs on rootView before the cast, so a missing tv_tips is reported before
      // a wrong root type would be.
      return new ItemMsgTipsSendBinding((ConstraintLayout) rootView, tvTips);
    }
    // Only tv_tips can be unresolved here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
