/*
 * Binds call records, showing the name or, when the name is empty, the number, along with the
 * date, country and a formatted duration. It implements DraggableModule so the adapter can use the
 * library's drag support.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.voip.bean.CallRecordDetail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CallRecordAdapter extends BaseQuickAdapter<CallRecordDetail, BaseViewHolder> implements DraggableModule{

    public CallRecordAdapter(List<CallRecordDetail> list) {
        super(R.layout.item_call_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecordDetail item) {
        helper.setText(R.id.tv_number,TextUtils.isEmpty(item.name)?item.number:item.name)
                .setText(R.id.tv_date,getDateFormat(item.date))
                .setText(R.id.tv_country,item.getCountry())
                .setText(R.id.tv_duration,getDuration(item.duration));

    }

    /**
     * Treats str as milliseconds, truncates to whole seconds, then splits that into hours, minutes
     * and seconds, each padded to two digits. For example, "3725000" gives 3725 s, which is
     * 01:02:05. Hours above 99 print in full. A non-numeric string throws NumberFormatException.
     */
    private String getDuration(String str){
        String info = "";
        if (TextUtils.isEmpty(str)){
            return info;
        }
        Long sec = Long.parseLong(str)/1000;
        Long hou = sec/3600;
        Long min = (sec - hou*3600)/60;
        Long s = sec - hou*3600 - min*60;
        info = (hou == 0 ? "00" : hou >=10?hou:("0"+hou)) + ":"
                +(min == 0 ? "00" : min >=10?min:("0"+min)) + ":"
                +(s == 0 ? "00" : s >=10?s:("0"+s));
        return info;
    }

    /**
     * Treats str as epoch milliseconds and formats it in the device's default time zone and
     * locale. A non-numeric value throws.
     */
    private String getDateFormat(String str){
        if (TextUtils.isEmpty(str)){
            return "";
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return f.format(new Date(Long.parseLong(str)));
    }


}
