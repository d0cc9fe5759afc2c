/*
 * Wraps the activity_extend_make_money layout, exposing three BLTextView fields and an ImageView
 * ivMessage beside the ConstraintLayout root. Both inflate overloads end in bind. bind finds the
 * four children by ID in declaration order and constructs the holder only when every one exists;
 * otherwise it throws with the first missing ID's name.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.mirevel.baiguotong.R;

public final class ActivityExtendMakeMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BLTextView comes from the com.noober.background library. The lookup casts the found view to
   * it, so a view of another class under R.id.btvDistributor fails with a ClassCastException.
   */
  @NonNull
  public final BLTextView btvDistributor;

  @NonNull
  public final BLTextView btvExtendAmbassador;

  @NonNull
  public final BLTextView btvInviteGoodGift;

  @NonNull
  public final ImageView ivMessage;

  /**
   * Private; only bind supplies these arguments, each already checked for null.
   */
  private ActivityExtendMakeMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btvDistributor, @NonNull BLTextView btvExtendAmbassador,
      @NonNull BLTextView btvInviteGoodGift, @NonNull ImageView ivMessage) {
    this.rootView = rootView;
    this.btvDistributor = btvDistributor;
    this.btvExtendAmbassador = btvExtendAmbassador;
    this.btvInviteGoodGift = btvInviteGoodGift;
    this.ivMessage = ivMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtendMakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is asked not to attach, so parent only shapes layout parameters. When
   * attachToParent is true the parent must be non-null, since addView is called on it directly
   * before bind.
   */
  @NonNull
  public static ActivityExtendMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_extend_make_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtendMakeMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found: with only iv_message missing, the message reports R.id.iv_message.
    missingId: {
      id = R.id.btvDistributor;
      BLTextView btvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (btvDistributor == null) {
        break missingId;
      }

      id = R.id.btvExtendAmbassador;
      BLTextView btvExtendAmbassador = ViewBindings.findChildViewById(rootView, id);
      if (btvExtendAmbassador == null) {
        break missingId;
      }

      id = R.id.btvInviteGoodGift;
      BLTextView btvInviteGoodGift = ViewBindings.findChildViewById(rootView, id);
      if (btvInviteGoodGift == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      return new ActivityExtendMakeMoneyBinding((ConstraintLayout) rootView, btvDistributor,
          btvExtendAmbassador, btvInviteGoodGift, ivMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
