/*
 * Provides typed access to the item_call_message_left layout: a LinearLayout root with a divider
 * view and two text views. The inflate overloads create the layout and hand its root to bind. bind
 * finds the divider, tv_1 and tv_2 by id in that order. The root field is the root view itself,
 * and the first absent id is reported in a NullPointerException.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemCallMessageLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The root view itself, reached by a cast, not a separate child view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ItemCallMessageLeftBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout root, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.divider = divider;
    this.root = root;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallMessageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root that bind expects; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.item_call_message_left, parent, false);
    // A null parent here would make addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallMessageLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out keeps id at the lookup that failed; for example, a layout without tv_1 reports
    // tv_1 even if tv_2 is also missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this runs after the divider
      // has been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new ItemCallMessageLeftBinding((LinearLayout) rootView, divider, root, tv1, tv2);
    }
    // Converts the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
