/*
 * Lists every audio payload type reported by the Linphone core as a switch whose state enables or
 * disables that codec directly on the core. init closes the screen when LinphoneService is not
 * ready, before any core access.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityCodecSettingBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;

import org.linphone.LinphoneManager;
import org.linphone.LinphoneService;
import org.linphone.core.Core;
import org.linphone.core.PayloadType;
import org.linphone.settings.widget.SettingListenerBase;
import org.linphone.settings.widget.SwitchSetting;

public class CodecSettingActivity extends BaseBindingActivity<ActivityCodecSettingBinding> {


    @Override
    protected ActivityCodecSettingBinding createBinding() {
        return ActivityCodecSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        if (!LinphoneService.isReady()) {
            finish();
            return;
        }
        setTvTitle(R.string.pref_codecs);
        populateAudioCodecs();

    }


    private void populateAudioCodecs() {
        // Cleared first so populating again does not duplicate rows.
        binding.prefAudioCodecs.removeAllViews();
        Core lc = LinphoneManager.getCore();
        // A null core leaves the list empty.
        if (lc != null) {
            for (PayloadType pt : lc.getAudioPayloadTypes()) {
                SwitchSetting setting = new SwitchSetting(this);
                setting.setTitle(pt.getMimeType());
                if (pt.getMimeType().equals("mpeg4-generic"))
                    setting.setTitle("AAC-ELD"); // Change mpeg4-generic AAC-ELD name for user
                // The clock rate is shown as the subtitle, so codecs with one MIME type but
                // different rates appear as separate rows.
                setting.setSubtitle(pt.getClockRate() + " Hz");
                if (pt.enabled()) {
                    setting.setChecked(true);
                }
                setting.setListener(new SettingListenerBase() {
                    @Override
                    public void onBoolValueChanged(boolean newValue) {
                        // Toggling writes straight to the core's payload type; this screen has no
                        // separate save step.
                        pt.enable(newValue);
                    }
                });
                binding.prefAudioCodecs.addView(setting);
            }
        }
    }


}
