/*
 * Lets the user register their own number. They pick a country in CountryActivity, which supplies
 * its dialing code through CountryResultEvent, and type the local part. setNumber checks the
 * combined number with libphonenumber and refuses China's "86". It posts only after the user
 * confirms a charge tip. On success the number is stored on currentUser and the screen closes.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivitySetNumberBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.country.CountryActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetNumberActivity extends BaseBindingActivity<ActivitySetNumberBinding> {
    private final String TAG = "SetNumberActivity";
    /**
     * Dialing-code digits from the picked country; null until an event arrives, which keeps the
     * check button disabled.
     */
    private String countryCode;

    @Override
    protected ActivitySetNumberBinding createBinding() {
        return ActivitySetNumberBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        setTvTitle(R.string.设置号码);
        binding.tvMyNumber.setText(currentUser.getVoipNumber());
        binding.editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button turns on at 5 or more characters, but setNumber accepts 4. This check
                // also reruns when a country is picked later.
                binding.btnCheck.setEnabled(!TextUtils.isEmpty(countryCode) && binding.editNumber.getText().toString().length() > 4);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.tvCountry.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(mContext, CountryActivity.class);
            startActivity(intent);
        });
        binding.btnCheck.setOnClickListener(v -> setNumber());
    }


    /**
     * Validates and submits the number, returning early when the base fastClick(10000) check
     * refuses the click.
     */
    private void setNumber() {
        if (fastClick(10000)) return;
        SystemUtil.hideSoftKeyboard(this, binding.editNumber);
        String number = binding.editNumber.getText().toString();
        // Measures the raw input before filtering, so spaces and symbols count toward the four
        // characters.
        if (number.length() < 4) {
            ToastUtil.showShort(mContext, R.string.号码错误);
            return;
        }
        // Example: code "44" and input "7700 900123" become "447700 900123" and then
        // "447700900123" after filtering.
        number = countryCode + number;
        number = filterNumber(number);
        try {
            Phonenumber.PhoneNumber phoneNumber =
                    PhoneNumberUtil.getInstance().parse(number, PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(Integer.parseInt(countryCode)));
            boolean isValid = PhoneNumberUtil.getInstance().isValidNumber(phoneNumber);
            if (!isValid) {
                ToastUtil.showShort(mContext, R.string.号码错误);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(mContext, R.string.号码错误);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("number", number);
        params.put("userName", username);

        // A number in China is rejected here, only after it has passed validation, and no request
        // is sent.
        if ("86".equals(countryCode)) {
            ToastUtil.showShort(this, R.string.不支持设置中国号码);
        } else {
            // The request runs only when the user confirms the charge tip; the wait popup covers
            // it until a reply arrives.
            getTipsPPW(getString(R.string.设置号码收费提示), v -> {
                getWaitPPW().showAsDropDown(getTvTitle());
                OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoip/setNumber", params,
                        new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.i(TAG, "onError: " + e);
                                ToastUtil.showShort(SetNumberActivity.this, R.string.failed);
                                dismissPPW();
                            }

                            @Override
                            public void onResponse(BaseData<Object> response) {
                                dismissPPW();

                                // A null reply or a non-ok reply only dismisses the popups, with
                                // no message.
                                if (response == null) return;

                                if (response.ok()) {
                                    // Saves the value that was sent to the server, with the
                                    // dialing code and filtering applied.
                                    currentUser.setVoipNumber(params.get("number"));
                                    UserUtils.saveUser(currentUser);
                                    binding.tvMyNumber.setText(params.get("number"));
                                    ToastUtil.showShort(SetNumberActivity.this, R.string.success);
                                    finish();
                                }
                            }
                        });
            }).showAsDropDown(getTvTitle());
        }
    }

    /**
     * Removes every non-digit, for example "+44 (0)20" becomes "44020".
     */
    private String filterNumber(String number) {
        String str = "[^0-9]";
        Pattern ps = Pattern.compile(str);
        Matcher ms = ps.matcher(number);
        return ms.replaceAll("").trim();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountryResultEvent(CountryResultEvent event) {
        if (event != null) {
            binding.tvCountry.setText(event.countryName);
            countryCode = event.countryNumber;
            binding.tvCountryCode.setText("+" + countryCode);
            // Repeats the onTextChanged rule, so picking a country after typing can enable the
            // button.
            binding.btnCheck.setEnabled(!TextUtils.isEmpty(countryCode) && binding.editNumber.getText().toString().length() > 4);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in init.
        EventBus.getDefault().unregister(this);
    }


}
