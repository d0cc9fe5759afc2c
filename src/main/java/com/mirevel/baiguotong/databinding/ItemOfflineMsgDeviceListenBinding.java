/*
 * Connects the item_offline_msg_device_listen layout to typed fields for five image controls
 * (copy, enlarge, modify, player, share) and four text views: source, two targets and a reverse
 * translation. It uses the same field set and lookup order as the app message item, but inflates a
 * different layout resource. The inflate overloads build the tree and hand it to bind. bind either
 * returns a holder with every view present or throws on the first absent id, and the fields stay
 * bound to that one tree.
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

public final class ItemOfflineMsgDeviceListenBinding implements ViewBinding {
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
   * Reached only from bind, after all nine views were found, so no field is ever null.
   */
  private ItemOfflineMsgDeviceListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCopy, @NonNull ImageView imgEnlarge, @NonNull ImageView imgModify,
      @NonNull ImageView imgPlayer, @NonNull ImageView imgShare, @NonNull TextView sourceText,
      @NonNull TextView targetText, @NonNull TextView targetText2,
      @NonNull TextView tvReverseTranslate) {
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
    // Gives back the ConstraintLayout root that bind received, for adding to a container.
    return rootView;
  }

  @NonNull
  public static ItemOfflineMsgDeviceListenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineMsgDeviceListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but does not attach. Attaching happens only if
    // attachToParent is true, and then parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_offline_msg_device_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineMsgDeviceListenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The nine checks run in declaration order. A later miss discards the views already found, and
    // only the first missing id is reported.
    missingId: {
      // Setting id before each lookup is what lets the code after the block know which view
      // failed.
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

      // Once tv_reverseTranslate resolves, all required ids are present and the holder can be
      // built.
      id = R.id.tv_reverseTranslate;
      TextView tvReverseTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvReverseTranslate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // instead of the missing-view message.
      return new ItemOfflineMsgDeviceListenBinding((ConstraintLayout) rootView, imgCopy, imgEnlarge,
          imgModify, imgPlayer, imgShare, sourceText, targetText, targetText2, tvReverseTranslate);
    }
    // Builds the full package:type/entry name of the failing id. For example, if img_share is the
    // first absent view, the message ends with ":id/img_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
