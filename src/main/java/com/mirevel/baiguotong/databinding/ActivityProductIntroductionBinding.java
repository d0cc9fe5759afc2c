/*
 * Gives typed access to the product introduction layout, whose root is a ConstraintLayout holding
 * one required RecyclerView. inflate creates the layout and calls bind. bind finds the list by ID
 * and builds the binding, or throws NullPointerException naming the ID if it is absent.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityProductIntroductionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rcv;

  private ActivityProductIntroductionBinding(ConstraintLayout rootView, RecyclerView rcv) {
    this.rootView = rootView;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout parameters, and addView
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductIntroductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityProductIntroductionBinding((ConstraintLayout) rootView, rcv);
    }
    // Reached only through the break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
