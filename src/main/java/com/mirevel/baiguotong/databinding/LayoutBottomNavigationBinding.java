/*
 * Binds the layout_bottom_navigation views, which are inflated directly into a caller-supplied
 * parent. That parent, not a view of the layout, becomes the binding's root. The layout holds four
 * Guidelines and, for each of four entries (chat, mine, moment, tool), an ImageView, a Layer, a
 * label TextView and a count TextView. inflate requires a parent, inflates into it and binds it.
 * bind resolves all twenty children by ID in order and throws on the first one absent, so every
 * field is non-null on a constructed instance.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class LayoutBottomNavigationBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind. It is typed as View, so no
   * particular container class is required.
   */
  @NonNull
  private final View rootView;

  /**
   * Guidelines carry no content but are still required: bind fails if any of the four is not
   * found.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivMoment;

  @NonNull
  public final ImageView ivTool;

  /**
   * Each Layer is a ConstraintLayout helper and must be present under its ID like any other view.
   */
  @NonNull
  public final Layer layerChat;

  @NonNull
  public final Layer layerMine;

  @NonNull
  public final Layer layerMoment;

  @NonNull
  public final Layer layerTool;

  @NonNull
  public final TextView tvChat;

  /**
   * The count TextViews are looked up and required in the same way as the labels beside them.
   */
  @NonNull
  public final TextView tvChatNum;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMineNum;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvMomentNum;

  @NonNull
  public final TextView tvTool;

  @NonNull
  public final TextView tvToolNum;

  /**
   * Private; bind calls it only after all twenty lookups have succeeded.
   */
  private LayoutBottomNavigationBinding(@NonNull View rootView, @NonNull Guideline gl1,
      @NonNull Guideline gl2, @NonNull Guideline gl3, @NonNull Guideline gl4,
      @NonNull ImageView ivChat, @NonNull ImageView ivMine, @NonNull ImageView ivMoment,
      @NonNull ImageView ivTool, @NonNull Layer layerChat, @NonNull Layer layerMine,
      @NonNull Layer layerMoment, @NonNull Layer layerTool, @NonNull TextView tvChat,
      @NonNull TextView tvChatNum, @NonNull TextView tvMine, @NonNull TextView tvMineNum,
      @NonNull TextView tvMoment, @NonNull TextView tvMomentNum, @NonNull TextView tvTool,
      @NonNull TextView tvToolNum) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.ivChat = ivChat;
    this.ivMine = ivMine;
    this.ivMoment = ivMoment;
    this.ivTool = ivTool;
    this.layerChat = layerChat;
    this.layerMine = layerMine;
    this.layerMoment = layerMoment;
    this.layerTool = layerTool;
    this.tvChat = tvChat;
    this.tvChatNum = tvChatNum;
    this.tvMine = tvMine;
    this.tvMineNum = tvMineNum;
    this.tvMoment = tvMoment;
    this.tvMomentNum = tvMomentNum;
    this.tvTool = tvTool;
    this.tvToolNum = tvToolNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload; there is no detached form, because the layout's views must
   * live inside a parent.
   */
  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Enforces the parent at runtime despite the @Nullable annotation, failing with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's children are added
    // straight into parent.
    inflater.inflate(R.layout.layout_bottom_navigation, parent);
    // Binds parent itself, so the lookups run over everything inside parent, not only the views
    // this call just added.
    return bind(parent);
  }

  @NonNull
  public static LayoutBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, and the first one missing stops the process. For example, if
    // only tv_chat_num is absent, every earlier lookup succeeds, id is left at R.id.tv_chat_num,
    // and that name appears in the exception.
    missingId: {
      id = R.id.gl_1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl_2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl_3;
      Guideline gl3 = ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.gl_4;
      Guideline gl4 = ViewBindings.findChildViewById(rootView, id);
      if (gl4 == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_moment;
      ImageView ivMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivMoment == null) {
        break missingId;
      }

      id = R.id.iv_tool;
      ImageView ivTool = ViewBindings.findChildViewById(rootView, id);
      if (ivTool == null) {
        break missingId;
      }

      // The four Layer lookups come after all Guidelines and ImageViews. A missing layer is
      // therefore reported only when every earlier view was found.
      id = R.id.layer_chat;
      Layer layerChat = ViewBindings.findChildViewById(rootView, id);
      if (layerChat == null) {
        break missingId;
      }

      id = R.id.layer_mine;
      Layer layerMine = ViewBindings.findChildViewById(rootView, id);
      if (layerMine == null) {
        break missingId;
      }

      id = R.id.layer_moment;
      Layer layerMoment = ViewBindings.findChildViewById(rootView, id);
      if (layerMoment == null) {
        break missingId;
      }

      id = R.id.layer_tool;
      Layer layerTool = ViewBindings.findChildViewById(rootView, id);
      if (layerTool == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_num;
      TextView tvChatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNum == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_mine_num;
      TextView tvMineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNum == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tv_moment_num;
      TextView tvMomentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentNum == null) {
        break missingId;
      }

      id = R.id.tv_tool;
      TextView tvTool = ViewBindings.findChildViewById(rootView, id);
      if (tvTool == null) {
        break missingId;
      }

      id = R.id.tv_tool_num;
      TextView tvToolNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToolNum == null) {
        break missingId;
      }

      // No cast is needed on rootView, unlike single-root bindings, because the root field is a
      // plain View.
      return new LayoutBottomNavigationBinding(rootView, gl1, gl2, gl3, gl4, ivChat, ivMine,
          ivMoment, ivTool, layerChat, layerMine, layerMoment, layerTool, tvChat, tvChatNum, tvMine,
          tvMineNum, tvMoment, tvMomentNum, tvTool, tvToolNum);
    }
    // Reached only through a break, with id naming the first view not found. getResourceName
    // converts it to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
