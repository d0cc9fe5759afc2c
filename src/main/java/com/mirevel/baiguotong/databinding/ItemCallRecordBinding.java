/*
 * Wraps the item_call_record layout in an object holding its RelativeLayout root, one image view
 * and four text views as final fields. inflate creates the tree and always hands it to bind. bind
 * requires all five children and reports the first one it cannot find. Instances come only from
 * bind, so every field is non-null once construction succeeds.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemCallRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNumber;

  private ItemCallRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCall,
      @NonNull TextView tvCountry, @NonNull TextView tvDate, @NonNull TextView tvDuration,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation reads layout params from the parent, if one is given, but never attaches the view
    // itself. Only the addView call below attaches it, and that call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_call_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, img_call through tv_number, and that order decides which
      // id is reported when several views are missing.
      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast narrows the root to RelativeLayout for getRoot. A root of any other type fails
      // here, after all five lookups have succeeded.
      return new ItemCallRecordBinding((RelativeLayout) rootView, imgCall, tvCountry, tvDate,
          tvDuration, tvNumber);
    }
    // getResourceName turns the numeric id left in id into its resource name, so the exception
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
