/*
 * Wraps the item_widget_provider_list layout so callers get its image, row container and two text
 * views as typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind, which finds each required child once and fails at once if one is absent.
 * getRoot then returns the tree for the caller to attach or display.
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

public final class ItemWidgetProviderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItem;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than
   * through a child lookup.
   */
  @NonNull
  public final LinearLayout llItemPp;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvType;

  private ItemWidgetProviderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItem,
      @NonNull LinearLayout llItemPp, @NonNull TextView tvItem, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.llItemPp = llItemPp;
    this.tvItem = tvItem;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against any container.
   */
  @NonNull
  public static ItemWidgetProviderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so the root's layout params resolve against it, and
   * attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ItemWidgetProviderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_provider_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetProviderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // The root is cast and reused, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout llItemPp = (LinearLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemWidgetProviderListBinding((LinearLayout) rootView, ivItem, llItemPp, tvItem,
          tvType);
    }
    // getResourceName turns the int id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
