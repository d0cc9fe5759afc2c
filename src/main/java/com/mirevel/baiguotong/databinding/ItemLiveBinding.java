/*
 * Binds the live item, exposing three text views (tv_en, tv_source, tv_translation). The root is
 * exposed both through getRoot and through the public root field. The inflate overloads produce
 * the view and call bind. bind casts the root first, then finds each text view and throws on the
 * first one that is absent.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTranslation;

  private ItemLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull TextView tvEn, @NonNull TextView tvSource, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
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
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false to receive the item root. A true flag adds it by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before missing children are checked. No break comes before id is first assigned.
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

      return new ItemLiveBinding((ConstraintLayout) rootView, root, tvEn, tvSource, tvTranslation);
    }
    // Every path here comes from a break, so id holds the id of the text view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
