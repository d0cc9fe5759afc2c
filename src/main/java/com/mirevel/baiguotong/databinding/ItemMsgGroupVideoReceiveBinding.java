/*
 * Binds the item_msg_group_video_receive layout, whose only required child is the time text. Its
 * root serves as both the binding's root and llItem. inflate builds the layout and passes the root
 * to bind, which throws a NullPointerException naming chat_item_time if that child is absent.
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

public final class ItemMsgGroupVideoReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ConstraintLayout llItem;

  /**
   * Private, so instances come only from bind after the one lookup succeeds.
   */
  private ItemMsgGroupVideoReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemTime, @NonNull ConstraintLayout llItem) {
    this.rootView = rootView;
    this.chatItemTime = chatItemTime;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgGroupVideoReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgGroupVideoReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_group_video_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgGroupVideoReceiveBinding bind(@NonNull View rootView) {
    // With a single lookup, a plain null check replaces the labeled block, and the error below
    // reads the id constant directly.
    TextView chatItemTime = ViewBindings.findChildViewById(rootView, R.id.chat_item_time);
    if (chatItemTime == null) {
      String missingId = rootView.getResources().getResourceName(R.id.chat_item_time);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast, not looked up, and throws ClassCastException if it is not a
    // ConstraintLayout.
    ConstraintLayout llItem = (ConstraintLayout) rootView;

    // The same cast root fills both rootView and llItem.
    return new ItemMsgGroupVideoReceiveBinding((ConstraintLayout) rootView, chatItemTime, llItem);
  }
}
