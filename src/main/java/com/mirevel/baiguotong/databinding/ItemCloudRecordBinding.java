/*
 * Binds layout item_cloud_record to eight view fields next to its ConstraintLayout root: seven
 * children found by id, plus rootItem, which is the root itself. inflate creates the tree and
 * calls bind. bind resolves btn_summarize, divider, history_more, iv_selected, tv_createTime,
 * tv_lan and tv_type in that order before constructing, so no field is ever null. The first id not
 * found ends binding with a NullPointerException naming it, and a root that is not a
 * ConstraintLayout fails the cast with ClassCastException.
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

public final class ItemCloudRecordBinding implements ViewBinding {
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
   * Holds the same object as rootView, so it refers to the whole item and not to any child.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLan;

  @NonNull
  public final TextView tvType;

  private ItemCloudRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCloudRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches below only when asked. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_cloud_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup and skips to the error path. If btn_summarize is
    // absent, the message names it regardless of later views.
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

      // No lookup is needed because the root is reused. id is not reassigned here, but that cannot
      // misreport anything, since this step never breaks.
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

      // rootItem and the first argument are the same reference, both cast from rootView.
      return new ItemCloudRecordBinding((ConstraintLayout) rootView, btnSummarize, divider,
          historyMore, ivSelected, rootItem, tvCreateTime, tvLan, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
