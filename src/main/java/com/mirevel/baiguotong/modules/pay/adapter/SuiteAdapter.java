/*
 * Renders each SuiteInfo as a card with its name, remaining points and a radio image, and fills a
 * nested list from the suite's description JSON. setSelected stores one position and redraws every
 * row, and convert compares each row's position with it to pick the radio image. Status 5 rows use
 * the subdued text colour and hide the radio image. setDescription parses the description into a
 * SuiteContentSmallAdapter for the nested RecyclerView. It also attaches a footer whose text
 * starts with the price rate in bold at 16dp.
 */
package com.mirevel.baiguotong.modules.pay.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.pay.bean.SuiteContent;
import com.mirevel.baiguotong.modules.pay.bean.SuiteInfo;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.List;

public class SuiteAdapter extends BaseQuickAdapter<SuiteInfo, BaseViewHolder> {
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * Stays -1 until setSelected is called, so at first no row shows the selected image.
     */
    private int selected = -1;
    public SuiteAdapter(List<SuiteInfo> data) {
        super(R.layout.item_suite, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, SuiteInfo item) {
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // With no suite info, setDescription is skipped, and a recycled row keeps whatever nested
        // list it showed before.
        if (item.getLxSuiteInfo() != null) {
            setDescription(mRecyclerView, item.getLxSuiteInfo().getDescription());
        }
        // img_right is hidden by two calls, and the later status-5 check overrides the single-item
        // check. For example, a lone suite with status 3 still shows the image.
        helper.setText(R.id.tv_title, item.getLxSuiteInfo() != null ? item.getLxSuiteInfo().getName() : "")
                .setTextColor(R.id.tv_title, item.getStatus() == 5 ? getContext().getColor(R.color.text_sub) : getContext().getColor(R.color.text_content))
                .setGone(R.id.img_right, getData().size() <=1)
                .setTextColor(R.id.tv_suite_point,item.getStatus() == 5 ?  getContext().getColor(R.color.text_sub) : getContext().getColor(R.color.text_content) )
                 .setGone(R.id.img_right, item.getStatus() == 5)
                .setText(R.id.tv_suite_point, getContext().getString(R.string.套餐剩余点数) + " " +(SystemUtil.div(item.getSuitePoint(),100.0,2)))
                .setImageResource(R.id.img_right, getItemPosition(item) ==selected ? R.drawable.radio_btn_selected : R.drawable.radio_btn_nor);

    }

    private void setDescription(RecyclerView mRecyclerView, String description) {
        // The description must be a JSON object holding contentList, priceRate and description.
        // priceRate must be present because its length bounds the spans below.
        JSONObject object = JSONObject.parseObject(description);
        String contentList = object.getString("contentList");
        List<SuiteContent> list = JSONObject.parseArray(contentList, SuiteContent.class);
        String priceRate = object.getString("priceRate");
        String description1 = object.getString("description");
        // A new layout manager and adapter are set on every bind, replacing what the recycled view
        // held.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SuiteContentSmallAdapter suiteContentAdapter = new SuiteContentSmallAdapter(list);
        mRecyclerView.setAdapter(suiteContentAdapter);
        // For example, priceRate "9.9" and description "/hour" give "9.9/hour", with the first 3
        // characters bold and sized 16dp.
        SpannableStringBuilder d = new SpannableStringBuilder(priceRate + description1);
        StyleSpan saa = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan a = new AbsoluteSizeSpan(SystemUtil.dp2px(getContext(), 16.0F));
        d.setSpan(saa, 0, priceRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        d.setSpan(a, 0, priceRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The footer is inflated again on each bind without a parent, and the nested adapter takes
        // it as its footer.
        View view_foot = LayoutInflater.from(getContext()).inflate(R.layout.foot_suite_description, null);
        TextView textView = view_foot.findViewById(R.id.tv_content);
        textView.setTextColor(getContext().getResources().getColor(R.color.text_sub));
        // 10dp is converted to pixels and used as padding on all four sides.
        int padding = SystemUtil.dp2px(getContext(), 10.0F);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(d);
        suiteContentAdapter.setFooterView(view_foot);

    }
}
