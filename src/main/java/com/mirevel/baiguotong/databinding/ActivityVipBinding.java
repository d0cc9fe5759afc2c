/*
 * Wraps the activity_vip layout, which has fifteen required child views: eight TextViews, three
 * ImageViews, a CheckBox, two RecyclerViews and a ConstraintLayout Group. inflate builds the tree
 * and calls bind. bind searches the children in a fixed order and constructs the binding only when
 * every lookup succeeds; the first failing id ends the search and is reported by name. The private
 * constructor assigns each field once, so callers get a fixed set of references tied to one
 * inflated root.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bntSub;

  /**
   * cbAgreement is typed as a TextView; the only CheckBox in this binding is checkBox.
   */
  @NonNull
  public final TextView cbAgreement;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final RecyclerView rvVipPack;

  @NonNull
  public final TextView tvRenewalTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSvip;

  @NonNull
  public final TextView tvTitleVip;

  @NonNull
  public final TextView tvVipHead;

  @NonNull
  public final TextView tvVipTip;

  /**
   * A Group is a ConstraintLayout helper view that refers to other views by id, but it sits in the
   * hierarchy itself, so it is looked up and required like the other children.
   */
  @NonNull
  public final Group twoTitlesGroup;

  @NonNull
  public final ImageView vipCardR;

  /**
   * Only stores references. Every null check happens in bind before this is reached, which is why
   * all parameters can be non-null.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bntSub,
      @NonNull TextView cbAgreement, @NonNull CheckBox checkBox, @NonNull ImageView ivBack,
      @NonNull ImageView ivCardBg, @NonNull RecyclerView rvRights, @NonNull RecyclerView rvVipPack,
      @NonNull TextView tvRenewalTip, @NonNull TextView tvTitle, @NonNull TextView tvTitleSvip,
      @NonNull TextView tvTitleVip, @NonNull TextView tvVipHead, @NonNull TextView tvVipTip,
      @NonNull Group twoTitlesGroup, @NonNull ImageView vipCardR) {
    this.rootView = rootView;
    this.bntSub = bntSub;
    this.cbAgreement = cbAgreement;
    this.checkBox = checkBox;
    this.ivBack = ivBack;
    this.ivCardBg = ivCardBg;
    this.rvRights = rvRights;
    this.rvVipPack = rvVipPack;
    this.tvRenewalTip = tvRenewalTip;
    this.tvTitle = tvTitle;
    this.tvTitleSvip = tvTitleSvip;
    this.tvTitleVip = tvTitleVip;
    this.tvVipHead = tvVipHead;
    this.tvVipTip = tvVipTip;
    this.twoTitlesGroup = twoTitlesGroup;
    this.vipCardR = vipCardR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching is done separately and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. If both rv_rights and tv_title are absent,
    // id holds rv_rights at the break, and only that name is reported.
    missingId: {
      id = R.id.bnt_sub;
      TextView bntSub = ViewBindings.findChildViewById(rootView, id);
      if (bntSub == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      TextView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_card_bg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.rv_rights;
      RecyclerView rvRights = ViewBindings.findChildViewById(rootView, id);
      if (rvRights == null) {
        break missingId;
      }

      id = R.id.rv_vip_pack;
      RecyclerView rvVipPack = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPack == null) {
        break missingId;
      }

      id = R.id.tv_renewal_tip;
      TextView tvRenewalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_svip;
      TextView tvTitleSvip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSvip == null) {
        break missingId;
      }

      id = R.id.tv_title_vip;
      TextView tvTitleVip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_head;
      TextView tvVipHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHead == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.two_titles_group;
      Group twoTitlesGroup = ViewBindings.findChildViewById(rootView, id);
      if (twoTitlesGroup == null) {
        break missingId;
      }

      id = R.id.vip_card_r;
      ImageView vipCardR = ViewBindings.findChildViewById(rootView, id);
      if (vipCardR == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityVipBinding((ConstraintLayout) rootView, bntSub, cbAgreement, checkBox,
          ivBack, ivCardBg, rvRights, rvVipPack, tvRenewalTip, tvTitle, tvTitleSvip, tvTitleVip,
          tvVipHead, tvVipTip, twoTitlesGroup, vipCardR);
    }
    // Resolves whichever id caused the break into its resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
