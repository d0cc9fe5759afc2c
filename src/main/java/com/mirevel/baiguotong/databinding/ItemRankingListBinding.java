/*
 * Binds one item_ranking_list row under a ConstraintLayout root, exposing a divider and three text
 * views. inflate builds the tree and hands its root to bind. bind resolves divider, tv_content,
 * tv_point and tv_timeStamp in that order. It constructs the binding only if all four are found,
 * and otherwise throws a NullPointerException with the first missing view's resource name.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemRankingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so the layout element with this id may be any View type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTimeStamp;

  private ItemRankingListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvContent, @NonNull TextView tvPoint, @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvContent = tvContent;
    this.tvPoint = tvPoint;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only provides layout params. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the lookup that returned
    // null.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The id R.id.tv_timeStamp mixes cases, unlike the other ids here. A layout declaring
      // tv_time_stamp would fail at this step.
      id = R.id.tv_timeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; the child lookups do not
      // check the root's type.
      return new ItemRankingListBinding((ConstraintLayout) rootView, divider, tvContent, tvPoint,
          tvTimeStamp);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
