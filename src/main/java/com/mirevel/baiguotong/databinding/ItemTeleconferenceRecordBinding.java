/*
 * Gives typed access to the views of the item_teleconference_record layout, so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up each child by id in a fixed order, stops
 * at the first one it cannot find, and throws with that view's resource name. On success, the
 * constructor sets every reference once and the object holds no other state.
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

public final class ItemTeleconferenceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSummarize;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView historyMore;

  @NonNull
  public final ImageView ivSelected;

  /**
   * This is the same object as the root view, because bind casts the root instead of searching for
   * a child, so rootItem and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLan;

  @NonNull
  public final TextView tvType;

  private ItemTeleconferenceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSummarize, @NonNull View divider, @NonNull ImageView historyMore,
      @NonNull ImageView ivSelected, @NonNull ConstraintLayout rootItem,
      @NonNull TextView tvCreateTime, @NonNull TextView tvLan, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSummarize = btnSummarize;
    this.divider = divider;
    this.historyMore = historyMore;
    this.ivSelected = ivSelected;
    this.rootItem = rootItem;
    this.tvCreateTime = tvCreateTime;
    this.tvLan = tvLan;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeleconferenceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach means the root gets no layout params from a parent,
    // so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeleconferenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attach is
    // false so the inflater does not add it; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_teleconference_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeleconferenceRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block past the return and falls to the throw, with id still holding
    // the last id tried. For example, if btn_summarize is found but divider is absent, id equals
    // R.id.divider when the break fires, so the message names divider.
    missingId: {
      id = R.id.btn_summarize;
      TextView btnSummarize = ViewBindings.findChildViewById(rootView, id);
      if (btnSummarize == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.history_more;
      ImageView historyMore = ViewBindings.findChildViewById(rootView, id);
      if (historyMore == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot take the missing-id path. A root that is not a
      // ConstraintLayout fails with ClassCastException instead.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_lan;
      TextView tvLan = ViewBindings.findChildViewById(rootView, id);
      if (tvLan == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemTeleconferenceRecordBinding((ConstraintLayout) rootView, btnSummarize, divider,
          historyMore, ivSelected, rootItem, tvCreateTime, tvLan, tvType);
    }
    // This is reached only through a break. getResourceName turns the int id into a readable
    // "package:type/name" string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
