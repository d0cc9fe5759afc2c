/*
 * Lets the user toggle call preferences (hands-free, gender, press-to-talk, TTS playback), open
 * the line selection screen and pick a translation model. Switch changes are saved at once through
 * UserSettingsUtil, and a model choice is broadcast as a ModelTypeEvent on EventBus. Subscription
 * state from LoginViewModel arrives asynchronously, gates the model picker and chooses the model
 * label. The "tws" type hides the line and model rows.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.databinding.ActivityCommonSettingsBinding;
import com.mirevel.baiguotong.dialogs.ServerNodeDialog;
import com.mirevel.baiguotong.events.ModelTypeEvent;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel;
import com.mirevel.baiguotong.modules.simultaneous.bean.TranslateModelBean;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.voip.utils.UserSettings;
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonSettingsActivity extends BaseBindingActivity<ActivityCommonSettingsBinding> {
    private String type;
    private UserSettings userSettings;
    private LoginViewModel vm;
    /**
     * Set to 3 or 4 by the model dialog and sent in the ModelTypeEvent.
     */
    private int modelType = 0;
    /**
     * Stays false until the view model delivers quota data, so the model picker is refused before
     * then.
     */
    private boolean isSubscribe = false;
    /**
     * Model stored in MMKV; 999 is the default when none was saved, and 0 or 999 both show the
     * basic label.
     */
    private int selectedModelType = 999;


    @Override
    protected ActivityCommonSettingsBinding createBinding() {
        return ActivityCommonSettingsBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void init() {
        setTvTitle(R.string.常用设置);
        mLxService = LxService.VOIPCALLER;
        vm = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Requests subscription data for the caller service; the result reaches the observer
        // registered in addCheckListener.
        vm.subBasicTranslation(mLxService.id());
        selectedModelType = MMKVPreferencesUtils.INSTANCE.getInt(MMKVConstant.INSTANCE.getMODEL_TYPE_SELECT(),
                999);
        // Listeners are attached before userSettings is assigned; they only read it when a switch
        // changes, which first happens with the setChecked calls below.
        addCheckListener();
        type = getIntent().getStringExtra("type");
        if ("tws".equals(type)) {
            binding.lvLine.setVisibility(View.GONE);
            binding.modelLine.setVisibility(View.GONE);
        } else {
            binding.lvLine.setVisibility(View.VISIBLE);
        }
        // Without saved settings a default set is built in memory; it is persisted only when some
        // switch fires its listener.
        userSettings = UserSettingsUtil.getInstance().getUserSettings();
        if (userSettings == null) {
            userSettings = new UserSettings();
            userSettings.setHandsFree(true);
            userSettings.setTranslate(true);
            userSettings.setPrologue(true);
            userSettings.setEnglishTranslate(false);
            userSettings.setReverseTranslate(false);
            userSettings.setGender(false);
            userSettings.setPlayTTS(true);
            try {
                userSettings.setPressToTalk(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Since listeners are already attached, any switch whose state changes here fires its
        // listener and saves userSettings.
        binding.swHandsFree.setChecked(userSettings.isHandsFree());
        binding.swGender.setChecked(userSettings.isGender());
        binding.swPressToTalk.setChecked(userSettings.isPressToTalk());
        binding.swPressToPlayTts.setChecked(userSettings.isPlayTTS());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the label reflects a line chosen in LineActivity; the
        // backend flag maps to line two, otherwise line one.
        if (Config.VoIP_TRANSLATE_BY_BACKEND) {
            binding.tvLine.setText(R.string.线路二);
        } else {
            binding.tvLine.setText(R.string.线路一);
        }
    }

    private void addCheckListener() {
        binding.swHandsFree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            userSettings.setHandsFree(isChecked);
            save();
        });
        binding.swGender.setOnCheckedChangeListener((buttonView, isChecked) -> {
            userSettings.setGender(isChecked);
            save();
        });
        binding.swPressToTalk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            userSettings.setPressToTalk(isChecked);
            save();
        });
        binding.swPressToPlayTts.setOnCheckedChangeListener((buttonView, isChecked) -> {
            userSettings.setPlayTTS(isChecked);
            save();
        });
        binding.lvLine.setOnClickListener(v -> startActivity(new Intent(CommonSettingsActivity.this, LineActivity.class)));
        binding.modelLine.setOnClickListener(v -> {
            if (isSubscribe) {
                showNodeName();
            } else {
                ToastUtil.showLong(CommonSettingsActivity.this, getString(R.string.您不是分销用户));
            }
        });
        // Subscribers see the basic label when the stored model is 0 or 999 and the high-precision
        // label otherwise; non-subscribers always see the high-precision label.
        vm.getSuiteQuotaBean().observe(this, suiteQuotaBean -> {
            isSubscribe = suiteQuotaBean.getSubscribe();
            if (isSubscribe) {
                if (selectedModelType == 0 || selectedModelType == 999) {
                    binding.tvType.setText(R.string.基础翻译);
                } else {
                    binding.tvType.setText(R.string.高精翻译);
                }
            } else {
                binding.tvType.setText(R.string.高精翻译);
            }
        });
    }

    private void save() {
        UserSettingsUtil.getInstance().save(userSettings);
    }


    /**
     * Offers two models; position 0 maps to modelType 3 with the basic label and any other
     * position to 4 with the high-precision label, then posts the choice. The choice is not
     * written to MMKV here.
     */
    private void showNodeName() {
        List<TranslateModelBean> data = new ArrayList<>();
        data.add(new TranslateModelBean(getString(R.string.基础翻译)));
        data.add(new TranslateModelBean(getString(R.string.高精翻译)));
        ServerNodeDialog serverNodeDialog = new ServerNodeDialog(data, "", false, "phone");
        serverNodeDialog.setServiceNodeListener((ServerNodeDialog.ServiceNodeListener<TranslateModelBean>)(node,position)->{
            if (position==0){
                modelType=3;
                binding.tvType.setText(R.string.基础翻译);
            }else {
                modelType=4;
                binding.tvType.setText(R.string.高精翻译);
            }
            EventBus.getDefault().post(new ModelTypeEvent(modelType));
        });
        serverNodeDialog.show(getSupportFragmentManager(),"服务节点选择！");
    }

}
