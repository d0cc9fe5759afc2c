/*
 * Connects the item_offline_menu layout to typed fields for its tool icon, name text and divider.
 * Either inflate overload builds the view tree and passes it to bind. bind looks each view up by
 * id under the root and wraps all three, with the root, in one holder whose fields never change.
 * If any view is absent, bind throws instead of returning a partly filled holder.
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

public final class ItemOfflineMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivider;

  private ItemOfflineMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivToolIcon,
      @NonNull TextView tvName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivToolIcon = ivToolIcon;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have nothing to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root still gets layout params from parent.
    // Attaching is left to the check below, which fails at addView if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.item_offline_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the missing view. For
    // example, with tvName absent, id is R.id.tvName and not the icon's id.
    missingId: {
      id = R.id.ivToolIcon;
      ImageView ivToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOfflineMenuBinding((ConstraintLayout) rootView, ivToolIcon, tvName,
          viewDivider);
    }
    // getResourceName yields the package:type/entry form, so the message ends in ":id/tvName" for
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
