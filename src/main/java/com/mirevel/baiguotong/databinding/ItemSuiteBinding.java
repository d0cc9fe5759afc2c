/*
 * Gives typed access to the item_suite layout: a RelativeLayout root with a title row, an arrow
 * image, a point label and a RecyclerView. inflate builds the tree and calls bind. bind resolves
 * five children by id under the root and constructs the binding only when all of them are present,
 * otherwise it throws for the first missing one. Callers then read the children from the public
 * final fields without searching again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemSuiteBinding implements ViewBinding {
  /**
   * This is the view bind searched, cast to RelativeLayout; getRoot returns this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRight;

  /**
   * lvTitle must be a LinearLayout in the layout, since the lookup result is assigned to that
   * type.
   */
  @NonNull
  public final LinearLayout lvTitle;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvSuitePoint;

  @NonNull
  public final TextView tvTitle;

  private ItemSuiteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRight,
      @NonNull LinearLayout lvTitle, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvSuitePoint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.lvTitle = lvTitle;
    this.mRecyclerView = mRecyclerView;
    this.tvSuitePoint = tvSuitePoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params; attaching is left to the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_suite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuiteBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The checks run in the order img_right, lv_title, mRecyclerView, tv_suite_point, tv_title, so
    // a layout lacking both lv_title and tv_title reports lv_title.
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.lv_title;
      LinearLayout lvTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvTitle == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // The id mRecyclerView is also used in item_suite_49, but the search is confined to this
      // root, so only this item's RecyclerView is found.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_suite_point;
      TextView tvSuitePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSuitePoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only with all five children found; the root must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ItemSuiteBinding((RelativeLayout) rootView, imgRight, lvTitle, mRecyclerView,
          tvSuitePoint, tvTitle);
    }
    // The id kept from the failed step is resolved to its resource name so that the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
