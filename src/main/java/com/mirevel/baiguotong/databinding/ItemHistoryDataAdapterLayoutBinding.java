/*
 * Holds direct references to the item_history_data_adapter_layout view tree and its five named
 * children, so callers avoid repeated id lookups. inflate builds the tree and hands it to bind,
 * and bind can also be called alone on a tree inflated elsewhere. bind either returns a complete
 * binding or throws, so every public field of an instance is non-null.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemHistoryDataAdapterLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; each public field refers to a view found
   * below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView historyMore;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemHistoryDataAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView historyMore, @NonNull ImageView ivImage, @NonNull LinearLayout line,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.historyMore = historyMore;
    this.ivImage = ivImage;
    this.line = line;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDataAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // and the returned tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDataAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_data_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDataAdapterLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first one checked is
    // reported; with iv_image and tv_name both missing, the message names iv_image.
    missingId: {
      id = R.id.history_more;
      ImageView historyMore = ViewBindings.findChildViewById(rootView, id);
      if (historyMore == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ItemHistoryDataAdapterLayoutBinding((RelativeLayout) rootView, historyMore,
          ivImage, line, tvName, tvTitle);
    }
    // getResourceName yields the full form, for example com.mirevel.baiguotong:id/tv_title when
    // tv_title was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
