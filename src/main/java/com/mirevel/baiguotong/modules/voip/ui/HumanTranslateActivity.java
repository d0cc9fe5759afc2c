/*
 * Lets the user request a human translation service for a phone number: they pick source and
 * target languages, a service type and a country-coded number, a price is fetched once every input
 * is filled, and the commit button posts the request. Language choices come back from
 * LanguageChoiceActivity as EventBus events filtered by the service id, and the country code comes
 * back from CountryActivity through onActivityResult with request code 12. Text watchers, the
 * radio group and the language event all lead into changeBtnState, which enables the button and
 * decides whether to refetch the price. fromLanData, toLanData, type and countryCode are shared
 * state read by getPrice, commit and validNumber.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityHumanTranslateBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.country.CountryActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HumanTranslateActivity extends BaseBindingActivity<ActivityHumanTranslateBinding> {

    /**
     * Set to 1, 2 or 3 by the radio group; changeBtnState counts it as filled only when it is
     * above -1.
     */
    private int type = -1;// 选中的服务类型，-1 表示未选择
    /**
     * Holds bare digits with no plus sign until CountryActivity returns; validNumber parses it as
     * an int to find the default region.
     */
    private String countryCode = "86";
    /**
     * Shared by both language labels, so an accepted tap on either blocks taps on both for 2000
     * ms.
     */
    private long clickTime;

    @Override
    protected ActivityHumanTranslateBinding createBinding() {
        return ActivityHumanTranslateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Must be set before getShareData and getSupportLanguage, which build cache tags and the
        // language query from it.
        mLxService = LxService.VOIPCALLER;
        // Needed so onLanguageEvent receives choices; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        getShareData();
        getSupportLanguage();

        // 添加文本变化监听器
        binding.lan.tvFrom.addTextChangedListener(new MyTextWatcher(false));
        binding.lan.tvTo.addTextChangedListener(new MyTextWatcher(false));
        binding.editNumber.addTextChangedListener(new MyTextWatcher(true));

        topBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.btnCommit.setOnClickListener(view -> {
            // The input is the country label text, which carries a leading "+" after a country
            // pick, joined with the typed number; commit runs only when libphonenumber accepts the
            // result.
            if (validNumber(binding.tvCountryCode.getText().toString() + binding.editNumber.getText().toString())) {
                commit();
            }
        });
        addClickListener();
    }

    private void addClickListener() {
        binding.lan.tvFrom.setOnClickListener(view -> {
            // A tap within 2000 ms of the last accepted tap shows a toast and does nothing;
            // clickTime is updated only when a tap is accepted.
            if (System.currentTimeMillis() - clickTime < 2000) {
                ToastUtil.showLong(this, R.string.请不要频繁点击);
                return;
            }
            clickTime = System.currentTimeMillis();
            // The choice is not returned as an activity result; onLanguageEvent picks it up by
            // matching the same "FROM" tag and service id.
            startActivity(new Intent(this, LanguageChoiceActivity.class)
                    .putExtra("type", "FROM")
                    .putExtra("languageChoiceType", mLxService.id()));
        });
        binding.lan.tvTo.setOnClickListener(view -> {
            if (System.currentTimeMillis() - clickTime < 2000) {
                ToastUtil.showLong(this, R.string.请不要频繁点击);
                return;
            }
            clickTime = System.currentTimeMillis();
            startActivity(new Intent(this, LanguageChoiceActivity.class).putExtra("type", "TO")
                    .putExtra("languageChoiceType", mLxService.id()));
        });

        // Any other checked id leaves type unchanged; changeBtnState(false) then clears the shown
        // price and refetches it for the new type.
        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_1:
                    type = 1;
                    break;
                case R.id.rb_2:
                    type = 2;
                    break;
                case R.id.rb_3:
                    type = 3;
                    break;
            }
            changeBtnState(false);
        });
        binding.tvCountryCode.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, CountryActivity.class);
            // 跳转界面
            startActivityForResult(intent, 12);
        });
        binding.custom.tvOnline.setOnClickListener(view -> {
            startActivity(SupportChatActivity.newIntent(this, new FriendListData()));
        });

        // Runs after the listener is attached, so it fires it: type starts at 1 and changeBtnState
        // runs once during init.
        binding.rb1.setChecked(true);
    }

    /**
     * Sends the request and closes the screen only on an ok response; on an error a message is
     * shown and the screen stays open.
     */
    private void commit() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", uid);
        params.put("uiLang", AppUtil.languageType);
        params.put("fromLan", fromLanData.getCode());
        params.put("toLan", toLanData.getCode());
        params.put("type", type);
        // Only the typed digits are sent; the country code is not part of this value.
        params.put("phoneNumber", binding.editNumber.getText().toString());
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "keymanager/humanTranslation", params, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showLong(HumanTranslateActivity.this, R.string.网络异常);
            }

            @Override
            public void onResponse(BaseData<String> response) {
                // A null response matches neither branch, so nothing is shown and the screen stays
                // open.
                if (response != null && response.ok()) {
                    finish();
                } else if (response != null) {
                    ErrorCodesUtil.getInstance().showShotErrorCode(response.code, HumanTranslateActivity.this);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getSupportLanguage() {
        // The lookup answers through a callback; when checkInterNational returns true for the
        // current pair, the labels are refreshed through runOnUiThread.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageList -> {
            if (LanCacheUtils.getInstance().checkInterNational(mLxService, languageList, fromLanData, toLanData)) {
                runOnUiThread(() -> {
                    if (binding.lan.tvFrom != null) {
                        binding.lan.tvFrom.setText(fromLanData.getName());
                        binding.lan.tvTo.setText(toLanData.getName());
                    }
                });
            }
        });
    }

    private void getShareData() {
        // Cached choices are looked up by service id plus "FROM" or "TO"; the speech defaults are
        // used only when nothing is cached.
        fromLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id() + "FROM");
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }
        toLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id() + "TO");
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom2("speech");
        }
        // These labels get their text before init adds the watchers, so this does not trigger
        // changeBtnState.
        binding.lan.tvFrom.setText(fromLanData.getName());
        binding.lan.tvTo.setText(toLanData.getName());
    }

    public boolean validNumber(String number) {
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance(); //获取实例对象
            // The calling code picks the default region libphonenumber uses for parsing. A
            // non-numeric code or an unparsable number throws; the exception is logged and false
            // is returned with no toast.
            Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse(number, PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(Integer.parseInt(countryCode)));
            boolean isValidNumber = phoneUtil.isValidNumber(phoneNumber);
            if (!isValidNumber) {
                ToastUtil.showShort(this, R.string.号码错误);
            }
            return isValidNumber;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled, and its extras must contain "countryNumber".
        if (resultCode == RESULT_OK) {
            //请求码
            if (requestCode == 12) {
                Bundle bundle = data.getExtras();
                String countryName = bundle.getString("countryName");
                countryCode = bundle.getString("countryNumber");
                // The label shows the code with a "+" while the field keeps bare digits.
                binding.tvCountryCode.setText("+" + countryCode);
            }
        }
    }

    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent event) {
        // Events for other services or with null data are ignored; the type string decides which
        // side is replaced.
        if (event.getChoice() == mLxService.id() && event.getData() != null) {
            if (event.getType().equals("FROM")) {
                fromLanData = event.getData();
            } else if (event.getType().equals("TO")) {
                toLanData = event.getData();
            }
            runOnUiThread(() -> {

                if (binding.lan.tvFrom != null) {
                    binding.lan.tvFrom.setText(fromLanData.getName());
                    binding.lan.tvTo.setText(toLanData.getName());
                    // Passing false clears the old price and refetches it for the new language
                    // pair.
                    changeBtnState(false);
                }
            });
        }
    }

    // 内部类实现 TextWatcher 接口
    class MyTextWatcher implements TextWatcher {

        /**
         * True only for the phone number field; it is passed to changeBtnState as checkPrice.
         */
        private final boolean editNumber;

        public MyTextWatcher(boolean isEditNumber) {
            editNumber = isEditNumber;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 在文本改变之前调用
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 在文本改变时调用
            changeBtnState(editNumber);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 在文本改变之后调用
        }
    }

    /**
     * Counts four conditions: a non-blank from label, a non-blank to label, a trimmed number
     * longer than 5 characters, and a chosen type. The button is enabled only when all four hold.
     * For example, two languages, type 1 and a number "12345" give mark 3, so the button stays
     * disabled and no price is fetched; a sixth digit makes mark 4. With checkPrice false the
     * description is cleared first, so a complete form always refetches.
     */
    private void changeBtnState(boolean checkPrice) {
        int mark = 0;
        // 在这里获取三个输入项的内容并进行处理
        String text1 = binding.lan.tvFrom.getText().toString();
        if (!TextUtils.isEmpty(text1) && binding.lan.tvFrom.getText().toString().trim().length() > 0) {
            mark++;
        }
        String text2 = binding.lan.tvTo.getText().toString();
        if (!TextUtils.isEmpty(text2) && binding.lan.tvTo.getText().toString().trim().length() > 0) {
            mark++;
        }
        String text3 = binding.editNumber.getText().toString();
        // A trimmed length above 5 means at least 6 characters.
        if (!TextUtils.isEmpty(text3) && binding.editNumber.getText().toString().trim().length() > 5) {
            mark++;
        }
        if (type > -1) {
            mark++;
        }
        binding.btnCommit.setEnabled(mark > 3);
        if (!checkPrice) {
            binding.tvDescription.setText(null);
        }

        if (mark > 3) {
            if (checkPrice) {
                if (TextUtils.isEmpty(binding.tvDescription.getText().toString())) {
                    getPrice();
                }
            } else {
                getPrice();
            }
        }
    }

    /**
     * Sends the same parameters as commit except the phone number. On a network error nothing is
     * shown and the description stays empty, so the next edit of the number tries again.
     */
    private void getPrice() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", uid);
        params.put("uiLang", AppUtil.languageType);
        params.put("fromLan", fromLanData.getCode());
        params.put("toLan", toLanData.getCode());
        params.put("type", type);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "keymanager/getHumanTranslationPrice", params, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseData<String> response) {
                if (response != null && response.ok() && response.data != null) {
                    // Once this text is non-empty, edits to the number no longer trigger a
                    // refetch.
                    binding.tvDescription.setText(response.data);
                }
            }
        });
    }
}
