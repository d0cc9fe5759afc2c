/*
 * Connects the item_offline_msg_app layout to typed fields: five image buttons (copy, enlarge,
 * modify, player, share) and four text views for source, two targets and a reverse translation.
 * The inflate overloads create the view tree and always finish in bind. bind resolves the nine ids
 * in a fixed order and either returns a fully populated holder or throws naming the first id it
 * could not find. The holder's fields are final, so a binding stays tied to the one view tree it
 * was built from.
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

public final class ItemOfflineMsgAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgEnlarge;

  @NonNull
  public final ImageView imgModify;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView targetText2;

  @NonNull
  public final TextView tvReverseTranslate;

  /**
   * Private, so instances come only from bind, which has already checked that all nine views
   * exist.
   */
  private ItemOfflineMsgAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCopy,
      @NonNull ImageView imgEnlarge, @NonNull ImageView imgModify, @NonNull ImageView imgPlayer,
      @NonNull ImageView imgShare, @NonNull TextView sourceText, @NonNull TextView targetText,
      @NonNull TextView targetText2, @NonNull TextView tvReverseTranslate) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.imgEnlarge = imgEnlarge;
    this.imgModify = imgModify;
    this.imgPlayer = imgPlayer;
    this.imgShare = imgShare;
    this.sourceText = sourceText;
    this.targetText = targetText;
    this.targetText2 = targetText2;
    this.tvReverseTranslate = tvReverseTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given; it is the view to hand to a list or
    // parent container.
    return rootView;
  }

  @NonNull
  public static ItemOfflineMsgAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is then built without parent layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineMsgAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater never attaches. That keeps the add
    // under caller control, and a true flag with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_offline_msg_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineMsgAppBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, img_copy first and tv_reverseTranslate last. Views found before
    // a failing one are simply dropped.
    missingId: {
      // id is reassigned before every lookup, so when a check breaks out it still holds the id
      // that failed.
      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_enlarge;
      ImageView imgEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (imgEnlarge == null) {
        break missingId;
      }

      id = R.id.img_modify;
      ImageView imgModify = ViewBindings.findChildViewById(rootView, id);
      if (imgModify == null) {
        break missingId;
      }

      id = R.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.target_text;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.target_text2;
      TextView targetText2 = ViewBindings.findChildViewById(rootView, id);
      if (targetText2 == null) {
        break missingId;
      }

      // Passing this last check means every one of the nine ids resolved under the root.
      id = R.id.tv_reverseTranslate;
      TextView tvReverseTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvReverseTranslate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException rather
      // than the missing-view error.
      return new ItemOfflineMsgAppBinding((ConstraintLayout) rootView, imgCopy, imgEnlarge,
          imgModify, imgPlayer, imgShare, sourceText, targetText, targetText2, tvReverseTranslate);
    }
    // Turns the failing id into its full resource name, for example a name ending in
    // ":id/target_text2" when only targetText2 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
