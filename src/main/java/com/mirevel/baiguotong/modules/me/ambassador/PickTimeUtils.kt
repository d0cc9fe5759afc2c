/*
 * Builds preconfigured bigkoo pickerview pickers. getTimePickerView returns a year-month-day date
 * picker limited to 1 January 1949 through today. getPickView returns a three-column string
 * options picker. Both share button texts, sizes and colours and dismiss on an outside tap. The
 * caller supplies the listener and shows the view, and the options picker comes back without
 * items, so the caller must give it data first.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.SystemUtil
import java.util.Calendar

/**
 * Holds no state, so a single instance can build any number of pickers.
 */
class PickTimeUtils {


    fun getTimePickerView(context: Context, listener: OnTimeSelectListener): TimePickerView {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val year = SystemUtil.formatDate4(System.currentTimeMillis(), "yyyy")
        val m = SystemUtil.formatDate4(System.currentTimeMillis(), "MM")
        val d = SystemUtil.formatDate4(System.currentTimeMillis(), "dd")
        startDate.set(1949, 0, 1)
        // Today is taken by formatting the current time as yyyy, MM and dd strings and parsing
        // each back to Int. Calendar months are zero-based, so MM "03" becomes index 2, which is
        // March. The default selection, selectedDate, is the current moment.
        endDate.set(year.toInt(), m.toInt() - 1, d.toInt())
        // setType shows only the year, month and day columns. setLabel puts a dash after year and
        // month and nothing elsewhere, and isCenterLabel draws those labels on the selected row
        // only.
        return TimePickerBuilder(context, listener)
            //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, false, false, false))

            .setCancelText(context.getString(R.string.取消))
            .setSubmitText(context.getString(R.string.确定))
            .setContentTextSize(22)
            .setTitleSize(18)
            .setTitleText(context.getString(R.string.选择日期))
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(Color.parseColor("#803F3F3F"))
            .setSubmitColor(Color.parseColor("#3B98FF"))
            .setCancelColor(Color.parseColor("#3B98FF"))
            .setTitleBgColor(Color.parseColor("#BEC5CC"))
            .setBgColor(Color.parseColor("#E7EBF1"))
            //设置默认时间
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("-", "-", "", "", "", "")
            .isCenterLabel(true)
            .build()
    }

    /**
     * Returns three non-cyclic columns, each starting at index 1, titled from the 收费标准 string
     * resource. isDialog(false) keeps it a plain view rather than a dialog.
     */
    fun getPickView(context: Context, listener: OnOptionsSelectListener): OptionsPickerView<String> {
        return OptionsPickerBuilder(context, listener)
            .setCancelText(context.getString(R.string.取消))
            .setSubmitText(context.getString(R.string.确定))
            .setContentTextSize(22)
            .setTitleSize(18)
            .setTitleText(context.getString(R.string.收费标准))
            .setTitleColor(Color.parseColor("#803F3F3F"))
            .setSubmitColor(Color.parseColor("#3B98FF"))
            .setCancelColor(Color.parseColor("#3B98FF"))
            .setTitleBgColor(Color.parseColor("#BEC5CC"))
            .setBgColor(Color.parseColor("#E7EBF1"))
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(1, 1, 1)
            .setOutSideCancelable(true)
            .isDialog(false)
            .isRestoreItem(true)
            .build()
    }


}
