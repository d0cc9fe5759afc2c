/*
 * Binds the item_history_language layout: two plain views and two text views under a
 * ConstraintLayout root. inflate produces the tree and passes it to bind, and bind also works on a
 * tree inflated elsewhere. It checks the four ids in order and throws on the first one it cannot
 * find, so every instance has all fields set.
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

public final class ItemHistoryLanguageBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; the four public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  private ItemHistoryLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull TextView tvIndex, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params because attaching is left to the check
    // below; attachToParent true with a null parent cannot work, since addView is called on it.
    View root = inflater.inflate(R.layout.item_history_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Checks run divider, divider1, tv_index, tv_name; if divider1 and tv_name are both missing,
    // the error names divider1.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new ItemHistoryLanguageBinding((ConstraintLayout) rootView, divider, divider1, tvIndex,
          tvName);
    }
    // id still holds the failed lookup, so the message carries its full name, e.g.
    // com.mirevel.baiguotong:id/tv_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
