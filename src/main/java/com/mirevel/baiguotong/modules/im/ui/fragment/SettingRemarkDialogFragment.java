/*
 * A dialog with one text field for renaming: depending on the "type" argument, it updates the
 * user's own info ("1"), a friend's remark ("2"), or a group's name, nickname or mark ("3" to
 * "5"). Each of these is sent by publishing JSON through MQTTHelper; any other type publishes
 * nothing. Confirming requires non-empty trimmed text that ViolationContentUtil accepts; otherwise
 * it shows a toast or error code 3105 and stays open. The dialog closes right after publishing,
 * and it also closes when a UserInfoModifyEvent or an UpdateGroupInfoEvent arrives; the first is
 * reposted as an UpdateRemarkEvent. EventBus registration happens in onCreateView and is removed
 * in onDestroy.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.kpt_until.ViolationContentUtil;
import com.mirevel.baiguotong.databinding.FragmentSettingRemarkBinding;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.im.enity.UpdateRemarkEvent;
import com.mirevel.baiguotong.modules.im.event.UpdateGroupInfoEvent;
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent;
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingRemarkDialogFragment extends AppCompatDialogFragment {
    private FragmentSettingRemarkBinding binding;
    private String userName;
    private String type;
    /**
     * Read from the "friendId" argument; sent as friendId for type "2" and as groupId for types
     * "3" to "5". It is null when the two-argument newInstance is used.
     */
    private String modifyId;

    /**
     * 创建dialog
     *
     * @return 自定义的dialog对象
     */
    public static SettingRemarkDialogFragment newInstance(String userName, String type) {
        SettingRemarkDialogFragment fragment = new SettingRemarkDialogFragment();

        // 设置参数
        Bundle args = new Bundle();
        args.putString("userName", userName);
        args.putString("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Needed for types "2" to "5", which send the id.
     */
    public static SettingRemarkDialogFragment newInstance(String userName, String type, String friendId) {
        SettingRemarkDialogFragment fragment = new SettingRemarkDialogFragment();

        // 设置参数
        Bundle args = new Bundle();
        args.putString("userName", userName);
        args.putString("type", type);
        args.putString("friendId", friendId);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingRemarkBinding.inflate(inflater, container, false);
        EventBus.getDefault().register(this);
        userName = getArguments().getString("userName");
        type = getArguments().getString("type");
        modifyId = getArguments().getString("friendId");
        if (!TextUtils.isEmpty(userName)) {
            // Either of the two literal group-chat labels is replaced by the localized string
            // resource; any other name is shown as given.
            if (userName.equals("群聊") || userName.equals("Group chat")) {
                binding.editContent.setText(R.string.群聊);
            } else {
                binding.editContent.setText(userName);
            }
        }
        // Only type "1" gets a 20-character length filter; the other types have no length limit.
        if (TextUtils.equals(type, "1")) {
            binding.editContent.setMaxLines(1);
            binding.editContent.setEllipsize(TextUtils.TruncateAt.END);
            binding.editContent.setEnabled(true);
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(20);
            binding.editContent.setFilters(filters);
        }
        // Applies to every type, not only type "1".
        binding.editContent.setSingleLine(true);
        initView();
        // Places the cursor in the field when the dialog opens.
        binding.editContent.requestFocus();
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window exists by this point, so its background, size and dim are set here.
        Window window = getDialog().getWindow();
        // 设置背景透明
        window.setBackgroundDrawable(ContextCompat.getDrawable(
                getContext(), android.R.color.transparent));
        // 设置宽度为屏宽
        int height = getContextRect(getActivity());
        // Full width; the height is the activity's visible area, or MATCH_PARENT when it measures
        // 0.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.5f;
        window.setAttributes(params);

    }

    private int getContextRect(Activity activity) {
        Rect rc = new Rect();
        // 可见区域的高度
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(rc);
        // The visible display frame excludes system bars and any area the window system reports as
        // covered.
        return rc.height();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView() {
        binding.tvSure.setOnClickListener(v -> {
            // Trimmed first, so text made only of whitespace counts as empty.
            String markName = binding.editContent.getText().toString().trim();
            if (TextUtils.isEmpty(markName)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.input_remark), Toast.LENGTH_LONG).show();
            } else {
                // A true result lets the update go ahead; false shows error code 3105 and leaves
                // the dialog open.
                if (ViolationContentUtil.INSTANCE.incremental(markName)) {
                    // Hides the keyboard before the dialog closes.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    if ("1".equals(type)) {
                        JSONObject object = new JSONObject();
                        object.put("type", "2");
                        object.put("content", markName);
                        // The sender id is read from MQTTHelper's static uid.
                        object.put("fromId", MQTTHelper.uid);
                        MQTTHelper.getInstance().pub(object.toJSONString(), TopicConfig.TOPIC_MODIFY_USERINFO, 1);
                    } else if ("2".equals(type)) {
                        JSONObject object = new JSONObject();
                        object.put("friendId", modifyId);
                        object.put("remark", markName);
                        MQTTHelper.getInstance().pub(object.toJSONString(), "/friend/updateFriend", 1);
                    } else if ("3".equals(type)) {
                        JSONObject object = new JSONObject();
                        object.put("groupId", modifyId);
                        object.put("groupName", markName);
                        MQTTHelper.getInstance().pub(object.toJSONString(), "/group/updateGroup", 1);
                    } else if ("4".equals(type)) {
                        JSONObject object = new JSONObject();
                        object.put("groupId", modifyId);
                        object.put("groupNickName", markName);
                        MQTTHelper.getInstance().pub(object.toJSONString(), "/group/updateGroup", 1);
                    } else if ("5".equals(type)) {
                        JSONObject object = new JSONObject();
                        object.put("groupId", modifyId);
                        object.put("groupMark", markName);
                        MQTTHelper.getInstance().pub(object.toJSONString(), "/group/updateGroup", 1);
                    }
                    // Dismissed without waiting for a reply, even when the type matched none of
                    // the branches.
                    dismiss();
                } else {
                    ErrorCodesUtil.getInstance().showShotErrorCode("3105", getActivity());
                }
            }
        });


        binding.tvCancel.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            dismiss();
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editMark(UserInfoModifyEvent event) {
        // Pairs the name passed in when the dialog was created with the new text taken from the
        // event, not from the field.
        EventBus.getDefault().post(new UpdateRemarkEvent(userName, event.getModifyContent()));
        dismiss();
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void modifyInfoEvent(UpdateGroupInfoEvent event) {
        dismiss();
    }
}
