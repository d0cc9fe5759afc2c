/*
 * Wraps the activity_exchange_card layout, holding a Button btnRecharge, an EditText edit and a
 * RecyclerView rcv with the ConstraintLayout root. Callers either inflate a new tree or bind an
 * existing one. bind finds the three children by ID in order and, if any is missing, throws an
 * exception naming the first absent one.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityExchangeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final EditText edit;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Private, so no instance exists with an unchecked or null view.
   */
  private ActivityExchangeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRecharge, @NonNull EditText edit, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.edit = edit;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it here when asked, before bind runs, and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_exchange_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // If btnRecharge and edit are present but rcv is not, id equals R.id.rcv on the break and
      // the exception names rcv.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      return new ActivityExchangeCardBinding((ConstraintLayout) rootView, btnRecharge, edit, rcv);
    }
    // Built only after a break, from the ID of the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
