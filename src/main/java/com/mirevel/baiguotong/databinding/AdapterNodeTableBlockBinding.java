/*
 * Binds the adapter_node_table_block layout, whose root is a HorizontalScrollView that must
 * contain a TableLayout with id table_layout. The root is exposed twice, through getRoot and as
 * horizontalScrollView, and both are the same object. Only the TableLayout is looked up, and if it
 * is absent, bind throws with that id's resource name.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class AdapterNodeTableBlockBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TableLayout tableLayout;

  private AdapterNodeTableBlockBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNodeTableBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNodeTableBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the addView below does the attaching and throws
    // NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_node_table_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNodeTableBlockBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // when table_layout exists.
    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView;

    int id;
    missingId: {
      id = R.id.table_layout;
      // findChildViewById skips the root itself, so the table must be a descendant of the scroll
      // view, never the root.
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      return new AdapterNodeTableBlockBinding((HorizontalScrollView) rootView, horizontalScrollView,
          tableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
