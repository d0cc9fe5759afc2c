/*
 * Binds each LiveRecord to an item_live_history row that shows the formatted creation date, a
 * fixed label, and a duration computed from the size of the record's audio file.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveRecord;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.Utils;

import java.io.File;

public class LiveHistoryAdapter extends BaseQuickAdapter<LiveRecord, BaseViewHolder> {
    public LiveHistoryAdapter() {
        super(R.layout.item_live_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRecord item) {
        // The divider shows on every row except the last one, where the item's position equals
        // getItemCount()-1.
        helper.setText(R.id.tv_content, SystemUtil.formatDate(item.createDate))
                .setText(R.id.tv_name, getContext().getString(R.string.倾听))
                .setText(R.id.tv_duration,getDuration(item.filePath))
                .setVisible(R.id.divider,getItemPosition(item)!=getItemCount()-1);
    }
    // Duration derived from the PCM payload size after the 44-byte WAV header
    private String getDuration(String filePath){
        String result = getContext().getString(R.string.音频不存在);
         File file = new File(filePath);
        if (file.exists() && file.length()>44L){
            // Integer division truncates, so a 32044-byte file gives (32044-44)/16/2 = 1000, which
            // is passed to formatTime. A file of exactly 44 bytes keeps the missing-audio text.
            result = Utils.formatTime((file.length()-44L) / 16 / 2);
        }
        return result;
    }
}
