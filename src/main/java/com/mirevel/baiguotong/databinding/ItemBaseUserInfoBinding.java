/*
 * Gives typed access to the item_base_user_info layout: a ConstraintLayout holding a header image
 * and nine text views. Callers either inflate the layout through one of the inflate overloads,
 * which then call bind, or call bind on a root they already have. bind looks up all ten children
 * in declaration order. It constructs the binding only if every lookup succeeds. Otherwise the
 * labelled block exits early and a NullPointerException reports the resource name of the first
 * child it could not find.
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

public final class ItemBaseUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvCollectState;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoNameContent;

  @NonNull
  public final TextView tvInfoNameInventory;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvPurposeInventory;

  @NonNull
  public final TextView tvScenario;

  @NonNull
  public final TextView tvScenarioContent;

  /**
   * Reachable only from bind, so every field is set from a view that bind confirmed exists.
   */
  private ItemBaseUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader,
      @NonNull TextView tvCheckMore, @NonNull TextView tvCollectState,
      @NonNull TextView tvInfoName, @NonNull TextView tvInfoNameContent,
      @NonNull TextView tvInfoNameInventory, @NonNull TextView tvPurpose,
      @NonNull TextView tvPurposeInventory, @NonNull TextView tvScenario,
      @NonNull TextView tvScenarioContent) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvCheckMore = tvCheckMore;
    this.tvCollectState = tvCollectState;
    this.tvInfoName = tvInfoName;
    this.tvInfoNameContent = tvInfoNameContent;
    this.tvInfoNameInventory = tvInfoNameInventory;
    this.tvPurpose = tvPurpose;
    this.tvPurposeInventory = tvPurposeInventory;
    this.tvScenario = tvScenario;
    this.tvScenarioContent = tvScenarioContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that inflate created or that bind received, so adding it to a container
    // shows the whole item.
    return rootView;
  }

  @NonNull
  public static ItemBaseUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the result is a detached root without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the view returned here is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_base_user_info, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the failing view; for
    // example, if the first five views are found and tvInfoNameInventory is not, id equals
    // R.id.tvInfoNameInventory.
    missingId: {
      // Lookups run from ivHeader through tvScenarioContent, so if several views are missing only
      // the earliest in this order appears in the error, and a layout that lacks several may need
      // repeated runs to reveal them all.
      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvCheckMore;
      TextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tvCollectState;
      TextView tvCollectState = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectState == null) {
        break missingId;
      }

      id = R.id.tvInfoName;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tvInfoNameContent;
      TextView tvInfoNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNameContent == null) {
        break missingId;
      }

      id = R.id.tvInfoNameInventory;
      TextView tvInfoNameInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNameInventory == null) {
        break missingId;
      }

      id = R.id.tvPurpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tvPurposeInventory;
      TextView tvPurposeInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeInventory == null) {
        break missingId;
      }

      id = R.id.tvScenario;
      TextView tvScenario = ViewBindings.findChildViewById(rootView, id);
      if (tvScenario == null) {
        break missingId;
      }

      id = R.id.tvScenarioContent;
      TextView tvScenarioContent = ViewBindings.findChildViewById(rootView, id);
      if (tvScenarioContent == null) {
        break missingId;
      }

      // The cast happens only after all ten lookups succeed, so a wrongly typed root surfaces as
      // ClassCastException only in that case.
      return new ItemBaseUserInfoBinding((ConstraintLayout) rootView, ivHeader, tvCheckMore,
          tvCollectState, tvInfoName, tvInfoNameContent, tvInfoNameInventory, tvPurpose,
          tvPurposeInventory, tvScenario, tvScenarioContent);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
