/*
 * Inflates or wraps the item_msg_tips layout and keeps typed references to its ConstraintLayout
 * root and its one TextView. Both inflate overloads end in bind, so a layout without that child is
 * rejected the same way whether the view is freshly inflated or supplied by the caller.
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

public final class ItemMsgTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatItemTips;

  private ItemMsgTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemTips) {
    this.rootView = rootView;
    this.chatItemTips = chatItemTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from it, while attaching is left to the flag below. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_msg_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTipsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      id = R.id.chatItemTips;
      TextView chatItemTips = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException instead of the NullPointerException below.
      return new ItemMsgTipsBinding((ConstraintLayout) rootView, chatItemTips);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
