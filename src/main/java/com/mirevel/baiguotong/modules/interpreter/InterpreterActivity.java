/*
 * Shows the form through which a user applies to become an interpreter agent, or edits an existing
 * agent record, and posts it to the gateway. init registers with EventBus, resets the
 * InterpreterUtil singleton, wires the listeners and asks the server for the user's agent record;
 * a successful reply switches to edit mode and fills the form. Language pairs and work times are
 * chosen in screens opened from here. The events that follow are handled by rebuilding the pair
 * chips and the schedule text from the lists InterpreterUtil holds. onTextChanged re-counts the
 * filled sections after each change to enable the submit button. finish uses hasModify to ask
 * before unsaved edits are dropped.
 */
package com.mirevel.baiguotong.modules.interpreter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.databinding.ActivityInterpreterBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.country.CountryActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.interpreter.bean.InterpreterInfo;
import com.mirevel.baiguotong.modules.interpreter.bean.LanguagePairEvent;
import com.mirevel.baiguotong.modules.interpreter.bean.WorkTime;
import com.mirevel.baiguotong.modules.interpreter.bean.WorkTimeEvent;
import com.mirevel.baiguotong.modules.meeting.bean.TimeZoneBean;
import com.mirevel.baiguotong.modules.meeting.ui.TimezoneListActivity;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnTextChangeListener so each MyTextWatcher can call back into onTextChanged, which
 * decides whether the submit button is enabled.
 */
public class InterpreterActivity extends BaseBindingActivity<ActivityInterpreterBinding> implements OnTextChangeListener {

    /**
     * Pixel values computed in init from 10dp, used for the margins and padding of each
     * language-pair chip.
     */
    private int margin;
    private int padding;

    /**
     * Agent record returned by getAgentInfo; it stays null while no record exists, and hasModify
     * compares the form against it.
     */
    private InterpreterInfo info;
    /**
     * Set once the server returns an existing record: it routes the button to update instead of
     * apply, blocks changes to language pairs and stops chips from counting as input.
     */
    private boolean inEditMode;
    /**
     * Schedule text captured right after a loaded record is rendered, so hasModify can tell
     * whether the schedule changed; it stays "" for a new applicant.
     */
    private String workTime = "";
    /**
     * Starts as the short, non-daylight display name of the device zone and is replaced by the
     * content of a picked TimeZoneBean; getWorkTimes stamps it on every sent slot and
     * processWorkTimes compares it with the server's zone.
     */
    private String timeZone;

    /**
     * Joins two language codes in a chip tag, e.g. codes "xx" and "yy" give "xx_yy";
     * processLanguage splits saved pairs on the same string.
     */
    public static final String LANGUAGE_SEPARATOR = "_";
    /**
     * Non-null once a zone is picked or a loaded record has work times; onTextChanged counts it as
     * one filled section.
     */
    private TimeZoneBean timeZoneBean;


    @Override
    protected ActivityInterpreterBinding createBinding() {
        return ActivityInterpreterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {

        EventBus.getDefault().register(this);

        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);

        margin = SystemUtil.dp2px(this, 10);
        padding = SystemUtil.dp2px(this, 10);

        //业务全局初始化 清除之前的缓存
        InterpreterUtil.getInstance().init();
        // Clears the shared selection and work-time lists, so choices left from an earlier visit
        // don't reach this form.
        InterpreterUtil.getInstance().clear();

        //初始化控件点击事件
        initListener();

        setTvTitle(R.string.译员信息);

        //获取译员信息
        getAgentInfo();

        //定位信息
        startLocation();

        //获取 虚拟译员支持的语言列表并设置为没有选择
        LanguageDataDaoUtil.getInstance().getLanguageByService(LxService.VOIPCALLER, list -> {
            for (LanguageData languageData : list) {
                languageData.setSelected(false);
            }
        });
    }


