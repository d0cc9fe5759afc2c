/*
 * Lists prompt messages, each with its source text and optional reverse and target texts, and
 * supports drag handling through DraggableModule.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.data.bean.PromptMsg;

import java.util.List;

public class PromptAdapter extends BaseQuickAdapter<PromptMsg, BaseViewHolder> implements DraggableModule {

    public PromptAdapter(List<PromptMsg> data) {
        super(R.layout.item_prompt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromptMsg item) {

        // btn_translate is hidden only when both reverse and target are present, and it reads "R"
        // only when target is present and reverse is empty, else "T". So target alone gives "R",
        // neither gives "T", and both hide the button.
        helper.setText(R.id.tv_source, item.getMsgContent())
                .setText(R.id.tv_reverse, item.getReverse())
                .setText(R.id.tv_target, item.getTarget())
                .setGone(R.id.tv_reverse, TextUtils.isEmpty(item.getReverse()))
                .setGone(R.id.tv_target, TextUtils.isEmpty(item.getTarget()))
                .setGone(R.id.btn_translate, !TextUtils.isEmpty(item.getReverse()) && !TextUtils.isEmpty(item.getTarget()))
                .setText(R.id.btn_translate, !TextUtils.isEmpty(item.getTarget()) && TextUtils.isEmpty(item.getReverse()) ? "R" : "T");

    }
}
