/*
 * Binds the bottom navigation layout to typed fields. inflate builds the view tree from
 * R.layout.layout_bottom_navigation_customer and passes the root to bind. bind looks up
 * twenty-five children under that root and hands them to the private constructor, so callers reach
 * them without their own findViewById calls. The children are five guidelines plus five entries
 * (chat, customer, mine, moment, tool), each with an icon, a Layer and two text views. bind either
 * returns a complete binding or throws, so a binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class LayoutBottomNavigationCustomerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout only after every
   * child lookup succeeds, so a root of another type fails with a ClassCastException at that late
   * point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines from ids gl_1 through gl_5. All five must exist for bind to succeed.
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
  public final Guideline gl5;

  /**
   * One icon per entry. Each field name maps to a snake-case id, for example ivChat to iv_chat, as
   * the lookups in bind show.
   */
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivMoment;

  @NonNull
  public final ImageView ivTool;

  /**
   * One Layer helper per entry, looked up from ids layer_chat through layer_tool.
   */
  @NonNull
  public final Layer layerChat;

  @NonNull
  public final Layer layerCustomer;

  @NonNull
  public final Layer layerMine;

  @NonNull
  public final Layer layerMoment;

  @NonNull
  public final Layer layerTool;

  /**
   * Each entry has two text views: a plain one from an id like tv_chat and a Num one from an id
   * like tv_chat_num. bind requires all ten.
   */
  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvChatNum;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerNum;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores them.
   */
  private LayoutBottomNavigationCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl1, @NonNull Guideline gl2, @NonNull Guideline gl3,
      @NonNull Guideline gl4, @NonNull Guideline gl5, @NonNull ImageView ivChat,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivMine, @NonNull ImageView ivMoment,
      @NonNull ImageView ivTool, @NonNull Layer layerChat, @NonNull Layer layerCustomer,
      @NonNull Layer layerMine, @NonNull Layer layerMoment, @NonNull Layer layerTool,
      @NonNull TextView tvChat, @NonNull TextView tvChatNum, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerNum, @NonNull TextView tvMine, @NonNull TextView tvMineNum,
      @NonNull TextView tvMoment, @NonNull TextView tvMomentNum, @NonNull TextView tvTool,
      @NonNull TextView tvToolNum) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.ivChat = ivChat;
    this.ivCustomer = ivCustomer;
    this.ivMine = ivMine;
    this.ivMoment = ivMoment;
    this.ivTool = ivTool;
    this.layerChat = layerChat;
    this.layerCustomer = layerCustomer;
    this.layerMine = layerMine;
    this.layerMoment = layerMoment;
    this.layerTool = layerTool;
    this.tvChat = tvChat;
    this.tvChatNum = tvChatNum;
    this.tvCustomer = tvCustomer;
    this.tvCustomerNum = tvCustomerNum;
    this.tvMine = tvMine;
    this.tvMineNum = tvMineNum;
    this.tvMoment = tvMoment;
    this.tvMomentNum = tvMomentNum;
    this.tvTool = tvTool;
    this.tvToolNum = tvToolNum;
  }

  /**
   * Returns the object that was passed to bind, and returns it on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static LayoutBottomNavigationCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent.
    // It also keeps the returned view as the layout root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.layout_bottom_navigation_customer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first missing one. When several are absent,
   * only the earliest in this order is reported.
   */
  @NonNull
  public static LayoutBottomNavigationCustomerBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // The block either returns a binding or breaks out of it. Only a break reaches the throw that
    // follows the block.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if iv_chat is absent, id stays R.id.iv_chat and the error message ends with its
      // resource name.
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

      id = R.id.gl_5;
      Guideline gl5 = ViewBindings.findChildViewById(rootView, id);
      if (gl5 == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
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

      id = R.id.layer_chat;
      Layer layerChat = ViewBindings.findChildViewById(rootView, id);
      if (layerChat == null) {
        break missingId;
      }

      id = R.id.layer_customer;
      Layer layerCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layerCustomer == null) {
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

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_num;
      TextView tvCustomerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNum == null) {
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

      // Reached only once all twenty-five lookups succeed. This is where the root cast is applied.
      return new LayoutBottomNavigationCustomerBinding((ConstraintLayout) rootView, gl1, gl2, gl3,
          gl4, gl5, ivChat, ivCustomer, ivMine, ivMoment, ivTool, layerChat, layerCustomer,
          layerMine, layerMoment, layerTool, tvChat, tvChatNum, tvCustomer, tvCustomerNum, tvMine,
          tvMineNum, tvMoment, tvMomentNum, tvTool, tvToolNum);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, such as
    // one ending in :id/tv_tool_num. It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that resource name in its
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