    /**
     * 1.没有修改过信息，直接finish
     * 2.已经修改过信息，而且是编辑状态且状态是修改成功，可以直接关闭
     * 3.已经修改过信息，且不是编辑状态|或者未按下按钮（没有保存到网络），则需要提示是否保存
     */
    @Override
    public void finish() {
        // Closes at once when nothing changed; otherwise asks first, unless a successful update
        // already saved the current state.
        if (hasModify()) {
            if (inEditMode) {
                // The button label doubles as state: it shows the 修改成功 text only after updateAgent
                // succeeded, and onTextChanged turns it back on the next edit.
                if (binding.btnApply.getText().toString().equals(getString(R.string.修改成功))) {
                    super.finish();
                    return;
                }
            }
            String title = "";
            String leftStr = getString(R.string.取消);
            String rightStr = getString(R.string.确定);
            String msg = getString(R.string.此次编辑未提交离开后信息将不会保留确认离开);
            // Only the confirm button closes the screen; cancel leaves the popup dismissed and the
            // form intact.
            getTipsPPW(title, msg, leftStr, rightStr, view -> {
                if (view.getId() == R.id.tv_sure) {
                    super.finish();
                }
            }).showAsDropDown(getTvTitle());
        } else {
            super.finish();
        }
    }

    /**
     * 检测当前是否有修改过数据
     *
     * @return true:有，反之没有
     */
    private boolean hasModify() {
        // Without a record, the form counts as modified only while the button still reads 提交 (i.e.
        // no application is pending) and some field holds input.
        if (info == null) {
            return binding.btnApply.getText().toString().equals(getString(R.string.提交)) && hasInput();
        }
        if (!binding.editName.getText().toString().equals(info.name)) {
            return true;
        }
        if (!binding.editInformation.getText().toString().equals(info.description)) {
            return true;
        }
        if (!binding.editEmail.getText().toString().equals(info.mail)) {
            return true;
        }

        // The phone is stored as "code-number"; "+1-5551234" splits into "+1" and "5551234". Any
        // other part count, such as a number that itself contains "-", skips the phone comparison.
        String[] phones = info.phoneNumber.split("-");
        if (phones != null && phones.length == 2) {
            if (!binding.tvCountryCode.getText().toString().equals(phones[0])) {
                return true;
            }
            if (!binding.editNumber.getText().toString().equals(phones[1])) {
                return true;
            }
        }

        // Each of cb1..cb8 stands for one letter A..H of the comma-joined serviceType, so "A,C"
        // means cb1 and cb3 selected; a mismatch in either direction counts as a change.
        if (binding.cb1.isSelected() != info.serviceType.contains("A")) {
            return true;
        }

        if (binding.cb2.isSelected() != info.serviceType.contains("B")) {
            return true;
        }

        if (binding.cb3.isSelected() != info.serviceType.contains("C")) {
            return true;
        }

        if (binding.cb4.isSelected() != info.serviceType.contains("D")) {
            return true;
        }

        if (binding.cb5.isSelected() != info.serviceType.contains("E")) {
            return true;
        }

        if (binding.cb6.isSelected() != info.serviceType.contains("F")) {
            return true;
        }

        if (binding.cb7.isSelected() != info.serviceType.contains("G")) {
            return true;
        }
        if (binding.cb8.isSelected() != info.serviceType.contains("H")) {
            return true;
        }

        // Compares the current schedule text with the snapshot taken after loading.
        if (!workTime.equals(binding.tvWorkSchedule.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * True as soon as any text field, any service type or (for a new applicant) any language chip
     * is filled.
     */
    private boolean hasInput() {
        if (!TextUtils.isEmpty(binding.editName.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(binding.editNumber.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(binding.editEmail.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(binding.tvWorkSchedule.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(binding.editInformation.getText().toString())) {
            return true;
        }

        if (binding.cb1.isSelected()) {
            return true;
        }
        if (binding.cb2.isSelected()) {
            return true;
        }
        if (binding.cb3.isSelected()) {
            return true;
        }
        if (binding.cb4.isSelected()) {
            return true;
        }
        if (binding.cb5.isSelected()) {
            return true;
        }
        if (binding.cb6.isSelected()) {
            return true;
        }
        if (binding.cb7.isSelected()) {
            return true;
        }
        if (binding.cb8.isSelected()) {
            return true;
        }
        int childCount = binding.flow.getChildCount();
        // In edit mode the chips come from the server, so they don't count as new input.
        if (childCount > 0 && !inEditMode) {//非修改状态下，可能有选择的语言
            return true;
        }
        return false;
    }


    /**
     * 初始化控件事件监听
     */
    private void initListener() {
        //因为按钮时通过信息是否完整判断，所以需要监听文本变化
        binding.editName.addTextChangedListener(new MyTextWatcher(this));
        binding.editEmail.addTextChangedListener(new MyTextWatcher(this));
        binding.editNumber.addTextChangedListener(new MyTextWatcher(this));
        binding.editInformation.addTextChangedListener(new MyTextWatcher(this));

        // The schedule chosen there is picked up through onWorkTimeEvent.
        binding.tvWork.setOnClickListener(v -> startActivity(new Intent(this, WorkingScheduleActivity.class)));
        // Language pairs are fixed once a record exists; only a new applicant may choose them.
        binding.tvLan.setOnClickListener(v -> {
            if (!inEditMode) {
                startActivity(new Intent(this, LanguagePairActivity.class));
            } else {
                ToastUtil.showShort(mContext, R.string.不能更改语言);
            }
        });

        binding.btnApply.setOnClickListener(v -> {
            if (inEditMode) {
                //修改信息
                update();
            } else {
                //提交信息
                apply();
            }
        });
        binding.tvCountryCode.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, CountryActivity.class);
            // Request code 12 is matched in onActivityResult to read the picked country code.
            startActivityForResult(intent, 12);
        });

        // The service-type boxes keep their state in the view's selected flag, toggled by hand
        // here; getServiceType and hasModify read that flag, and onTextChanged re-checks the
        // button.
        binding.cb1.setOnClickListener(v -> {
            boolean selected = binding.cb1.isSelected();
            binding.cb1.setSelected(!selected);
            onTextChanged();
        });
        binding.cb2.setOnClickListener(v -> {
            boolean selected = binding.cb2.isSelected();
            binding.cb2.setSelected(!selected);
            onTextChanged();
        });
        binding.cb3.setOnClickListener(v -> {
            boolean selected = binding.cb3.isSelected();
            binding.cb3.setSelected(!selected);
            onTextChanged();
        });
        binding.cb4.setOnClickListener(v -> {
            boolean selected = binding.cb4.isSelected();
            binding.cb4.setSelected(!selected);
            onTextChanged();
        });
        binding.cb5.setOnClickListener(v -> {
            boolean selected = binding.cb5.isSelected();
            binding.cb5.setSelected(!selected);
            onTextChanged();
        });
        binding.cb6.setOnClickListener(v -> {
            boolean selected = binding.cb6.isSelected();
            binding.cb6.setSelected(!selected);
            onTextChanged();
        });
        binding.cb7.setOnClickListener(v -> {
            boolean selected = binding.cb7.isSelected();
            binding.cb7.setSelected(!selected);
            onTextChanged();
        });
        binding.cb8.setOnClickListener(v -> {
            boolean selected = binding.cb8.isSelected();
            binding.cb8.setSelected(!selected);
            onTextChanged();
        });

        // Tapping the location re-reads the country value from LoginManage.
        binding.tvLocation.setOnClickListener(v -> startLocation());
        // Both the row and its text open the zone list; the picked zone arrives through
        // onTimezoneBean.
        binding.llTimezone.setOnClickListener(v->{
            startActivity(new Intent(this, TimezoneListActivity.class));
        });
        binding.tvTimezone.setOnClickListener(v -> {
            startActivity(new Intent(this, TimezoneListActivity.class));
        });
    }

    /**
     * Fills the location text from the country value LoginManage holds; apply and update send it
     * as "country" only when it is non-empty.
     */
    private void startLocation() {
        binding.tvLocation.setText(LoginManage.INSTANCE.getCountryIp());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12 is the request code used when opening CountryActivity. The code is
        // shown with a leading "+".
        if (resultCode == RESULT_OK && requestCode == 12) {
            // On RESULT_OK the result intent is expected to carry a "countryNumber" extra.
            Bundle bundle = data.getExtras();
            String countryNumber = bundle.getString("countryNumber");
            binding.tvCountryCode.setText("+" + countryNumber);
        }

    }

    @Subscribe
    public void onTimezoneBean(TimeZoneBean timezoneBean) {
        timeZoneBean = timezoneBean;
        // Shows the zone's id and content, and makes the content the zone stamped on work times
        // from now on.
        binding.tvTimezone.setText(timeZoneBean.getMsgId() + " " + timeZoneBean.getMsgContent());
        timeZone = timeZoneBean.getMsgContent();
    }

    /**
     * 按照语言代码升序,选择好符合条件的语言之后回调，需要排序
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguagePairEvent(LanguagePairEvent event) {
        // Every pair of chosen languages becomes one chip: n languages give n(n-1)/2 chips, e.g. 4
        // languages give 6, while 0 or 1 give none.
        List<LanguageData> selectList = InterpreterUtil.getInstance().getSelectList();
        int size = selectList.size();//至少2个，否则组不成语言对
        // Sorts the list held by InterpreterUtil by language code.
        Collections.sort(InterpreterUtil.getInstance().getSelectList(), (o1, o2) -> o1.getCode().compareTo(o2.getCode()));
        // Rebuilds the chips from scratch, so chips deleted earlier by long press come back if
        // their languages are still selected.
        binding.flow.removeAllViews();
        for (int i = 0; i <= size - 2; i++) {
            for (int j = i + 1; j <= size - 1; j++) {
                addLanguageView(selectList.get(i), selectList.get(j));
            }
        }
    }

    /**
     * 语言对列表
     */
    private void addLanguageView(LanguageData leftLanguageData, LanguageData rightLanguageData) {
        // processLanguage passes map lookups that are null for unknown codes; such pairs get no
        // chip.
        if (leftLanguageData == null || rightLanguageData == null) {
            return;
        }
        TextView textView = new TextView(this);
        textView.setText(leftLanguageData.getName() + "-" + rightLanguageData.getName());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(10);
        textView.setBackgroundResource(R.drawable.bg_rectangle_gray_radius_14dp);
        textView.setTextColor(getResources().getColor(R.color.theme_color_a50));

        //设置按住删除
        textView.setOnLongClickListener(view -> {
            // Chips of an existing record ignore the long press, but the press is still consumed.
            if (inEditMode) {
                //对已存在的语言对不能删除
            } else {
                // The tag holds the "left_right" codes set below; it is read when the press
                // happens, after the tag is set.
                String tag = String.valueOf(textView.getTag());
                showDeleteWarning(tag);
            }
            return true;
        });
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(layoutParams);
        // getServiceLan sends these tags, and removeViewByTag finds chips by them.
        textView.setTag(leftLanguageData.getCode() + LANGUAGE_SEPARATOR + rightLanguageData.getCode());
        binding.flow.addView(textView);
        // Adding a chip can complete the form, so the button state is re-checked.
        onTextChanged();
    }

    /**
     * Confirms with a popup before removing the chip with this tag.
     */
    private void showDeleteWarning(String tag) {
        getTipsPPW(getString(R.string.确认删除), view -> {
            removeViewByTag(tag);
        }).showAsDropDown(getTvTitle());
    }

    /**
     * 删除语言对中的语言
     */
    private void removeViewByTag(String tag) {
        // Removes only the first chip whose tag matches, then stops.
        int childCount = binding.flow.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.flow.getChildAt(i);
            if (tag.equals(childAt.getTag())) {
                binding.flow.removeViewAt(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkTimeEvent(WorkTimeEvent event) {
        // Groups the slots by weekday, week 1 to 7 being Monday to Sunday; slots with type 0 are
        // skipped and other week values are ignored.
        List<WorkTime> workTimeList = InterpreterUtil.getInstance().getWorkTimeList();
        StringBuilder stringBuilder = new StringBuilder();
        String monday = null;//周1
        String tuesday = null;//周2
        String wednesday = null;//周3
        String thursday = null;//周4
        String friday = null;//周5
        String saturday = null;//周6
        String sunday = null;//周日
        for (WorkTime workTime : workTimeList) {
            if (workTime.type == 0) {
                continue;
            }
            switch (workTime.week) {
                case 1: {
                    monday = getDayWorkTime(monday, workTime);
                }
                break;
                case 2: {
                    tuesday = getDayWorkTime(tuesday, workTime);
                }
                break;
                case 3: {
                    wednesday = getDayWorkTime(wednesday, workTime);
                }
                break;
                case 4: {
                    thursday = getDayWorkTime(thursday, workTime);
                }
                break;
                case 5: {
                    friday = getDayWorkTime(friday, workTime);
                }
                break;
                case 6: {
                    saturday = getDayWorkTime(saturday, workTime);
                }
                break;
                case 7: {
                    sunday = getDayWorkTime(sunday, workTime);
                }
                break;
            }
        }
        // Days are appended Monday to Sunday, each as "label slots " with a trailing space; two
        // Monday slots A and B give the Monday label, then " A, B ".
        if (!TextUtils.isEmpty(monday)) {
            stringBuilder.append(getResources().getString(R.string.周一) + " " + monday + " ");
        }
        if (!TextUtils.isEmpty(tuesday)) {
            stringBuilder.append(getResources().getString(R.string.周二) + " " + tuesday + " ");
        }
        if (!TextUtils.isEmpty(wednesday)) {
            stringBuilder.append(getResources().getString(R.string.周三) + " " + wednesday + " ");
        }
        if (!TextUtils.isEmpty(thursday)) {
            stringBuilder.append(getResources().getString(R.string.周四) + " " + thursday + " ");
        }
        if (!TextUtils.isEmpty(friday)) {
            stringBuilder.append(getResources().getString(R.string.周五) + " " + friday + " ");
        }
        if (!TextUtils.isEmpty(saturday)) {
            stringBuilder.append(getResources().getString(R.string.周六) + " " + saturday + " ");
        }
        if (!TextUtils.isEmpty(sunday)) {
            stringBuilder.append(getResources().getString(R.string.周日) + " " + sunday + " ");
        }
        binding.tvWorkSchedule.setText(stringBuilder);
        // An empty schedule hides the text, and its empty text counts as unfilled in onTextChanged
        // and hasInput.
        binding.tvWorkSchedule.setVisibility(stringBuilder.length() > 0 ? View.VISIBLE : View.GONE);
        onTextChanged();
    }

    /**
     * Appends one slot's display text to a day's list, joining with ", ".
     */
    private String getDayWorkTime(String day, WorkTime workTime) {
        if (TextUtils.isEmpty(day)) {
            day = workTime.getDisplay();
        } else {
            day += ", " + workTime.getDisplay();
        }
        return day;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen loses focus, using the email field as the anchor
        // view.
        SystemUtil.hideSoftKeyboard(this, binding.editEmail);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 开通申请：【name】，【phoneNumber】，【mail】，【serviceType】，【serviceLan】，【lxAgentTimeList】，{【description】}
     */
    public void apply() {
        // validNumber returns true for an invalid number and has already shown a toast.
        if (validNumber()) {
            return;
        }
        if (!SystemUtil.isEmail(binding.editEmail.getText().toString())) {
            ToastUtil.showShort(this, R.string.电子邮箱不正确);
            return;
        }
        // fastClick() guards against repeated taps before a request is started.
        if (fastClick()) {
            return;
        }
        getWaitPPW().showAsDropDown(topBinding.tvTitle);
        Map params = new HashMap();
        params.put("uid", uid);
        params.put("name", binding.editName.getText().toString());
        // Sends the phone as country code, "-", number, the same format that hasModify and
        // getAgentInfo split.
        params.put("phoneNumber", binding.tvCountryCode.getText().toString() + "-" + binding.editNumber.getText().toString());//国家代码-电话号码
        params.put("mail", binding.editEmail.getText().toString());
        params.put("serviceType", getServiceType());
        params.put("serviceLan", getServiceLan());
        params.put("lxAgentTimeList", getWorkTimes());
        params.put("description", binding.editInformation.getText().toString());
        // "country" is sent only when the location text is non-empty.
        if (binding.tvLocation.getText().toString().length() > 0) {
            params.put("country", binding.tvLocation.getText().toString());
        }
        // On success the button is disabled with the waiting-for-review text, which onTextChanged
        // leaves alone in non-edit mode; on error only the wait popup is dismissed and the form
        // stays.
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/addAgent", params, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissPPW();
            }

            @Override
            public void onResponse(BaseData<Object> response) {
                dismissPPW();
                if (response != null && response.ok()) {
                    binding.btnApply.setEnabled(false);
                    binding.btnApply.setText(R.string.等待审核中);
                }
            }
        });
    }

    /**
     * Joins the chip tags with ";", e.g. "xx_yy;xx_zz"; no chips give "". processLanguage parses
     * this format.
     */
    private String getServiceLan() {
        int childCount = binding.flow.getChildCount();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.flow.getChildAt(i);
            if (i == 0) {
                stringBuilder.append((String) childAt.getTag());
            } else {
                stringBuilder.append(";").append(childAt.getTag());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Takes only slots with type 1, writes the current zone into each of those shared WorkTime
     * objects, and converts the list to a fastjson JSONArray for the request body.
     */
    private JSONArray getWorkTimes() {
        List<WorkTime> workTimeList = InterpreterUtil.getInstance().getWorkTimeList();
        List<WorkTime> collect = new ArrayList<>();
        for (WorkTime workTime : workTimeList) {
            if (workTime.type == 1) {
                workTime.timeZone = timeZone;
                collect.add(workTime);
            }
        }
        String json = JSON.toJSONString(collect);
        JSONArray array = JSONArray.parseArray(json);
        return array;
    }

    /**
     * Builds the letters A..H of the selected boxes in box order, comma-joined: cb1 and cb3 give
     * "A,C", none gives "".
     */
    private String getServiceType() {
        boolean selectedA = binding.cb1.isSelected();
        boolean selectedB = binding.cb2.isSelected();
        boolean selectedC = binding.cb3.isSelected();
        boolean selectedD = binding.cb4.isSelected();
        boolean selectedE = binding.cb5.isSelected();
        boolean selectedF = binding.cb6.isSelected();
        boolean selectedG = binding.cb7.isSelected();
        boolean selectedH = binding.cb8.isSelected();
        String type = "";
        if (selectedA) {
            type += "A";
        }
        if (selectedB) {
            if (!TextUtils.isEmpty(type)) {
                type += ",";
            }
            type += "B";
        }
        if (selectedC) {
            if (!TextUtils.isEmpty(type)) {
                type += ",";
            }
            type += "C";
        }

        if (selectedD) {
            if (!TextUtils.isEmpty(type)) {
                type += ",";
            }
            type += "D";
        }
        if (selectedE) {
            if (!TextUtils.isEmpty(type)) {
                type += ",";
            }
            type += "E";
        }

        if (selectedF) {
            if (!TextUtils.isEmpty(type)) {
                type += ",";
            }
            type += "F";
        }
        if (selectedG) {
            if (!TextUtils.isEmpty(type)) {
                type += ",";
            }
            type += "G";
        }
        if (selectedH) {
            if (!TextUtils.isEmpty(type)) {
                type += ",";
            }
            type += "H";
        }
        return type;
    }

    /**
     * 修改虚拟译员信息：【name】，【phoneNumber】，【mail】，【serviceType】，【lxAgentTimeList】，{【description】}
     */
    public void update() {
        // Same checks as apply; unlike apply, no serviceLan is sent, since pairs can't change in
        // edit mode.
        if (validNumber()) {
            return;
        }
        if (!SystemUtil.isEmail(binding.editEmail.getText().toString())) {
            ToastUtil.showShort(this, R.string.电子邮箱不正确);
            return;
        }
        if (fastClick()) {
            return;
        }
        getWaitPPW().showAsDropDown(topBinding.tvTitle);
        Map params = new HashMap();
        params.put("uid", uid);
        params.put("name", binding.editName.getText().toString());
        params.put("phoneNumber", binding.tvCountryCode.getText().toString() + "-" + binding.editNumber.getText().toString());//国家代码-电话号码
        params.put("mail", binding.editEmail.getText().toString());
        params.put("serviceType", getServiceType());
        if (binding.tvLocation.getText().toString().length() > 0) {
            params.put("country", binding.tvLocation.getText().toString());
        }
        params.put("lxAgentTimeList", getWorkTimes());
        params.put("description", binding.editInformation.getText().toString());

        // Success sets the 修改成功 label, which finish treats as saved until the next change restores
        // 修改信息.
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/updateAgent", params, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissPPW();
            }

            @Override
            public void onResponse(BaseData<Object> response) {
                dismissPPW();
                if (response != null && response.ok()) {
                    binding.btnApply.setEnabled(false);
                    binding.btnApply.setText(R.string.修改成功);
                }
            }
        });
    }

    /**
     * 获取译员信息 进行数据的显示  虚拟译员状态。
     * 0 提交审核， 1修改信息，2 不再提供服务，3审核未通过更新
     * 返回结果为{serviceLan,agentId,phoneNumber,description,mail,serviceType,
     * lxAgentTimeList,name,status}.
     */
    public void getAgentInfo() {
        // On a request error the screen closes directly through the parent's finish, skipping the
        // unsaved-changes prompt; a null response changes nothing.
        Map params = new HashMap<>();
        params.put("uid", uid);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/getAgentInfo", params, new OkHttpClientManager.ResultCallback<BaseData<InterpreterInfo>>() {
            @Override
            public void onError(Request request, Exception e) {
                InterpreterActivity.super.finish();
            }

            @Override
            public void onResponse(BaseData<InterpreterInfo> response) {
                if (response == null) {
                    return;
                }
                if (response.ok()) {
                    //打开修改页面
                    InterpreterUtil.getInstance().clear();
                    inEditMode = true;
                    binding.btnApply.setText(R.string.修改信息);
                    info = response.data;
                    binding.editName.setText(info.name);
                    binding.editInformation.setText(info.description);
                    binding.editEmail.setText(info.mail);

                    // Splits the stored "code-number" phone; any other shape leaves both phone
                    // views unfilled.
                    String[] phones = info.phoneNumber.split("-");
                    if (phones != null && phones.length == 2) {
                        binding.tvCountryCode.setText(phones[0]);
                        binding.editNumber.setText(phones[1]);
                    }
                    binding.cb1.setSelected(info.serviceType.contains("A"));
                    binding.cb2.setSelected(info.serviceType.contains("B"));
                    binding.cb3.setSelected(info.serviceType.contains("C"));
                    binding.cb4.setSelected(info.serviceType.contains("D"));
                    binding.cb5.setSelected(info.serviceType.contains("E"));
                    binding.cb6.setSelected(info.serviceType.contains("F"));
                    binding.cb7.setSelected(info.serviceType.contains("G"));
                    binding.cb8.setSelected(info.serviceType.contains("H"));

                    //显示业务语言
                    processLanguage(info.serviceLan);
                    //显示服务时间
                    processWorkTimes(info.lxAgentTimeList);
                    // Taken after processWorkTimes has rendered the schedule, so the snapshot
                    // matches what is shown.
                    workTime = binding.tvWorkSchedule.getText().toString();

                    // The stored times are now in the local zone, so that zone is shown; the loop
                    // breaks after one pass and is skipped for an empty list.
                    for (WorkTime workTime : info.lxAgentTimeList) {
                        binding.tvTimezone.setText(timeZone);
                        timeZoneBean = new TimeZoneBean();
                        timeZoneBean.setMsgContent(timeZone);
                        timeZoneBean.setMsgId("");
                        break;
                    }
                    // Runs last so the status label replaces the 修改信息 label set above.
                    setStatus(info.status);
                } else {
                    inEditMode = false;
                    binding.btnApply.setText(R.string.提交);
                }
            }
        });
    }

    /**
     * Statuses "2" and "3" disable the button, and onTextChanged returns early for them; other
     * values leave the button as it is.
     */
    private void setStatus(String status) {
        switch (status) {
            case "0"://审核中
                binding.btnApply.setText(R.string.等待审核中);
                break;
            case "1"://审核通过
                binding.btnApply.setText(R.string.修改信息);
                binding.btnApply.setEnabled(true);
                break;
            case "2"://不再提供服务
                binding.btnApply.setEnabled(false);
                binding.btnApply.setText(R.string.不再提供服务);
                break;
            case "3"://审核未通过
                binding.btnApply.setEnabled(false);
                binding.btnApply.setText(R.string.未通过审核);
                break;
        }
    }

    /**
     * 把服务器预约的日期转换为本地的日期
     */
    private void processWorkTimes(List<WorkTime> lxAgentTimeList) {
        // The server's zone is read from the first slot only. Slots in the same zone are marked
        // type 1 and added as they are; others are converted one by one through InterpreterUtil
        // into the local zone.
        if (lxAgentTimeList == null || lxAgentTimeList.isEmpty()) {
            return;
        }
        String serviceTimeZone = lxAgentTimeList.get(0).timeZone;
        InterpreterUtil.getInstance().getWorkTimeList();
        if (timeZone.equals(serviceTimeZone)) {
            //如果是一个时区的直接加
            for (WorkTime workTime : lxAgentTimeList) {
                workTime.type = 1;
            }
            InterpreterUtil.getInstance().addWorkTimes(lxAgentTimeList);
        } else {
            //转换成当前的时区
            for (WorkTime workTime : lxAgentTimeList) {
                InterpreterUtil.getInstance().addConvertWorkTime(workTime, timeZone, serviceTimeZone);
            }
        }
        // Sorts the stored slots, then renders them by calling the event handler directly.
        InterpreterUtil.getInstance().sortWorkTime();
        onWorkTimeEvent(new WorkTimeEvent());
    }


    /**
     * Parses the "a_b;c_d" format from getServiceLan: entries not splitting into exactly two codes
     * are skipped. The map removes duplicate codes, so each language is added once to
     * InterpreterUtil, and those codes are marked selected in the VOIPCALLER list.
     */
    private void processLanguage(String serviceLan) {
        if (TextUtils.isEmpty(serviceLan)) {
            return;
        }
        String[] split = serviceLan.split(";");
        Map<String, LanguageData> languageDataMap = new HashMap<>();
        Map<String, LanguageData> languageMap = InterpreterUtil.getInstance().getLanguageMap();
        for (String s : split) {
            String[] split1 = s.split(LANGUAGE_SEPARATOR);
            if (split1.length == 2) {
                String value = split1[0];
                languageDataMap.put(value, languageMap.get(value));
                value = split1[1];
                languageDataMap.put(value, languageMap.get(value));
                // Each saved pair gets one chip; codes missing from the language map are dropped
                // by addLanguageView.
                addLanguageView(languageMap.get(split1[0]), languageMap.get(split1[1]));
            }
        }
        List<String> collect = new ArrayList<>();
        for (Map.Entry<String, LanguageData> entry : languageDataMap.entrySet()) {
            String key = entry.getKey();
            collect.add(key);
            LanguageData languageData = entry.getValue();
            InterpreterUtil.getInstance().addLanguage(languageData);
        }
        LanguageDataDaoUtil.getInstance().getLanguageByService(LxService.VOIPCALLER, list -> {
            for (LanguageData languageData : list) {
                if (collect.contains(languageData.getCode())) {
                    languageData.setSelected(true);
                }
            }
        });
    }

    /**
     * Counts filled sections: name, number, email, schedule, description, any service type, chips
     * (new applicant only) and a chosen zone. A new applicant needs all 8 and an existing record
     * all 7 it can reach; e.g. a new form with everything but a zone counts 7 and stays disabled.
     */
    @Override
    public void onTextChanged() {
        int registerTextNum = 0;
        if (!TextUtils.isEmpty(binding.editName.getText().toString())) {
            ++registerTextNum;
        }
        if (!TextUtils.isEmpty(binding.editNumber.getText().toString())) {
            ++registerTextNum;
        }
        if (!TextUtils.isEmpty(binding.editEmail.getText().toString())) {
            ++registerTextNum;
        }
        if (!TextUtils.isEmpty(binding.tvWorkSchedule.getText().toString())) {
            ++registerTextNum;
        }
        if (!TextUtils.isEmpty(binding.editInformation.getText().toString())) {
            ++registerTextNum;
        }
        if (binding.cb1.isSelected()
                || binding.cb2.isSelected()
                || binding.cb3.isSelected()
                || binding.cb4.isSelected()
                || binding.cb5.isSelected()
                || binding.cb6.isSelected()
                || binding.cb7.isSelected()
                || binding.cb8.isSelected()
        ) {
            ++registerTextNum;
        }
        if (binding.flow.getChildCount() > 0 && !inEditMode) {//非修改状态下，可能有选择的语言
            ++registerTextNum;
        }
        if (timeZoneBean != null) {
            ++registerTextNum;
        }
        if (inEditMode) {
            // Records that are out of service or were rejected keep their disabled button whatever
            // is edited.
            if (info != null && ("2".equals(info.status) || "3".equals(info.status))) {
                return;
            }
            // Any change after a successful update brings back the edit label, so finish asks
            // again.
            if (binding.btnApply.getText().toString().equals(getString(R.string.修改成功))) {
                binding.btnApply.setText(R.string.修改信息);
            }
            binding.btnApply.setEnabled(registerTextNum >= 7 ? true : false);
        } else if (!binding.btnApply.getText().toString().equals(getString(R.string.等待审核中))) {
            binding.btnApply.setEnabled(registerTextNum >= 8 ? true : false);
        }
    }


    /**
     * 验证手机号是否合法
     *
     * @return true:不合法
     */
    public boolean validNumber() {
        // Any exception is printed and treated as an invalid number, without the toast.
        boolean isOk = false;
        try {
            String str = binding.editNumber.getText().toString();
            isOk = SystemUtil.isMobile(str);
            if (!isOk) {
                ToastUtil.showShort(this, R.string.号码错误);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !isOk;
    }


    /**
     * Holds the listener through a WeakReference, so a watcher doesn't by itself keep the activity
     * reachable, and forwards only onTextChanged.
     */
    static class MyTextWatcher implements TextWatcher {

        private final WeakReference<OnTextChangeListener> weakReference;

        public MyTextWatcher(OnTextChangeListener listener) {
            this.weakReference = new WeakReference<>(listener);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Edits arriving after the listener has been collected are dropped.
            if (weakReference.get() != null) {
                weakReference.get().onTextChanged();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }


}
