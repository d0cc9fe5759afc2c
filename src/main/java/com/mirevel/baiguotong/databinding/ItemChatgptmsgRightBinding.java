/*
 * Binds layout item_chatgptmsg_right to four required child views held in final fields. inflate
 * builds the tree and hands the root to bind, and bind resolves every id before constructing,
 * throwing a NullPointerException for the first one that is absent. Unlike
 * ItemChatgptmsgLeftBinding, there is no gl_1, rvView or siv_header lookup.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemChatgptmsgRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  private ItemChatgptmsgRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelect, @NonNull ImageView ivFail, @NonNull TextView tvSource,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.ivFail = ivFail;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatgptmsgRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container, equivalent to passing a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatgptmsgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added to parent by hand, so
    // the return value stays the item root. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_chatgptmsg_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatgptmsgRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return below to the error path, with id naming the failing
    // view. img_select is checked first and tv_time last.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown instead of the usual missing-view error.
      return new ItemChatgptmsgRightBinding((ConstraintLayout) rootView, imgSelect, ivFail,
          tvSource, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
