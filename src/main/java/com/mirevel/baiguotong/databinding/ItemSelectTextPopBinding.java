/*
 * Binds the item_select_text_pop layout: a LinearLayout root with an ImageView icon and a
 * TextView. The root is exposed again as llPopItem. inflate creates the tree and passes it to
 * bind. bind finds the icon and the text by id, and builds the binding only if both exist,
 * otherwise it throws with the first missing id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemSelectTextPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopIcon;

  /**
   * The same object as rootView; bind takes it from a cast of the root, not from an id search.
   */
  @NonNull
  public final LinearLayout llPopItem;

  @NonNull
  public final TextView tvPopFunc;

  private ItemSelectTextPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopIcon,
      @NonNull LinearLayout llPopItem, @NonNull TextView tvPopFunc) {
    this.rootView = rootView;
    this.ivPopIcon = ivPopIcon;
    this.llPopItem = llPopItem;
    this.tvPopFunc = tvPopFunc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTextPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTextPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_text_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTextPopBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // The icon is checked before the text, so if both are absent the message names iv_pop_icon.
    missingId: {
      id = R.id.iv_pop_icon;
      ImageView ivPopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPopIcon == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.iv_pop_icon until the next assignment.
      LinearLayout llPopItem = (LinearLayout) rootView;

      id = R.id.tv_pop_func;
      TextView tvPopFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvPopFunc == null) {
        break missingId;
      }

      // rootView is cast twice in bind, once above and once here, and both yield the same
      // reference.
      return new ItemSelectTextPopBinding((LinearLayout) rootView, ivPopIcon, llPopItem, tvPopFunc);
    }
    // Reached only by a break, so id is either R.id.iv_pop_icon or R.id.tv_pop_func.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
