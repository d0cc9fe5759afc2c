/*
 * View binding for item_user_label_text with a ConstraintLayout root and one TextView, lableText.
 * inflate creates the layout detached and attaches it to the parent only on request. bind then
 * resolves the child or throws a NullPointerException naming the missing id.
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

public final class ItemUserLabelTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lableText;

  private ItemUserLabelTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lableText) {
    this.rootView = rootView;
    this.lableText = lableText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLabelTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLabelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when requested, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_user_label_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLabelTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lable_text;
      TextView lableText = ViewBindings.findChildViewById(rootView, id);
      if (lableText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemUserLabelTextBinding((ConstraintLayout) rootView, lableText);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
