/*
 * Shows each meeting's start as date plus minute, and appends the end as a clock time only when an
 * end is set.
 */
package com.mirevel.baiguotong.modules.meeting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.meeting.bean.MeetingBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Booked, current or past meetings: host name, meeting id and time span.
 */
public class MeetingAdapter extends BaseQuickAdapter<MeetingBean, BaseViewHolder> {

    public MeetingAdapter(List<MeetingBean> data) {
        super(R.layout.item_meeting_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingBean item) {
        // A new formatter is made on each bind, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String time = format.format(new Date(item.startTime));
        // An endTime of zero or less counts as unset, so only the start is shown. Otherwise the
        // end shows hour and minute with no date, even when it falls on a later day.
        if (item.endTime > 0) {
            time += " - " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(item.endTime));
        }
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_meeting_id, item.meetingId)
                .setText(R.id.tv_time, time);
    }
}
