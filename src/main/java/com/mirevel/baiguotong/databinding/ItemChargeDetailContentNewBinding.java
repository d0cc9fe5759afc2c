/*
 * Gives typed access to the item_charge_detail_content_new layout: a ConstraintLayout root with a
 * divider View and four TextViews, under the same IDs as the other charge-detail content items.
 * inflate builds the tree and passes its root to bind. bind looks up the five children in field
 * order, then either calls the private constructor or throws a NullPointerException naming the
 * first missing ID. A successful binding holds no null field.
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

public final class ItemChargeDetailContentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeStamp;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private ItemChargeDetailContentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvContent, @NonNull TextView tvPoint,
      @NonNull TextView tvStatus, @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvContent = tvContent;
    this.tvPoint = tvPoint;
    this.tvStatus = tvStatus;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeDetailContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeDetailContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent, when given, only shapes the root's layout parameters, and
    // attachToParent requires that parent be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_charge_detail_content_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeDetailContentNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Because id is set before each lookup, the label break carries out the first absent ID. For
    // example, with only tv_timeStamp missing, four views are found and id ends as
    // R.id.tv_timeStamp.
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_timeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new ItemChargeDetailContentNewBinding((ConstraintLayout) rootView, divider, tvContent,
          tvPoint, tvStatus, tvTimeStamp);
    }
    // Reports the resource name, not the raw integer, for the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
