/*
 * Wraps the inflated activity_pay layout and holds direct, non-null references to its 32 named
 * views plus the root ConstraintLayout. Callers reach it through inflate, which builds the view
 * tree and hands it to bind, or through bind directly on a tree that is already inflated. bind
 * looks up every child by id in a fixed order and builds the instance only when all of them are
 * found. The first id that cannot be found stops the lookup, and its resource name is reported in
 * a NullPointerException. After construction the fields never change, so each one points at the
 * same view for the life of the binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braintreepayments.cardform.view.CardForm;
import com.mirevel.baiguotong.R;

/**
 * Implements ViewBinding so generic code can ask for the root view through getRoot without knowing
 * the concrete layout.
 */
public final class ActivityPayBinding implements ViewBinding {
  /**
   * This is the same object as payRoot, because bind passes the root view in both positions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final CardForm cardForm;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final View d1;

  @NonNull
  public final View d11;

  @NonNull
  public final View d2;

  @NonNull
  public final ImageView ivBackPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDiscountRight;

  /**
   * Layer is a ConstraintLayout helper that groups other views, so showing, hiding or moving it
   * acts on the views it references, not on a child tree of its own.
   */
  @NonNull
  public final Layer layBottom;

  @NonNull
  public final Layer layPayMoth;

  @NonNull
  public final Layer layerDiscount;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Layer payOne;

  /**
   * Not found by id like the others: bind fills this by casting the root itself, so it is always
   * the same object as the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout payRoot;

  @NonNull
  public final Layer payTwo;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvMethod;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementContent;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyRight;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewCard;

  /**
   * Private so that bind is the only way in, which guarantees every argument has already passed
   * its null check.
   */
  private ActivityPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRecharge,
      @NonNull CardForm cardForm, @NonNull ConstraintLayout constraintCard, @NonNull View d1,
      @NonNull View d11, @NonNull View d2, @NonNull ImageView ivBackPay,
      @NonNull ImageView ivClose, @NonNull ImageView ivDiscountRight, @NonNull Layer layBottom,
      @NonNull Layer layPayMoth, @NonNull Layer layerDiscount, @NonNull NestedScrollView nestedScroll,
      @NonNull Layer payOne, @NonNull ConstraintLayout payRoot, @NonNull Layer payTwo,
      @NonNull RecyclerView rcv, @NonNull RecyclerView rcvMethod, @NonNull TextView tvAgreement,
      @NonNull TextView tvAgreementContent, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrencyRight, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvPayTitle, @NonNull TextView tvPlanName,
      @NonNull TextView tvSelect, @NonNull TextView tvService, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull View viewBg, @NonNull View viewCard) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.cardForm = cardForm;
    this.constraintCard = constraintCard;
    this.d1 = d1;
    this.d11 = d11;
    this.d2 = d2;
    this.ivBackPay = ivBackPay;
    this.ivClose = ivClose;
    this.ivDiscountRight = ivDiscountRight;
    this.layBottom = layBottom;
    this.layPayMoth = layPayMoth;
    this.layerDiscount = layerDiscount;
    this.nestedScroll = nestedScroll;
    this.payOne = payOne;
    this.payRoot = payRoot;
    this.payTwo = payTwo;
    this.rcv = rcv;
    this.rcvMethod = rcvMethod;
    this.tvAgreement = tvAgreement;
    this.tvAgreementContent = tvAgreementContent;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyRight = tvCurrencyRight;
    this.tvDiscount = tvDiscount;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvPayTitle = tvPayTitle;
    this.tvPlanName = tvPlanName;
    this.tvSelect = tvSelect;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.viewBg = viewBg;
    this.viewCard = viewCard;
  }

  /**
   * Returns the outer ConstraintLayout, which callers typically pass to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing until the caller places it.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the new root rather than
    // the parent; with true it would return the parent and the cast in bind would act on the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any inflated tree whose root is a ConstraintLayout and that contains all of the ids below can
   * be bound here, not only one built by inflate.
   */
  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
    int id;
    // Every path through this block either returns or breaks, so execution reaches the code after
    // it only when a lookup failed, and id still holds that lookup's id.
    missingId: {
      id = R.id.btn_recharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.card_form;
      CardForm cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = R.id.constraint_card;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d11;
      View d11 = ViewBindings.findChildViewById(rootView, id);
      if (d11 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.ivBackPay;
      ImageView ivBackPay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_discount_right;
      ImageView ivDiscountRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountRight == null) {
        break missingId;
      }

      id = R.id.layBottom;
      Layer layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layPayMoth;
      Layer layPayMoth = ViewBindings.findChildViewById(rootView, id);
      if (layPayMoth == null) {
        break missingId;
      }

      id = R.id.layer_discount;
      Layer layerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layerDiscount == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.payOne;
      Layer payOne = ViewBindings.findChildViewById(rootView, id);
      if (payOne == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById only looks below it. If the root
      // is not a ConstraintLayout, this cast throws ClassCastException, but only after the first
      // fourteen lookups have succeeded.
      ConstraintLayout payRoot = (ConstraintLayout) rootView;

      id = R.id.payTwo;
      Layer payTwo = ViewBindings.findChildViewById(rootView, id);
      if (payTwo == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv_method;
      RecyclerView rcvMethod = ViewBindings.findChildViewById(rootView, id);
      if (rcvMethod == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreementContent;
      TextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementContent == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_right;
      TextView tvCurrencyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyRight == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_card;
      View viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several neighbouring
      // parameters share a type, for example the many TextViews, so swapping two of them would
      // still compile but would bind the wrong views.
      return new ActivityPayBinding((ConstraintLayout) rootView, btnRecharge, cardForm,
          constraintCard, d1, d11, d2, ivBackPay, ivClose, ivDiscountRight, layBottom, layPayMoth,
          layerDiscount, nestedScroll, payOne, payRoot, payTwo, rcv, rcvMethod, tvAgreement,
          tvAgreementContent, tvCurrency, tvCurrencyRight, tvDiscount, tvDiscountTitle, tvPayTitle,
          tvPlanName, tvSelect, tvService, tvTitle, tvTotal, viewBg, viewCard);
    }
    // Turns the numeric id into its full resource name, so the message shows which view is missing
    // rather than a bare number. An id that is unknown to these resources would make this call
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
