/*
 * Binds the item_suite_49 layout, whose root is a RelativeLayout holding two RecyclerViews and a
 * close image. inflate builds the tree and passes it to bind. bind finds each child under the root
 * in order and either constructs the binding or throws, naming the first absent id. The stored
 * references are final and stay valid for as long as the instance is kept.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemSuite49Binding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout items, this root is a RelativeLayout, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView btnRecyclerView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ItemSuite49Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView btnRecyclerView, @NonNull ImageView imgClose,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.btnRecyclerView = btnRecyclerView;
    this.imgClose = imgClose;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuite49Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the root returned is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuite49Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach even when parent is given; when attachToParent is true, addView
    // below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_suite_49, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuite49Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Lookups go btnRecyclerView, img_close, then mRecyclerView. The first one that returns null
    // decides the id reported in the exception.
    missingId: {
      id = R.id.btnRecyclerView;
      // If a view with this id is not a RecyclerView, the generic return value fails its cast with
      // ClassCastException instead of breaking out.
      RecyclerView btnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (btnRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even when all three children exist.
      return new ItemSuite49Binding((RelativeLayout) rootView, btnRecyclerView, imgClose,
          mRecyclerView);
    }
    // The failed numeric id is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
