/*
 * Connects the item_offline_translate layout to typed fields for a divider, source text and
 * translation text, plus the root exposed twice. The inflate overloads build the tree and pass it
 * to bind. bind resolves the three child ids in order and throws naming the first missing one;
 * otherwise it returns a holder whose fields never change.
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

public final class ItemOfflineTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The same object as rootView, exposed publicly under this name. It needs no lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Only bind calls this, passing the root both as rootView and as root.
   */
  private ItemOfflineTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout root, @NonNull TextView tvSource,
      @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.divider = divider;
    this.root = root;
    this.tvSource = tvSource;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but does not attach; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_offline_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineTranslateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each check sets id first, so a break leaves id on the failing view: divider, tv_source or
    // tv_translation, in that order.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast, not searched, so no id is set for it and a failure here is a
      // ClassCastException rather than a missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      return new ItemOfflineTranslateBinding((ConstraintLayout) rootView, divider, root, tvSource,
          tvTranslation);
    }
    // The message ends with the full id name, for example ":id/tv_translation" when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
