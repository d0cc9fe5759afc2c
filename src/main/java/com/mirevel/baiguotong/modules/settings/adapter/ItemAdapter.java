/*
 * Renders the rows of a settings language list, highlighting one row in the theme color and hiding
 * the divider under the last row. The highlighted row depends on whether the saved language
 * preference is automatic, which is read once when the adapter is built.
 */
package com.mirevel.baiguotong.modules.settings.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.settings.bean.Item;
import com.mirevel.baiguotong.utils.CommSharedUtil;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<Item,BaseViewHolder> {
    private final boolean auto;

    public ItemAdapter(int layoutResId, List<Item> data) {
        super(layoutResId ,data);
        String language = CommSharedUtil.getInstance(BaiGuoTongApplication.getInstance()).getString("save_language_new");
        // An empty or missing preference counts as automatic, the same as "auto". The flag is
        // final, so a later change to the preference needs a new adapter.
        auto = TextUtils.isEmpty(language) ||"auto".equals(language);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {
        // In automatic mode the row whose title equals the setting_language_auto string is
        // highlighted; otherwise the row matching the app_lan string is. Every other row uses the
        // text_content color.
        if (auto){
            helper.setText(R.id.tv_title, item.title)
                    .setTextColor(R.id.tv_title, auto&&item.title.equals(getContext().getResources().getString(R.string.setting_language_auto))?getContext().getResources().getColor(R.color.theme_color):getContext().getResources().getColor(R.color.text_content));
        }else {
            helper.setText(R.id.tv_title, item.title)
                    .setTextColor(R.id.tv_title, item.title.equals(getContext().getResources().getString(R.string.app_lan))?getContext().getResources().getColor(R.color.theme_color):getContext().getResources().getColor(R.color.text_content));
        }
        // With 5 rows, the row at position 4 equals 5 - 1, so only its d1 divider is hidden.
        helper.setGone(R.id.d1, getItemPosition(item)==getItemCount()-1);
    }
}
