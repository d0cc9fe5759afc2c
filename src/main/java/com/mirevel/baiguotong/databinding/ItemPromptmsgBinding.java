/*
 * Binds one item_promptmsg row whose root is a RelativeLayout, holding its delete image and
 * message text. inflate creates the tree and calls bind. bind looks up img_delete and then tv_msg,
 * and throws a NullPointerException naming whichever is missing first.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemPromptmsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvMsg;

  /**
   * Only bind calls this constructor, after both children have been found.
   */
  private ItemPromptmsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromptmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromptmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself; the addView below does. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_promptmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromptmsgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the view that was not found.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other class throws
      // ClassCastException.
      return new ItemPromptmsgBinding((RelativeLayout) rootView, imgDelete, tvMsg);
    }
    // If both children are absent, the message names img_delete, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
