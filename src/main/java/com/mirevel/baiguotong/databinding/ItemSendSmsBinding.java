/*
 * Holds typed references into the item_send_sms layout: a LinearLayout, four numbered TextViews
 * and a timestamp TextView under a RelativeLayout root. inflate builds the tree and delegates to
 * bind, which resolves the six children in a fixed order, assigning each ID to id just before its
 * search. The holder is created only once every lookup succeeds, so all its public fields are
 * non-null.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemSendSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvTimeStamp;

  private ItemSendSmsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lv1,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.lv1 = lv1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root whose layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so it can be skipped; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_send_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendSmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each break leaves the labeled block with id still set to the ID just searched, which the
      // code after the block turns into a resource name for the message.
      id = R.id.lv_1;
      LinearLayout lv1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_timeStamp;
      TextView tvTimeStamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a view that is not a RelativeLayout.
      return new ItemSendSmsBinding((RelativeLayout) rootView, lv1, tv1, tv2, tv3, tv4, tvTimeStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking tv_3 stops the search there, leaving tv_4 and tv_timeStamp
    // unchecked, and the exception names tv_3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
