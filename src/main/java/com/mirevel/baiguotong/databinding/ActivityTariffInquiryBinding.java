/*
 * Binds the activity_tariff_inquiry layout, whose root must be a ConstraintLayout, to an object
 * exposing its one RecyclerView. inflate builds the tree, and bind looks up mRcv, throwing with
 * that id's name if it is absent.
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

public final class ActivityTariffInquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRcv;

  /**
   * Private; only bind constructs it, once mRcv is known to be non-null.
   */
  private ActivityTariffInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRcv) {
    this.rootView = rootView;
    this.mRcv = mRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTariffInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTariffInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent set layout parameters; attaching happens below
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tariff_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTariffInquiryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block can exit only from the mRcv check, so id at the
    // throw below is always R.id.mRcv.
    missingId: {
      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      return new ActivityTariffInquiryBinding((ConstraintLayout) rootView, mRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
