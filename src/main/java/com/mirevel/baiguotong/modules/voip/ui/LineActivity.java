/*
 * Lets the user choose between two call translation lines. The choice is the static flag
 * Config.VoIP_TRANSLATE_BY_BACKEND, saved under the same preference key. The current line is
 * highlighted with the text_theme colour and the other one uses text_title.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityLineBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.utils.Config;

public class LineActivity extends BaseBindingActivity<ActivityLineBinding> {
    @Override
    protected ActivityLineBinding createBinding() {
        return ActivityLineBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(R.string.线路);
        if (Config.VoIP_TRANSLATE_BY_BACKEND) {
            binding.tv1.setTextColor(getResources().getColor(R.color.text_title));
            binding.tv2.setTextColor(getResources().getColor(R.color.text_theme));
        } else {
            binding.tv1.setTextColor(getResources().getColor(R.color.text_theme));
            binding.tv2.setTextColor(getResources().getColor(R.color.text_title));
        }
        // tv1 sets the flag to false and tv2 sets it to true. The static field is changed before
        // saving, so readers of Config see the new value without reloading preferences. commit()
        // runs before the screen closes.
        binding.tv1.setOnClickListener(view -> {
            Config.VoIP_TRANSLATE_BY_BACKEND = false;
            sharePre.put("VoIP_TRANSLATE_BY_BACKEND",Config.VoIP_TRANSLATE_BY_BACKEND);
            sharePre.commit();
            finish();
        });

        binding.tv2.setOnClickListener(view -> {
            Config.VoIP_TRANSLATE_BY_BACKEND = true;
            sharePre.put("VoIP_TRANSLATE_BY_BACKEND",Config.VoIP_TRANSLATE_BY_BACKEND);
            sharePre.commit();
            finish();
        });
    }
}
