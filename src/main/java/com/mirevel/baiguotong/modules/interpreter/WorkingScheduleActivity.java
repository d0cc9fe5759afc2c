/*
 * Shows the shared weekly schedule from InterpreterUtil and lets the user add or delete service
 * slots. Tapping a row's add icon opens a popup with two 24-hour time pickers; a valid,
 * non-overlapping range becomes a new type 1 slot on that row's weekday, stamped with the device's
 * short time-zone name. A long press or the delete icon asks for confirmation before removing.
 * Every change sets hasChanged, and finish then posts a WorkTimeEvent so subscribers learn of it.
 */
package com.mirevel.baiguotong.modules.interpreter;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityWorkingScheduleBinding;
import com.mirevel.baiguotong.databinding.PpwAddWorkTimeBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.interpreter.adapter.TimeAdapter;
import com.mirevel.baiguotong.modules.interpreter.bean.WorkTime;
import com.mirevel.baiguotong.modules.interpreter.bean.WorkTimeEvent;
import com.mirevel.baiguotong.utils.PopupWindowUtils;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class WorkingScheduleActivity extends BaseBindingActivity<ActivityWorkingScheduleBinding> {

    private TimeAdapter adapter;
    private String timeZone;
    /**
     * Set by any add or delete; read only in finish.
     */
    private boolean hasChanged;

    @Override
    protected ActivityWorkingScheduleBinding createBinding() {
        return ActivityWorkingScheduleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(R.string.服务时间);
        adapter = new TimeAdapter();
        // Short display name of the default zone, with daylight time off (first argument false).
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        binding.mRcv.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.img_add, R.id.img_delete);
        // Returning false leaves the long press unconsumed.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            showDeleteWarning((WorkTime) adapter.getItem(position));
            return false;
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            WorkTime workTime = (WorkTime) adapter.getItem(position);
            int id = view.getId();
            if (id == R.id.img_add) {
                showAddPPW(workTime);
            } else if (id == R.id.img_delete) {
                showDeleteWarning(workTime);
            }
        });
        // getWorkTimeList builds the seven weekday placeholders on first use, so the list shown
        // here is never empty.
        adapter.setList(InterpreterUtil.getInstance().getWorkTimeList());
    }

    /**
     * Only the clicked row's week is read; the row itself is not changed.
     */
    private void showAddPPW(WorkTime workTime) {
        PpwAddWorkTimeBinding ppwAddWorkTimeBinding = PpwAddWorkTimeBinding.inflate(getLayoutInflater());
        PopupWindow popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(ppwAddWorkTimeBinding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, topBinding.tvTitle);
        popupWindowInCenter.showAsDropDown(topBinding.tvTitle);
        ppwAddWorkTimeBinding.tvTitle.setText(R.string.设置起始时间);
        ppwAddWorkTimeBinding.startTimePicker.setIs24HourView(true);
        ppwAddWorkTimeBinding.endTimePicker.setIs24HourView(true);
        ppwAddWorkTimeBinding.tvCancel.setOnClickListener(v -> {
            popupWindowInCenter.dismiss();
        });
        // Blocking descendant focus keeps the pickers' text fields from taking focus, so times are
        // set by scrolling rather than typing.
        ppwAddWorkTimeBinding.startTimePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        ppwAddWorkTimeBinding.endTimePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        ppwAddWorkTimeBinding.tvSure.setOnClickListener(v -> {
            // Both times become minutes after midnight, the unit WorkTime uses.
            int startTime = ppwAddWorkTimeBinding.startTimePicker.getHour() * 60 + ppwAddWorkTimeBinding.startTimePicker.getMinute();
            int endTime = ppwAddWorkTimeBinding.endTimePicker.getHour() * 60 + ppwAddWorkTimeBinding.endTimePicker.getMinute();
            // Rejects ranges under an hour and any end before the start: 09:00–09:45 gives 45 and
            // 22:00–01:00 gives -1260, so both are refused.
            if (endTime - startTime < 60) {
                ToastUtil.showShort(this, R.string.结束时间必须大于开始时间并且至少间隔1小时);
                return;
            }
            // Overlap check against the same day's slots, touching endpoints included.
            if (InterpreterUtil.getInstance().checkWorkTime(workTime.week, startTime, endTime)) {
                WorkTime workTime1 = new WorkTime();
                workTime1.type = 1;
                workTime1.week = workTime.week;
                workTime1.startTime = startTime;
                workTime1.endTime = endTime;
                workTime1.timeZone = timeZone;
                // addWorkTime re-sorts the shared list, and setList then shows the new order.
                InterpreterUtil.getInstance().addWorkTime(workTime1);
                popupWindowInCenter.dismiss();
                adapter.setList(InterpreterUtil.getInstance().getWorkTimeList());
                hasChanged = true;
            } else {
                ToastUtil.showShort(this, R.string.与已有时间冲突);
            }
        });

    }


    @Override
    public void finish() {
        // Posted after super.finish, and only when something changed.
        super.finish();
        if (hasChanged) {
            EventBus.getDefault().post(new WorkTimeEvent());
        }
    }

    private void showDeleteWarning(WorkTime workTime) {
        PopupWindow tipsPPW = getTipsPPW(getString(R.string.确认删除), v ->
                deleteWorkTime(workTime));
        tipsPPW.showAsDropDown(getTvTitle());
    }

    private void deleteWorkTime(WorkTime workTime) {
        // Removed from the shared list and from the adapter separately.
        InterpreterUtil.getInstance().removeWorkTime(workTime);
        adapter.remove(workTime);
        hasChanged = true;
    }
}
