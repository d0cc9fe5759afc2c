/*
 * Binds one item_receive_dial row whose root is a RelativeLayout, exposing a clickable view, a
 * nested RelativeLayout and two text views. inflate produces the tree and calls bind. bind
 * resolves click, rv_1, tv_1 and tv_timeStamp in that order. It throws a NullPointerException
 * naming the first one that is absent.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemReceiveDialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so the element with id click may be of any View class.
   */
  @NonNull
  public final View click;

  /**
   * A second RelativeLayout found among the root's descendants; it is distinct from rootView,
   * which is never looked up by id.
   */
  @NonNull
  public final RelativeLayout rv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTimeStamp;

  private ItemReceiveDialBinding(@NonNull RelativeLayout rootView, @NonNull View click,
      @NonNull RelativeLayout rv1, @NonNull TextView tv1, @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.click = click;
    this.rv1 = rv1;
    this.tv1 = tv1;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. Attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_receive_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveDialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves the missing id for the error
    // message.
    missingId: {
      id = R.id.click;
      View click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RelativeLayout rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_timeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemReceiveDialBinding((RelativeLayout) rootView, click, rv1, tv1, tvTimeStamp);
    }
    // If several views are missing, only the first in lookup order is reported. For example, when
    // both tv_1 and tv_timeStamp are absent, tv_1 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
