/*
 * Gives typed access to the icon, texts and tag image of the item_tool layout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves five children in a
 * fixed order. The first child bind cannot find stops the sequence, and a NullPointerException
 * carrying that view's resource name is thrown. A returned binding therefore holds five non-null
 * children and a root, each set once in the constructor.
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

public final class ItemToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * Declared as an ImageView, so the view with id tvHostTag in the layout must be an ImageView or
   * a subclass.
   */
  @NonNull
  public final ImageView tvHostTag;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvToolNum;

  private ItemToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull ImageView tvHostTag, @NonNull TextView tvSubtitle,
      @NonNull TextView tvToolNum) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.tvHostTag = tvHostTag;
    this.tvSubtitle = tvSubtitle;
    this.tvToolNum = tvToolNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, but attach is false so adding is left to the next step.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The id is set before each lookup, so a break carries the failing id to the throw. For
    // example, if iv, tv and tvHostTag exist but tvSubtitle does not, id equals R.id.tvSubtitle,
    // and tv_tool_num is never searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvHostTag;
      // The result is assigned to an ImageView, so a view of another type under this id fails at
      // run time rather than through the missing-id path.
      ImageView tvHostTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTag == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tool_num;
      TextView tvToolNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToolNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemToolBinding((ConstraintLayout) rootView, iv, tv, tvHostTag, tvSubtitle,
          tvToolNum);
    }
    // Only a break reaches here. getResourceName turns the stored id into a "package:type/name"
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
