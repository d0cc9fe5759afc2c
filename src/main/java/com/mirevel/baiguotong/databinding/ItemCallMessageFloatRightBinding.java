/*
 * Binds the item_call_message_float_right layout, which has a LinearLayout root, a divider, a
 * nested LinearLayout with id root, and two text views. The inflate overloads inflate the layout,
 * optionally add it to a parent, and call bind. bind requires four children: divider, root, tv_1
 * and tv_2, checked in that order. If any is missing it throws a NullPointerException naming the
 * first one absent.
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

public final class ItemCallMessageFloatRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A child found by the id root, so it is a separate view from rootView, unlike the left-side
   * item bindings.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ItemCallMessageFloatRightBinding(@NonNull LinearLayout rootView, @NonNull View divider,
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
  public static ItemCallMessageFloatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallMessageFloatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned view the layout root, so bind can search beneath it.
    View root = inflater.inflate(R.layout.item_call_message_float_right, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallMessageFloatRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps to the throw with id naming that view; if divider is found but root
    // is not, the message names root.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.root;
      // Looked up under rootView, so a layout that gives the id root only to its top-level view
      // fails here with a NullPointerException.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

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

      // The outer cast happens only after all four lookups succeed.
      return new ItemCallMessageFloatRightBinding((LinearLayout) rootView, divider, root, tv1, tv2);
    }
    // Converts the failing id to its resource name so the error message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
