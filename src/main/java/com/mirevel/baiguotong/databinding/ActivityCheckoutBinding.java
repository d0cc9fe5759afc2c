/*
 * Binds the activity_checkout layout, whose top element is a RelativeLayout, to nineteen typed
 * fields. inflate produces the view tree and hands it to bind. bind searches for each child id in
 * turn and either constructs the binding with all of them or throws a NullPointerException that
 * names the first missing id. getRoot returns the RelativeLayout so callers keep its specific
 * type.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * A view binding
 *
 */
public final class ActivityCheckoutBinding implements ViewBinding {
    /**
     * Root layout view
     * 

     */
    private final RelativeLayout rootView;
    /**
     * The three dividers are bound as plain View, so their ids may belong to any view type.
     */
    public final View divider0;
    public final View divider1;
    public final View divider2;
    public final ImageView ivBack;
    public final ImageView ivRight;
    /**
     * lvBottom is a LinearLayout and rvBalance a RelativeLayout. The looked-up view is cast to
     * whatever type is declared here, so changing the layout element's type means changing these
     * fields too, or bind throws ClassCastException.
     */
    public final LinearLayout lvBottom;
    /**
     * Three separate RecyclerViews are bound, from the ids rcv_card, rcv_method and suiteRcv.
     */
    public final RecyclerView rcvCard;
    public final RecyclerView rcvMethod;
    public final RelativeLayout rvBalance;
    public final RecyclerView suiteRcv;
    public final TextView tvBalance;
    public final TextView tvCurrency;
    public final TextView tvCurrencyRight;
    public final TextView tvMorePay;
    public final TextView tvPayAmount;
    public final TextView tvPayment;
    public final TextView tvRecharge;
    public final TextView tvRight;
    public final TextView tvTitle;

    /**
     * Takes nineteen views plus the root, in the same order bind looks them up. It is private, so
     * only bind can call it, after checking every view.
     */
    private ActivityCheckoutBinding(RelativeLayout rootView, View divider0, View divider1,
            View divider2, ImageView ivBack, ImageView ivRight, LinearLayout lvBottom,
            RecyclerView rcvCard, RecyclerView rcvMethod, RelativeLayout rvBalance,
            RecyclerView suiteRcv, TextView tvBalance, TextView tvCurrency,
            TextView tvCurrencyRight, TextView tvMorePay, TextView tvPayAmount, TextView tvPayment,
            TextView tvRecharge, TextView tvRight, TextView tvTitle) {
        // Every field is final and assigned once here, so the binding's view references never
        // change after bind returns.
        this.rootView = rootView;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.lvBottom = lvBottom;
        this.rcvCard = rcvCard;
        this.rcvMethod = rcvMethod;
        this.rvBalance = rvBalance;
        this.suiteRcv = suiteRcv;
        this.tvBalance = tvBalance;
        this.tvCurrency = tvCurrency;
        this.tvCurrencyRight = tvCurrencyRight;
        this.tvMorePay = tvMorePay;
        this.tvPayAmount = tvPayAmount;
        this.tvPayment = tvPayment;
        this.tvRecharge = tvRecharge;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the RelativeLayout that was cast in bind, so callers need no further cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.

     *
     * @param inflater the inflater
     * @return the activity checkout binding
     */
    public static ActivityCheckoutBinding inflate(LayoutInflater inflater) {
        // No parent means the root is inflated without container layout parameters and left
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate.

     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the activity checkout binding
     */
    public static ActivityCheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the RelativeLayout itself, which bind
        // needs for its cast; if it were true, inflate would return parent instead. Attaching is
        // then done explicitly by addView.
        View root = inflater.inflate(R.layout.activity_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind.

     *
     * @param rootView the root view
     * @return the activity checkout binding
     */
    public static ActivityCheckoutBinding bind(View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        // Each check breaks out of this labeled block on the first null, skipping the return. The
        // order is fixed, so if both iv_back and tv_title are absent, the error names iv_back
        // because it is checked earlier.
        missingId: {
            id = R.id.divider0;
            View divider0 = ViewBindings.findChildViewById(rootView, id);
            if (divider0 == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.lv_bottom;
            LinearLayout lvBottom = ViewBindings.findChildViewById(rootView, id);
            if (lvBottom == null) {
                break missingId;
            }

            id = R.id.rcv_card;
            RecyclerView rcvCard = ViewBindings.findChildViewById(rootView, id);
            if (rcvCard == null) {
                break missingId;
            }

            id = R.id.rcv_method;
            RecyclerView rcvMethod = ViewBindings.findChildViewById(rootView, id);
            if (rcvMethod == null) {
                break missingId;
            }

            id = R.id.rv_balance;
            RelativeLayout rvBalance = ViewBindings.findChildViewById(rootView, id);
            if (rvBalance == null) {
                break missingId;
            }

            // The field name and the id coincide for suiteRcv, while neighbours such as rcvCard
            // use the id rcv_card.
            id = R.id.suiteRcv;
            RecyclerView suiteRcv = ViewBindings.findChildViewById(rootView, id);
            if (suiteRcv == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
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

            id = R.id.tv_more_pay;
            TextView tvMorePay = ViewBindings.findChildViewById(rootView, id);
            if (tvMorePay == null) {
                break missingId;
            }

            id = R.id.tv_pay_amount;
            TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }

            id = R.id.tv_payment;
            TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvPayment == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. The cast to RelativeLayout throws
            // ClassCastException if the layout's top element is any other type.
            return new ActivityCheckoutBinding((RelativeLayout) rootView, divider0, divider1, divider2,
                    ivBack, ivRight, lvBottom, rcvCard, rcvMethod, rvBalance, suiteRcv, tvBalance,
                    tvCurrency, tvCurrencyRight, tvMorePay, tvPayAmount, tvPayment, tvRecharge, tvRight,
                    tvTitle);
        }
        // The label and this String share the name missingId without clashing, since Java keeps
        // labels and variables in separate namespaces. id holds the failing id, which is turned
        // into package:type/name text, for example text ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
