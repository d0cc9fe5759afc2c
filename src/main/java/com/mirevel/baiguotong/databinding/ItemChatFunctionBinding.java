/*
 * Wraps the item_chat_function layout so callers reach its single text view as a typed field
 * instead of looking it up by ID. Both inflate overloads build the view tree and hand it to bind,
 * which finds the child, checks that it exists and casts the root, so every instance is created
 * through bind.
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

public final class ItemChatFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChatFunction;

  private ItemChatFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChatFunction) {
    this.rootView = rootView;
    this.tvChatFunction = tvChatFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters; attaching, if asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_chat_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFunctionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_chat_function;
      TextView tvChatFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFunction == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning a holder.
      return new ItemChatFunctionBinding((ConstraintLayout) rootView, tvChatFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
