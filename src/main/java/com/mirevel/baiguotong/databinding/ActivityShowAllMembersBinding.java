/*
 * Maps the activity_show_all_members layout onto an EditText and a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which looks up both
 * children by id. The binding is built only when both exist; the first absent one is reported by
 * resource name in a NullPointerException.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityShowAllMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ActivityShowAllMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchProduct, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.etSearchProduct = etSearchProduct;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAllMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAllMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for the root's layout params; the view joins parent solely through
    // the addView call, when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_all_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAllMembersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // et_search_product is checked before mRecyclerView, so a layout missing both names
    // et_search_product in the exception.
    missingId: {
      id = R.id.et_search_product;
      EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivityShowAllMembersBinding((ConstraintLayout) rootView, etSearchProduct,
          mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
