/*
 * Binds the item_history_item layout, giving typed access to two plain views, two images and three
 * text views under a ConstraintLayout root. inflate creates the view tree and passes it to bind,
 * which is also usable on its own for a tree inflated by other code. bind looks up all seven ids
 * in a set order and returns a complete binding or throws, so a caller never gets a partly filled
 * instance.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemHistoryItemBinding implements ViewBinding {
  /**
   * Top view of the item layout; getRoot returns it and all public fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View d1;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  private ItemHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull View d1,
      @NonNull ImageView icon, @NonNull ImageView ivVip, @NonNull TextView tvRecommend,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.d1 = d1;
    this.icon = icon;
    this.ivVip = ivVip;
    this.tvRecommend = tvRecommend;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into layout params and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the parent only informs layout params; attachToParent
    // true then calls addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Seven ids are checked from d1 to view_bg; the first null ends the block, so with ivVip and
    // view_bg both missing the message names ivVip.
    missingId: {
      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs a ConstraintLayout top view
      // or throws ClassCastException.
      return new ItemHistoryItemBinding((ConstraintLayout) rootView, d1, icon, ivVip, tvRecommend,
          tvTips, tvTitle, viewBg);
    }
    // The full resource name, such as com.mirevel.baiguotong:id/tv_tips, is put in the message to
    // show which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
