/*
 * Shows the meeting settings layout through the base binding activity; init is empty, so nothing
 * happens beyond inflating the binding.
 */
package com.mirevel.baiguotong.modules.meeting.ui;

import com.mirevel.baiguotong.databinding.MeetingSettingBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;

public class MeetingSettingActivity extends BaseBindingActivity<MeetingSettingBinding> {

    @Override
    protected MeetingSettingBinding createBinding() {
        return MeetingSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {


    }

}
