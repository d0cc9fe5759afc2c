/*
 * Holds typed references into the item_send_dial layout: a view with the click ID and two
 * TextViews, one for a timestamp. inflate creates the tree and delegates to bind, which resolves
 * the three children in a fixed order and fails fast if any is absent.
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

public final class ItemSendDialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View click;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTimeStamp;

  private ItemSendDialBinding(@NonNull RelativeLayout rootView, @NonNull View click,
      @NonNull TextView tv1, @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.click = click;
    this.tv1 = tv1;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendDialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching stays conditional; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_send_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendDialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.click;
      // This lookup is not cast, so the click child may be any View subclass.
      View click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_timeStamp;
      TextView tvTimeStamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      return new ItemSendDialBinding((RelativeLayout) rootView, click, tv1, tvTimeStamp);
    }
    // Because id was updated before each lookup, it names the first missing child; with tv_1
    // absent, for example, tv_timeStamp is never searched and the message reports tv_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
