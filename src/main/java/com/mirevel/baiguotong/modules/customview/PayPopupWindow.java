/*
 * Builds two full-screen popup windows: one for picking a payment method and one for picking a
 * currency. The single shared instance holds no state. Each call inflates a new layout, sets up a
 * RecyclerView and adapter, and returns the PopupWindow without showing it, so the caller shows
 * it. Tapping the background dismisses either popup. A tap on a list item marks it selected in its
 * adapter and passes the chosen item to the caller's listener, if one was given.
 */
package com.mirevel.baiguotong.modules.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.adapter.CurrencyAdapter;
import com.mirevel.baiguotong.modules.adapter.PayMethodAdapter;
import com.mirevel.baiguotong.modules.data.bean.Currency;
import com.mirevel.baiguotong.modules.data.bean.PayMethod;
import com.mirevel.baiguotong.utils.PayMethodUtils;

import java.util.List;

public class PayPopupWindow {
    /**
     * volatile makes the instance written inside the synchronized block visible to the unlocked
     * null check in getInstance.
     */
    private volatile static PayPopupWindow mInstance;

    private PayPopupWindow() {

    }

    /**
     * Double-checked locking. The first check skips the lock once the instance exists, and the
     * second stops two threads that both saw null from each creating one.
     */
    public static PayPopupWindow getInstance() {
        if (mInstance == null) {
            synchronized (PayPopupWindow.class) {
                if (mInstance == null) {
                    mInstance = new PayPopupWindow();
                }
            }
        }
        return mInstance;
    }

    public PopupWindow createPopupWindow(Context mContext, OnClickListener onClickListener) {
        PopupWindow ppw = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View ppwView = LayoutInflater.from(mContext).inflate(R.layout.ppw_more_pay, null);
        ppw.setContentView(ppwView);
        RelativeLayout rv = ppwView.findViewById(R.id.rv);
        // The root layout fills the window, so a tap outside the list closes the popup.
        rv.setOnClickListener(v -> ppw.dismiss());
        RecyclerView rvView = ppwView.findViewById(R.id.mRecyclerView);
        rvView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list comes from PayMethodUtils for this context, not from the caller.
        List<PayMethod> data = PayMethodUtils.getInstance().getCurrentPayMethods(mContext);
        PayMethodAdapter payMethodAdapter = new PayMethodAdapter(data);
        rvView.setAdapter(payMethodAdapter);
        // Marks the tapped row as selected and reports it, but leaves the popup open. Only a
        // background tap closes this one.
        payMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            PayMethod item = (PayMethod) adapter.getItem(position);
            payMethodAdapter.setSelected(position);
            if (onClickListener != null)
                onClickListener.onClick(item);
        });
        return ppw;
    }

    public interface OnClickListener {
        void onClick(PayMethod payMethod);
    }

    /**
     * The caller provides the currency list. The click handler indexes the same list, so it has to
     * stay in step with what the adapter shows.
     */
    public PopupWindow createCurrencyPopupWindow(Context mContext, List<Currency> data, OnCurrencyListener onCurrencyListener) {
        PopupWindow ppw = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View ppwView = LayoutInflater.from(mContext).inflate(R.layout.ppw_currency, null);
        ppw.setContentView(ppwView);
        ConstraintLayout rv = ppwView.findViewById(R.id.csl);
        ImageView backIv = ppwView.findViewById(R.id.iv_back);
        // The back icon and the background both dismiss this popup.
        backIv.setOnClickListener(v -> ppw.dismiss());
        TextView title = ppwView.findViewById(R.id.tv_title);
        title.setText(mContext.getResources().getText(R.string.选择货币));
        rv.setOnClickListener(v -> ppw.dismiss());
        RecyclerView rvView = ppwView.findViewById(R.id.mRecyclerView);
        CurrencyAdapter currencyAdapter = new CurrencyAdapter(mContext, data);
        rvView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvView.setAdapter(currencyAdapter);
        // On a tap, updates the adapter's selected position, reports the currency and closes the
        // popup. A null entry at that position is ignored and the popup stays open.
        currencyAdapter.setListener(position -> {
            Currency currency = data.get(position);
            if (currency != null) {
                currencyAdapter.setPosition(position);
                if (onCurrencyListener != null)
                    onCurrencyListener.onClick(currency);
                ppw.dismiss();
            }
        });

        return ppw;
    }

    public interface OnCurrencyListener {
        void onClick(Currency data);
    }
}
