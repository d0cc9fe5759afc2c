/*
 * Binds the fragment_user_same layout to sixteen typed fields. Both inflate overloads pass the
 * inflated tree to bind. bind resolves fourteen child views by id and stores them with the root in
 * one holder whose fields are all non-null. drawerLayout is not looked up; it is the root view
 * itself, so drawerLayout and getRoot return the same ConstraintLayout. A missing id stops bind at
 * the first absent view in lookup order and raises a NullPointerException naming it.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class FragmentUserSameBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It holds the same instance as drawerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout c2;

  /**
   * Set from the root by a cast in bind, not found by id. Changing the layout root's type
   * therefore breaks this field as well as rootView.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final ShapeableImageView floatImg;

  @NonNull
  public final RecyclerView flowLayout;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ShapeableImageView ivSame;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView sameText;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView userSettings;

  /**
   * Private, so only bind can build an instance, and only after every lookup passed its null
   * check.
   */
  private FragmentUserSameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout c2, @NonNull ConstraintLayout drawerLayout,
      @NonNull ShapeableImageView floatImg, @NonNull RecyclerView flowLayout,
      @NonNull ImageView imgStart, @NonNull ImageView ivMenu, @NonNull ShapeableImageView ivSame,
      @NonNull ImageView ivSwitch, @NonNull TextView sameText, @NonNull TextView textStart,
      @NonNull TextView tvCustomer, @NonNull TextView tvFrom, @NonNull TextView tvTo,
      @NonNull TextView tvType, @NonNull TextView userSettings) {
    this.rootView = rootView;
    this.c2 = c2;
    this.drawerLayout = drawerLayout;
    this.floatImg = floatImg;
    this.flowLayout = flowLayout;
    this.imgStart = imgStart;
    this.ivMenu = ivMenu;
    this.ivSame = ivSame;
    this.ivSwitch = ivSwitch;
    this.sameText = sameText;
    this.textStart = textStart;
    this.tvCustomer = tvCustomer;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
    this.tvType = tvType;
    this.userSettings = userSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout_* attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent. The root still
    // gets layout params from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_user_same, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so at a break it names the view just missed. With both tv_from
    // and tv_to absent, tv_from is reported because it is looked up first.
    missingId: {
      id = R.id.c2;
      ConstraintLayout c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      // No lookup and no id update for this field. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException before any later view is checked, even when floatImg is
      // also absent.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.floatImg;
      // The found view is cast to ShapeableImageView on assignment. A plain ImageView with this id
      // throws ClassCastException rather than being treated as missing.
      ShapeableImageView floatImg = ViewBindings.findChildViewById(rootView, id);
      if (floatImg == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      RecyclerView flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_same;
      ShapeableImageView ivSame = ViewBindings.findChildViewById(rootView, id);
      if (ivSame == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.same_text;
      TextView sameText = ViewBindings.findChildViewById(rootView, id);
      if (sameText == null) {
        break missingId;
      }

      id = R.id.text_start;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.user_settings;
      TextView userSettings = ViewBindings.findChildViewById(rootView, id);
      if (userSettings == null) {
        break missingId;
      }

      // This repeats the root cast done for drawerLayout. It cannot fail at this point, because
      // that earlier cast already succeeded.
      return new FragmentUserSameBinding((ConstraintLayout) rootView, c2, drawerLayout, floatImg,
          flowLayout, imgStart, ivMenu, ivSame, ivSwitch, sameText, textStart, tvCustomer, tvFrom,
          tvTo, tvType, userSettings);
    }
    // Converts the failing int id into its full resource name, such as one ending in
    // id/user_settings, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
