/*
 * Holds typed references to the children of the fragment_mine layout, whose root is a
 * ConstraintLayout. Both inflate overloads create that tree and pass it to bind. bind finds
 * twenty-one child views by ID in a fixed sequence. If any is missing, bind stops at the first gap
 * and throws a NullPointerException carrying that view's resource name. Otherwise bind casts the
 * root and passes every view to the private constructor, which stores each in a final field.
 * getRoot then returns the root.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * bind sets this by casting the incoming View, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyVip;

  /**
   * A ConstraintLayout Group helper, stored like the other children.
   */
  @NonNull
  public final Group groupVip;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView ivVipLogo;

  /**
   * A nested ConstraintLayout inside the root, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout loginOut;

  /**
   * Material's ShapeableImageView. The lookup's generic return type is cast to this class, so the
   * layout must declare it with this type.
   */
  @NonNull
  public final ShapeableImageView minImg;

  @NonNull
  public final ImageView minMessage;

  @NonNull
  public final TextView minName;

  @NonNull
  public final TextView minNum;

  @NonNull
  public final TextView minPage;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvMinNum;

  @NonNull
  public final TextView tvMinPage;

  @NonNull
  public final TextView tvVipHead;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Typed as plain View, so any view class declared under this ID is accepted.
   */
  @NonNull
  public final View viewVertical;

  @NonNull
  public final View viewWhite;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuyVip, @NonNull Group groupVip, @NonNull ImageView iv,
      @NonNull ImageView ivMessage, @NonNull ImageView ivVipBg, @NonNull ImageView ivVipLogo,
      @NonNull ConstraintLayout loginOut, @NonNull ShapeableImageView minImg,
      @NonNull ImageView minMessage, @NonNull TextView minName, @NonNull TextView minNum,
      @NonNull TextView minPage, @NonNull RecyclerView rcv, @NonNull TextView tv,
      @NonNull TextView tvMinNum, @NonNull TextView tvMinPage, @NonNull TextView tvVipHead,
      @NonNull TextView tvVipTime, @NonNull TextView tvVipTip, @NonNull View viewVertical,
      @NonNull View viewWhite) {
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.groupVip = groupVip;
    this.iv = iv;
    this.ivMessage = ivMessage;
    this.ivVipBg = ivVipBg;
    this.ivVipLogo = ivVipLogo;
    this.loginOut = loginOut;
    this.minImg = minImg;
    this.minMessage = minMessage;
    this.minName = minName;
    this.minNum = minNum;
    this.minPage = minPage;
    this.rcv = rcv;
    this.tv = tv;
    this.tvMinNum = tvMinNum;
    this.tvMinPage = tvMinPage;
    this.tvVipHead = tvVipHead;
    this.tvVipTime = tvVipTime;
    this.tvVipTip = tvVipTip;
    this.viewVertical = viewVertical;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so the root's layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A parent, when given, only supplies layout params, and attaching
    // happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the error path can name the missing view after a break.
    int id;
    // Any break leaves this block and reaches the exception. Success returns from inside the
    // block.
    missingId: {
      // Lookups follow this order, so with several IDs absent the message names the earliest one,
      // here starting with btn_buy_vip.
      id = R.id.btn_buy_vip;
      // findChildViewById returns null when no view under rootView has the ID, and that null
      // triggers the break.
      AppCompatButton btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.group_vip;
      Group groupVip = ViewBindings.findChildViewById(rootView, id);
      if (groupVip == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.login_out;
      ConstraintLayout loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.min_img;
      ShapeableImageView minImg = ViewBindings.findChildViewById(rootView, id);
      if (minImg == null) {
        break missingId;
      }

      id = R.id.min_message;
      ImageView minMessage = ViewBindings.findChildViewById(rootView, id);
      if (minMessage == null) {
        break missingId;
      }

      id = R.id.min_name;
      TextView minName = ViewBindings.findChildViewById(rootView, id);
      if (minName == null) {
        break missingId;
      }

      id = R.id.min_num;
      TextView minNum = ViewBindings.findChildViewById(rootView, id);
      if (minNum == null) {
        break missingId;
      }

      id = R.id.min_page;
      TextView minPage = ViewBindings.findChildViewById(rootView, id);
      if (minPage == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_min_num;
      TextView tvMinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMinNum == null) {
        break missingId;
      }

      id = R.id.tv_minPage;
      TextView tvMinPage = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPage == null) {
        break missingId;
      }

      id = R.id.tv_vip_head;
      TextView tvVipHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHead == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // This lookup and the next use View as the target type, so they succeed for any class that
      // has the ID.
      id = R.id.view_vertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      id = R.id.view_white;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups return non-null. Only here is rootView cast to
      // ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, btnBuyVip, groupVip, iv,
          ivMessage, ivVipBg, ivVipLogo, loginOut, minImg, minMessage, minName, minNum, minPage,
          rcv, tv, tvMinNum, tvMinPage, tvVipHead, tvVipTime, tvVipTip, viewVertical, viewWhite);
    }
    // Builds the message from the full resource name. For example, a layout lacking tv_vip_time
    // yields a message ending in ":id/tv_vip_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
