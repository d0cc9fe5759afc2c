/*
 * Wraps the item_receive_mms layout so callers reach its views through typed fields instead of
 * repeated findViewById calls. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up five child views by ID and either returns an instance holding all of them or
 * throws, naming the first ID it could not find. Each field is final and set once in the private
 * constructor, so the same view objects stay bound for the instance's lifetime.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.LastInputEditText;

public final class ItemReceiveMmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lv1;

  @NonNull
  public final LastInputEditText tv1;

  @NonNull
  public final LastInputEditText tv2;

  @NonNull
  public final TextView tvTimeStamp;

  private ItemReceiveMmsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView img,
      @NonNull LinearLayout lv1, @NonNull LastInputEditText tv1, @NonNull LastInputEditText tv2,
      @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.img = img;
    this.lv1 = lv1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveMmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveMmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the call returns the layout's own root
    // rather than the parent. A non-null parent is still used to build matching LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.item_receive_mms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveMmsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id holding the view that was not found. The lookups run in field order: img, lv_1,
    // tv_1, tv_2, tv_timeStamp.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lv_1;
      LinearLayout lv1 = ViewBindings.findChildViewById(rootView, id);
      if (lv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      LastInputEditText tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      LastInputEditText tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_timeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      return new ItemReceiveMmsBinding((LinearLayoutCompat) rootView, img, lv1, tv1, tv2,
          tvTimeStamp);
    }
    // Example: if img and lv_1 are found but tv_1 is not, id still holds R.id.tv_1 here. The
    // message then ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
