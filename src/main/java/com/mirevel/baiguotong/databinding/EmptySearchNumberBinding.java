/*
 * Binds the empty_search_number layout, rooted at a NestedScrollView, to five child fields: an
 * ImageView, a Space, a SmartTable and two TextViews. inflate builds the tree and passes the root
 * to bind. bind looks up the five children in a fixed order and passes them to the private
 * constructor, stopping at the first missing ID with a NullPointerException that names it. Fields
 * are final and set once, so the binding keeps the views it found at bind time.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bin.david.form.core.SmartTable;
import com.mirevel.baiguotong.R;

public final class EmptySearchNumberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final Space space;

  /**
   * Declared as SmartTable, so bind's assignment of the generic lookup result fails with
   * ClassCastException if a different widget carries R.id.table.
   */
  @NonNull
  public final SmartTable table;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Arguments are stored unchecked; bind passes them only after all five lookups have returned
   * non-null views.
   */
  private EmptySearchNumberBinding(@NonNull NestedScrollView rootView, @NonNull ImageView iv,
      @NonNull Space space, @NonNull SmartTable table, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.iv = iv;
    this.space = space;
    this.table = table;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the NestedScrollView root is returned, with attaching
    // left to addView. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.empty_search_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchNumberBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Lookups run in the order iv, space, table, tv_title, tv_title_2, and the first null exits
    // the block. For example, with only tv_title_2 absent, the first four succeed and id holds
    // R.id.tv_title_2 when the exception message is built.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.table;
      SmartTable table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // These two IDs are spelled tv_title and tv_title_2 in the layout, unlike the camelCase
      // fields they fill. Renaming either ID in the layout changes the R.id constant these lines
      // must use.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The NestedScrollView cast is reached only after all five children are found. A wrong root
      // type is reported as a ClassCastException only when no child is missing.
      return new EmptySearchNumberBinding((NestedScrollView) rootView, iv, space, table, tvTitle,
          tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
