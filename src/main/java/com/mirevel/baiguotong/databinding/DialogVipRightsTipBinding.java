/*
 * Holds typed references to the views of the dialog_vip_rights_tip layout: three TextViews used as
 * buttons or labels, three ImageViews, a RecyclerView and two more TextViews under a FrameLayout
 * root. Inflation in either overload ends in bind, which finds each of the nine views by id and
 * throws naming the first id it cannot find. Callers keep the returned binding and reach views
 * through its final fields, so lookups happen once per inflated tree.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class DialogVipRightsTipBinding implements ViewBinding {
  /**
   * Root view exposed through getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView ivBBg;

  @NonNull
  public final ImageView ivCardBg;

  /**
   * Only the view is bound here; nothing in this class gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVipHead;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final ImageView vipCardR;

  private DialogVipRightsTipBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnRight, @NonNull ImageView ivBBg, @NonNull ImageView ivCardBg,
      @NonNull RecyclerView rvRights, @NonNull TextView tvContent, @NonNull TextView tvVipHead,
      @NonNull TextView tvVipTip, @NonNull ImageView vipCardR) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRight = btnRight;
    this.ivBBg = ivBBg;
    this.ivCardBg = ivCardBg;
    this.rvRights = rvRights;
    this.tvContent = tvContent;
    this.tvVipHead = tvVipHead;
    this.tvVipTip = tvVipTip;
    this.vipCardR = vipCardR;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipRightsTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipRightsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the return value is always the layout's root; addView attaches
    // it afterwards when asked, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_vip_rights_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipRightsTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are sought in the order written, with id updated before each search, so a break
    // carries the failing id out of the block. For example, if btn_cancel, btn_right and iv_b_bg
    // resolve but iv_card_bg does not, the exception names R.id.iv_card_bg and the later six are
    // never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_b_bg;
      ImageView ivBBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBBg == null) {
        break missingId;
      }

      id = R.id.iv_card_bg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.rv_rights;
      // Typed lookup: a view under rv_rights that is not a RecyclerView fails with
      // ClassCastException rather than returning null.
      RecyclerView rvRights = ViewBindings.findChildViewById(rootView, id);
      if (rvRights == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.vip_card_r;
      ImageView vipCardR = ViewBindings.findChildViewById(rootView, id);
      if (vipCardR == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast throws ClassCastException if rootView is not a
      // FrameLayout.
      return new DialogVipRightsTipBinding((FrameLayout) rootView, btnCancel, btnRight, ivBBg,
          ivCardBg, rvRights, tvContent, tvVipHead, tvVipTip, vipCardR);
    }
    // Only a break reaches this point; the id's resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
