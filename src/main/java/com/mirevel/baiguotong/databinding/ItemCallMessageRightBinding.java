/*
 * Binds the item_call_message_right layout: a LinearLayout root that contains a divider, a nested
 * LinearLayout with id root, and two text views. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind looks up divider, root, tv_1 and
 * tv_2 in that order. It builds the binding only when all four exist, and otherwise throws a
 * NullPointerException naming the first one missing.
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

public final class ItemCallMessageRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A child view with id root, distinct from rootView, because bind looks it up instead of casting
   * the layout root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ItemCallMessageRightBinding(@NonNull LinearLayout rootView, @NonNull View divider,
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
  public static ItemCallMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root rather than the parent, so bind searches
    // the right tree; attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.item_call_message_right, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallMessageRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so after a break it names the missing view; if divider and
    // root exist but tv_1 does not, the error names tv_1.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.root;
      // The search runs beneath rootView, so the nested container must carry the id root for this
      // to succeed.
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

      // Casting rootView to LinearLayout happens only after every lookup has passed; a root of
      // another type throws ClassCastException here.
      return new ItemCallMessageRightBinding((LinearLayout) rootView, divider, root, tv1, tv2);
    }
    // Converts the missing numeric id to its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
