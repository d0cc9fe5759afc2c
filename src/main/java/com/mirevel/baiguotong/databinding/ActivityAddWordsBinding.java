/*
 * Binds the activity_add_words layout to typed references. inflate builds the view tree from
 * R.layout.activity_add_words and hands its root to bind. bind finds eleven child views by id and
 * passes them, with the root, to the private constructor. Every public field is final and is set
 * only there, so each reference in a binding points at a view from the same tree. bind can also be
 * called directly on a tree inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityAddWordsBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed through getRoot, so callers receive it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final Layer layerLanguage;

  @NonNull
  public final TextView tipFrom;

  @NonNull
  public final TextView tipTo;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAsrFrom;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTo;

  /**
   * Reached only from bind, after every lookup has returned non-null, which is what backs the
   * NonNull marks on the fields.
   */
  private ActivityAddWordsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etFrom,
      @NonNull EditText etTo, @NonNull ImageView ivSwitch, @NonNull Layer layerLanguage,
      @NonNull TextView tipFrom, @NonNull TextView tipTo, @NonNull TextView tvAdd,
      @NonNull TextView tvAsrFrom, @NonNull TextView tvFrom, @NonNull TextView tvTips,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.ivSwitch = ivSwitch;
    this.layerLanguage = layerLanguage;
    this.tipFrom = tipFrom;
    this.tipTo = tipTo;
    this.tvAdd = tvAdd;
    this.tvAsrFrom = tvAsrFrom;
    this.tvFrom = tvFrom;
    this.tvTips = tvTips;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent: the root's layout params are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind receives the layout's own root rather than
    // the parent. parent is still passed so that it supplies the root's layout params. When
    // attachToParent is true, the root is added by hand afterwards, so parent must be non-null in
    // that case or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWordsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id in id first and breaks out of the labeled block if the lookup fails,
    // so after the block id names exactly the absent view. For example, if et_from and et_to are
    // found but iv_switch is not, the block is left with id equal to R.id.iv_switch, and the later
    // ids are never tried.
    missingId: {
      id = R.id.et_from;
      EditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.et_to;
      EditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layer_language;
      Layer layerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layerLanguage == null) {
        break missingId;
      }

      id = R.id.tip_from;
      TextView tipFrom = ViewBindings.findChildViewById(rootView, id);
      if (tipFrom == null) {
        break missingId;
      }

      id = R.id.tip_to;
      TextView tipTo = ViewBindings.findChildViewById(rootView, id);
      if (tipTo == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_asrFrom;
      TextView tvAsrFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrFrom == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityAddWordsBinding((ConstraintLayout) rootView, etFrom, etTo, ivSwitch,
          layerLanguage, tipFrom, tipTo, tvAdd, tvAsrFrom, tvFrom, tvTips, tvTo);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so the
    // message ends in something like id/iv_switch rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
