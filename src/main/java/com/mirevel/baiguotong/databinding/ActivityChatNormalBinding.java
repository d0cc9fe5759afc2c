/*
 * Wraps an inflated activity_chat_normal layout, holding a typed, non-null reference to each view
 * the code needs, including two nested bindings for included sub-layouts. Callers either use one
 * of the two inflate methods or hand an existing root to bind, and both paths end in bind. bind
 * looks every id up once, in field order, before it calls the private constructor. If any lookup
 * comes back empty, no object is built and an exception naming the missing id is thrown instead.
 * Once built, the fields never change, and getRoot returns the same root view that bind received.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.swipe.PullRecyclerViewWithStatusView;

/**
 * Instances come only from bind, since the constructor is private, so any caller holding one can
 * rely on every public field having been found and type-checked.
 */
public final class ActivityChatNormalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with the narrower ConstraintLayout type instead
   * of the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bclChangeCustomerService;

  @NonNull
  public final ConstraintLayout bclMallOrderConsult;

  @NonNull
  public final Layer cardView;

  @NonNull
  public final PullRecyclerViewWithStatusView chatListLocal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final AppCompatImageView ivMall;

  @NonNull
  public final AppCompatImageView ivMallClose;

  @NonNull
  public final AppCompatImageView ivMallOrderConsult;

  @NonNull
  public final AppCompatImageView ivMallOrderConsultClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSendImgView;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final Layer layerMall;

  /**
   * Holds the binding that bind builds over the view found under R.id.multiFunction, not that view
   * itself.
   */
  @NonNull
  public final IncludeMultiFunctionBinding multiFunction;

  /**
   * Built the same way as multiFunction, from the view found under R.id.reply.
   */
  @NonNull
  public final IncludeReplyLayoutBinding reply;

  @NonNull
  public final TextView tvChangeCustomerService;

  @NonNull
  public final TextView tvChatText;

  @NonNull
  public final TextView tvMallContent;

  @NonNull
  public final TextView tvMallOrderConsultContent;

  @NonNull
  public final TextView tvMallOrderConsultCount;

  @NonNull
  public final TextView tvMallOrderConsultOrder;

  @NonNull
  public final TextView tvMallOrderConsultOrderTitle;

  @NonNull
  public final TextView tvMallOrderConsultPrice;

  @NonNull
  public final TextView tvMallOrderConsultSend;

  @NonNull
  public final TextView tvMallOrderConsultTime;

  @NonNull
  public final TextView tvMallOrderConsultTimeTitle;

  @NonNull
  public final TextView tvMallPrice;

  @NonNull
  public final TextView tvMallSend;

  @NonNull
  public final TextView tvNetworkStatus;

  @NonNull
  public final TextView tvSenImgTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMallOrderConsult;

  @NonNull
  public final View viewMallDetail;

  /**
   * Only stores its arguments, because every check happens in bind first. Many neighbouring
   * parameters share a type, such as the long run of TextViews, so a swap in the call from bind
   * would still compile and would silently bind fields to the wrong views.
   */
  private ActivityChatNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bclChangeCustomerService,
      @NonNull ConstraintLayout bclMallOrderConsult, @NonNull Layer cardView,
      @NonNull PullRecyclerViewWithStatusView chatListLocal, @NonNull ImageView ivBack,
      @NonNull ImageView ivCall, @NonNull AppCompatImageView ivMall,
      @NonNull AppCompatImageView ivMallClose, @NonNull AppCompatImageView ivMallOrderConsult,
      @NonNull AppCompatImageView ivMallOrderConsultClose, @NonNull ImageView ivMore,
      @NonNull ImageView ivSendImgView, @NonNull ImageView ivVideo, @NonNull Layer layerMall,
      @NonNull IncludeMultiFunctionBinding multiFunction, @NonNull IncludeReplyLayoutBinding reply,
      @NonNull TextView tvChangeCustomerService, @NonNull TextView tvChatText,
      @NonNull TextView tvMallContent, @NonNull TextView tvMallOrderConsultContent,
      @NonNull TextView tvMallOrderConsultCount, @NonNull TextView tvMallOrderConsultOrder,
      @NonNull TextView tvMallOrderConsultOrderTitle, @NonNull TextView tvMallOrderConsultPrice,
      @NonNull TextView tvMallOrderConsultSend, @NonNull TextView tvMallOrderConsultTime,
      @NonNull TextView tvMallOrderConsultTimeTitle, @NonNull TextView tvMallPrice,
      @NonNull TextView tvMallSend, @NonNull TextView tvNetworkStatus,
      @NonNull TextView tvSenImgTips, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleMallOrderConsult, @NonNull View viewMallDetail) {
    this.rootView = rootView;
    this.bclChangeCustomerService = bclChangeCustomerService;
    this.bclMallOrderConsult = bclMallOrderConsult;
    this.cardView = cardView;
    this.chatListLocal = chatListLocal;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivMall = ivMall;
    this.ivMallClose = ivMallClose;
    this.ivMallOrderConsult = ivMallOrderConsult;
    this.ivMallOrderConsultClose = ivMallOrderConsultClose;
    this.ivMore = ivMore;
    this.ivSendImgView = ivSendImgView;
    this.ivVideo = ivVideo;
    this.layerMall = layerMall;
    this.multiFunction = multiFunction;
    this.reply = reply;
    this.tvChangeCustomerService = tvChangeCustomerService;
    this.tvChatText = tvChatText;
    this.tvMallContent = tvMallContent;
    this.tvMallOrderConsultContent = tvMallOrderConsultContent;
    this.tvMallOrderConsultCount = tvMallOrderConsultCount;
    this.tvMallOrderConsultOrder = tvMallOrderConsultOrder;
    this.tvMallOrderConsultOrderTitle = tvMallOrderConsultOrderTitle;
    this.tvMallOrderConsultPrice = tvMallOrderConsultPrice;
    this.tvMallOrderConsultSend = tvMallOrderConsultSend;
    this.tvMallOrderConsultTime = tvMallOrderConsultTime;
    this.tvMallOrderConsultTimeTitle = tvMallOrderConsultTimeTitle;
    this.tvMallPrice = tvMallPrice;
    this.tvMallSend = tvMallSend;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvSenImgTips = tvSenImgTips;
    this.tvTitle = tvTitle;
    this.tvTitleMallOrderConsult = tvTitleMallOrderConsult;
    this.viewMallDetail = viewMallDetail;
  }

  /**
   * For objects made by inflate, this is the freshly inflated layout root, which sits inside the
   * given parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build params
   * from, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityChatNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end here and then in bind, so a layout that lacks a required id fails
   * during inflation rather than on first use of a field. A true attachToParent requires a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityChatNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from the parent
    // while leaving attachment to the addView below. With true, the inflater would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_chat_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when all 34 required ids are found below rootView and rootView is a
   * ConstraintLayout. Lookups follow field order and stop at the first missing id, so only one
   * absent view is ever reported, even when several are gone.
   */
  @NonNull
  public static ActivityChatNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The block has two ways out: the return at its end, or a break after a failed lookup. Running
    // past it therefore always means a view was missing, and the code after it relies on that.
    missingId: {
      id = R.id.bclChangeCustomerService;
      // The generic lookup casts to the variable's declared type at this assignment, so a view of
      // another class under this id throws ClassCastException here instead of counting as missing.
      BLConstraintLayout bclChangeCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (bclChangeCustomerService == null) {
        break missingId;
      }

      id = R.id.bclMallOrderConsult;
      ConstraintLayout bclMallOrderConsult = ViewBindings.findChildViewById(rootView, id);
      if (bclMallOrderConsult == null) {
        break missingId;
      }

      id = R.id.cardView;
      Layer cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chat_list_local;
      PullRecyclerViewWithStatusView chatListLocal = ViewBindings.findChildViewById(rootView, id);
      if (chatListLocal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivMall;
      AppCompatImageView ivMall = ViewBindings.findChildViewById(rootView, id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.ivMallClose;
      AppCompatImageView ivMallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMallClose == null) {
        break missingId;
      }

      id = R.id.ivMallOrderConsult;
      AppCompatImageView ivMallOrderConsult = ViewBindings.findChildViewById(rootView, id);
      if (ivMallOrderConsult == null) {
        break missingId;
      }

      id = R.id.ivMallOrderConsultClose;
      AppCompatImageView ivMallOrderConsultClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMallOrderConsultClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSendImgView;
      ImageView ivSendImgView = ViewBindings.findChildViewById(rootView, id);
      if (ivSendImgView == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layerMall;
      Layer layerMall = ViewBindings.findChildViewById(rootView, id);
      if (layerMall == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only handed to IncludeMultiFunctionBinding.bind
      // and never stored directly.
      id = R.id.multiFunction;
      View multiFunction = ViewBindings.findChildViewById(rootView, id);
      if (multiFunction == null) {
        break missingId;
      }
      // Runs only after the null check above, and nothing here catches what the nested bind
      // throws, so any exception from it passes straight out of this method.
      IncludeMultiFunctionBinding binding_multiFunction = IncludeMultiFunctionBinding.bind(multiFunction);

      id = R.id.reply;
      View reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }
      // Named binding_reply because the local reply already holds the raw view that the nested
      // binding is built from.
      IncludeReplyLayoutBinding binding_reply = IncludeReplyLayoutBinding.bind(reply);

      id = R.id.tvChangeCustomerService;
      TextView tvChangeCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_chat_text;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      id = R.id.tvMallContent;
      TextView tvMallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMallContent == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultContent;
      TextView tvMallOrderConsultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultContent == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultCount;
      TextView tvMallOrderConsultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultCount == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultOrder;
      TextView tvMallOrderConsultOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultOrder == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultOrderTitle;
      TextView tvMallOrderConsultOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultPrice;
      TextView tvMallOrderConsultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultPrice == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultSend;
      TextView tvMallOrderConsultSend = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultSend == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultTime;
      TextView tvMallOrderConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultTime == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultTimeTitle;
      TextView tvMallOrderConsultTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvMallPrice;
      TextView tvMallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMallPrice == null) {
        break missingId;
      }

      id = R.id.tvMallSend;
      TextView tvMallSend = ViewBindings.findChildViewById(rootView, id);
      if (tvMallSend == null) {
        break missingId;
      }

      id = R.id.tv_network_status;
      TextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tvSenImgTips;
      TextView tvSenImgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSenImgTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleMallOrderConsult;
      TextView tvTitleMallOrderConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMallOrderConsult == null) {
        break missingId;
      }

      // Last of 34 lookups; reaching the return below means every required id was found.
      id = R.id.viewMallDetail;
      View viewMallDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewMallDetail == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // but also lacks a child reports the missing id rather than a ClassCastException.
      return new ActivityChatNormalBinding((ConstraintLayout) rootView, bclChangeCustomerService,
          bclMallOrderConsult, cardView, chatListLocal, ivBack, ivCall, ivMall, ivMallClose,
          ivMallOrderConsult, ivMallOrderConsultClose, ivMore, ivSendImgView, ivVideo, layerMall,
          binding_multiFunction, binding_reply, tvChangeCustomerService, tvChatText, tvMallContent,
          tvMallOrderConsultContent, tvMallOrderConsultCount, tvMallOrderConsultOrder,
          tvMallOrderConsultOrderTitle, tvMallOrderConsultPrice, tvMallOrderConsultSend,
          tvMallOrderConsultTime, tvMallOrderConsultTimeTitle, tvMallPrice, tvMallSend,
          tvNetworkStatus, tvSenImgTips, tvTitle, tvTitleMallOrderConsult, viewMallDetail);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name. For example, if the layout lacks iv_call, the five lookups before
    // it succeed, id holds R.id.iv_call, and the message ends in id/iv_call.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code catching that type also catches a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
