/*
 * Binds one inflated item_simultaneous_msg_app layout to typed view references. inflate builds the
 * view tree and hands its root to bind, which looks up nine child views by id in a fixed order. If
 * all of them are present, bind passes them with the root to the private constructor. Callers then
 * reach the root through getRoot and the children through the public final fields, so the layout
 * is searched only once per binding instance.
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

/**
 * All fields are assigned once in the constructor and are final, so a binding stays tied to the
 * exact views found when bind created it.
 */
public final class ItemSimultaneousMsgAppBinding implements ViewBinding {
  /**
   * The root of the inflated item; it is the view passed to bind, cast to ConstraintLayout, and
   * getRoot returns it.
   */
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

  private ItemSimultaneousMsgAppBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ItemSimultaneousMsgAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets none of the layout_* params a
    // container would supply, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimultaneousMsgAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so parent only supplies layout params for the root;
    // attaching is done separately below, which keeps root rather than parent as the view that
    // bind receives.
    View root = inflater.inflate(R.layout.item_simultaneous_msg_app, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimultaneousMsgAppBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Each step sets id before its lookup, and checks run in declaration order, so if img_copy and
    // img_share are both absent the error names img_copy.
    missingId: {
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

      id = R.id.tv_reverseTranslate;
      TextView tvReverseTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvReverseTranslate == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. The cast requires the layout root to
      // be a ConstraintLayout; any other root type throws ClassCastException instead of the
      // missing-view error.
      return new ItemSimultaneousMsgAppBinding((ConstraintLayout) rootView, imgCopy, imgEnlarge,
          imgModify, imgPlayer, imgShare, sourceText, targetText, targetText2, tvReverseTranslate);
    }
    // getResourceName maps the int id back to its full name, for example
    // com.mirevel.baiguotong:id/img_copy, which makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
