/*
 * Binds the item_number_capability layout, a RelativeLayout holding one image view and two text
 * views, to a holder with a typed field for each. The inflate overloads inflate the layout and
 * delegate to bind. Bind resolves each child by id and throws if any is absent, so a returned
 * holder always has all three fields set.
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

public final class ItemNumberCapabilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExplain;

  private ItemNumberCapabilityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelect, @NonNull TextView tvContent, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.tvContent = tvContent;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberCapabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberCapabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is attached through
    // addView below and only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_number_capability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberCapabilityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported below.
    int id;
    // Checks run img_select, then tv_content, then tv_explain; if img_select exists but tv_content
    // does not, the exception names tv_content and tv_explain is never looked up.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // RelativeLayout, even when all three children exist.
      return new ItemNumberCapabilityBinding((RelativeLayout) rootView, imgSelect, tvContent,
          tvExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
