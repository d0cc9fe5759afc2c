/*
 * Gives typed access to the views of the item_tws_translate layout, including a nested
 * RecyclerView, under a ConstraintLayout root. Both inflate overloads end in bind, which resolves
 * six children in order and also casts the root for the public root field. The first absent child
 * stops the sequence and causes a NullPointerException naming its id, so a returned binding holds
 * no null views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemTwsTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLabel;

  /**
   * This is the nested list inside the item, looked up like the other children. Its adapter and
   * layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rcvChild;

  /**
   * This is the same object as the private rootView and the value returned by getRoot(), because
   * bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTranslation;

  private ItemTwsTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivLabel, @NonNull RecyclerView rcvChild, @NonNull ConstraintLayout root,
      @NonNull TextView tvEn, @NonNull TextView tvSource, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivLabel = ivLabel;
    this.rcvChild = rcvChild;
    this.root = root;
    this.tvEn = tvEn;
    this.tvSource = tvSource;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwsTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwsTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens explicitly below, if requested.
    View root = inflater.inflate(R.layout.item_tws_translate, parent, false);
    // A true attachToParent requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwsTranslateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup, so a break passes the failing id to the throw. For
    // example, if divider and ivLabel are found but rcvChild is not, id equals R.id.rcvChild, and
    // tv_en onward are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.rcvChild;
      RecyclerView rcvChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvChild == null) {
        break missingId;
      }

      // The root is cast instead of being looked up, so this step cannot take the missing-id path.
      // A root of another type throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // The root is passed twice in this call: once as rootView and once as root.
      return new ItemTwsTranslateBinding((ConstraintLayout) rootView, divider, ivLabel, rcvChild,
          root, tvEn, tvSource, tvTranslation);
    }
    // This runs only after a break. getResourceName turns the stored id into a "package:type/name"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
