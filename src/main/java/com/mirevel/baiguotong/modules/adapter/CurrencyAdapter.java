/*
 * Shows a list of currencies, with at most one row highlighted by its stored position. The caller
 * sets the highlight through setPosition and receives taps through the OnItemClickListener given
 * to setListener; a tap on its own does not move the highlight. The list is kept by reference, so
 * the caller owns any changes to it.
 */
package com.mirevel.baiguotong.modules.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ItemCurrencyBinding;
import com.mirevel.baiguotong.modules.data.bean.Currency;
import com.mirevel.baiguotong.modules.pay.util.PayUtil;
import com.mirevel.baiguotong.utils.MultiLanguageUtil;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {
    private final Context mCtx;
    private final List<Currency> data;
    private OnItemClickListener listener;
    /**
     * Index of the highlighted row; -1 means no row is highlighted.
     */
    private int position;

    public CurrencyAdapter(Context mCtx, List<Currency> data) {
        this.mCtx = mCtx;
        this.data = data;
        this.position = -1;
    }

    /**
     * Redraws only the previously highlighted row and the new one, instead of the whole list.
     */
    public void setPosition(int position) {
        if (position != this.position) {
            int oldPosition = this.position;
            this.position = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so layout params from the item root are applied.
        ItemCurrencyBinding binding = ItemCurrencyBinding.inflate(LayoutInflater.from(mCtx), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CurrencyAdapter.ViewHolder holder, int position) {
        // The click handler calls the listener directly, so it must be set before rows are tapped.
        // The position passed is the one captured when the row was bound.
        holder.bind(mCtx, data.get(position), position == this.position);
        holder.itemView.setOnClickListener(view -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCurrencyBinding binding;

        public ViewHolder(ItemCurrencyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The label is currencyName when MultiLanguageUtil.isCN() holds, otherwise the currency
         * code. Either is followed by the value that PayUtil.currencyMap() holds for that code, in
         * parentheses. A CNY row hides its label, rate and arrow. The selected row's label uses
         * theme_color and every other row uses text_content.
         */
        public void bind(Context mCtx, Currency item, boolean isSelected) {
            binding.tvCurrency.setText((MultiLanguageUtil.isCN() ? item.currencyName : item.currency) + "(" + PayUtil.currencyMap().get(item.currency) + ")");
            binding.tvCurrency.setVisibility(item.currency.equalsIgnoreCase("CNY") ? View.GONE : View.VISIBLE);
            binding.tvRate.setVisibility(item.currency.equalsIgnoreCase("CNY") ? View.GONE : View.VISIBLE);
            binding.imgRight.setVisibility(item.currency.equalsIgnoreCase("CNY") ? View.GONE : View.VISIBLE);
            binding.tvCurrency.setTextColor(mCtx.getResources().getColor(isSelected ? R.color.theme_color : R.color.text_content));
        }
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
