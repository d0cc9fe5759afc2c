/*
 * Gives typed access to the four child views of the activity_hardware_pairing layout under its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind can
 * also be called on a tree inflated elsewhere. It finds each required child by id and builds the
 * instance only if all of them are present; otherwise it throws, naming the first absent id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityHardwarePairingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final ImageView ivPairingTag;

  @NonNull
  public final EditText orderId;

  @NonNull
  public final TextView tvExpan;

  private ActivityHardwarePairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRecharge, @NonNull ImageView ivPairingTag, @NonNull EditText orderId,
      @NonNull TextView tvExpan) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ivPairingTag = ivPairingTag;
    this.orderId = orderId;
    this.tvExpan = tvExpan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHardwarePairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHardwarePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is done by addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_hardware_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHardwarePairingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.ivPairingTag;
      ImageView ivPairingTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPairingTag == null) {
        break missingId;
      }

      id = R.id.orderId;
      EditText orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.tvExpan;
      TextView tvExpan = ViewBindings.findChildViewById(rootView, id);
      if (tvExpan == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new ActivityHardwarePairingBinding((ConstraintLayout) rootView, btnRecharge,
          ivPairingTag, orderId, tvExpan);
    }
    // Only a break reaches here, so id holds the lookup that failed. If btn_recharge is found but
    // ivPairingTag is not, the message names ivPairingTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
