/*
 * Renders a WorkTime schedule as a two-kind list. The row kind comes from WorkTime.getItemType,
 * which returns the item's type field. TITLE rows show a localized weekday name picked by getWeek
 * from the week field. CONTENT rows show the start and end time range that getDisplay builds.
 */
package com.mirevel.baiguotong.modules.interpreter.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.interpreter.bean.WorkTime;

public class TimeAdapter extends BaseMultiItemQuickAdapter<WorkTime, BaseViewHolder> {

    /**
     * Each item type needs its own layout registered here before binding. Only TITLE and CONTENT
     * are given one.
     */
    public TimeAdapter() {
        addItemType(WorkTime.TITLE, R.layout.item_time_title);
        addItemType(WorkTime.CONTENT, R.layout.item_time_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkTime item) {
        // Items of any other type are left unbound.
        switch (item.getItemType()) {
            case WorkTime.TITLE:
                holder.setText(R.id.tv_week, getWeek(item.week));
                break;
            case WorkTime.CONTENT:
                holder.setText(R.id.tv_time, item.getDisplay());
                break;
        }
    }

    /**
     * Maps week values 1 to 7 (MON to SUN) to localized Monday to Sunday strings. Any other value,
     * such as 0, returns an empty string, so the title row shows blank text.
     */
    private String getWeek(int week) {
        String str = "";
        switch (week) {
            case WorkTime.MON:
                str = getContext().getResources().getString(R.string.周一);
                break;
            case WorkTime.TUE:
                str = getContext().getResources().getString(R.string.周二);
                break;
            case WorkTime.WED:
                str = getContext().getResources().getString(R.string.周三);
                break;
            case WorkTime.THU:
                str = getContext().getResources().getString(R.string.周四);
                break;
            case WorkTime.FRI:
                str = getContext().getResources().getString(R.string.周五);
                break;
            case WorkTime.SAT:
                str = getContext().getResources().getString(R.string.周六);
                break;
            case WorkTime.SUN:
                str = getContext().getResources().getString(R.string.周日);
                break;
        }
        return str;
    }
}
