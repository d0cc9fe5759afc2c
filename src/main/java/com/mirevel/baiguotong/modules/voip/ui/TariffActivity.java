/*
 * Lets the user pick a country and enter a phone number, validates the number, and asks the
 * gateway for per-minute call prices to it. The country choice comes back from CountryActivity as
 * a CountryResultEvent on the main thread; it stores the dialing code in countryCode and resets
 * the number field and result list. Each text change enables the check button only when a code is
 * set and more than four characters are typed. On click, inquireTariff cleans the number, prefixes
 * the code, checks it with libphonenumber and posts it. The reply is turned into price rows, with
 * getPoint converting cent strings to points.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityTariffBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.country.CountryActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent;
import com.mirevel.baiguotong.modules.voip.adapter.TariffAdapter;
import com.mirevel.baiguotong.modules.voip.bean.TariffBean;
import com.mirevel.baiguotong.modules.voip.bean.TariffDetail;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TariffActivity extends BaseBindingActivity<ActivityTariffBinding> {
    private static final String TAG = TariffActivity.class.getSimpleName();


    /**
     * Holds the price rows; it is emptied and its list hidden whenever the country changes or a
     * lookup fails.
     */
    private TariffAdapter adapter;

    /**
     * Dialing code without "+", set only in onCountryResultEvent; while it is null the button
     * stays disabled and Integer.parseInt in inquireTariff throws, which ends in the error toast.
     */
    private String countryCode;

    @Override
    protected ActivityTariffBinding createBinding() {
        return ActivityTariffBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // The country picker reports back only through the bus, so registration must happen before
        // the user can open it.
        EventBus.getDefault().register(this);//EventBus 注册
        setTvTitle(R.string.资费说明);
        adapter = new TariffAdapter();
        binding.mRcv.setAdapter(adapter);
      binding.editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, with code "86", five typed characters enable the button and four do
                // not.
                binding.btnCheck.setEnabled(!TextUtils.isEmpty(countryCode) && binding.editNumber.getText().toString().length() > 4);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    // CountryActivity is started plainly, not for a result; its choice arrives through
    // onCountryResultEvent.
    binding.tvCountry.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(TariffActivity.this, CountryActivity.class);
            startActivity(intent);
        });

    binding.btnCheck.setOnClickListener(v -> inquireTariff());
    }

    /**
     * 国家选择返回数据
     *
     * @param countryResultEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountryResultEvent(CountryResultEvent countryResultEvent) {
        // The old result and number are cleared so prices for one country never sit next to
        // another code; setText("") also fires onTextChanged, which disables the button again.
        if (countryResultEvent != null) {
            binding.tvCountry.setText(countryResultEvent.countryName);
            countryCode = countryResultEvent.countryNumber;
            binding.tvCountryCode.setText("+" + countryCode);
            adapter.setList(null);
            binding.mRcv.setVisibility(View.GONE);
            binding.editNumber.setText("");
        }
    }


    /**
     * 查询费用
     */
    private void inquireTariff() {
        SystemUtil.hideSoftKeyboard(this, binding.editNumber);
        String number = binding.editNumber.getText().toString();
        // Short input is rejected before any parsing or network call.
        if (number.length() < 4) {
            ToastUtil.showShort(this, R.string.号码错误);
            return;
        }
        // A leading "+" and then leading zeros are removed, so a national trunk prefix does not
        // end up after the country code; e.g. "0138 0013 8000" becomes "138 0013 8000".
        number = number.replaceAll("^(\\+)", "").replaceAll("^(0+)", "");
        // Continuing the example, "138 0013 8000" becomes "13800138000".
        number = number.replaceAll(" ", "");
        // With code "86" this gives "8613800138000": the code followed by national digits, with no
        // "+" and every other non-digit removed.
        String fullNumber = filterNumber(countryCode + number);
        try {
            // The default region comes from the numeric code (86 maps to "CN"); any parse failure,
            // including a non-numeric or null code, lands in the catch below.
            Phonenumber.PhoneNumber numberProto = PhoneNumberUtil.getInstance().parse(fullNumber,
                    PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(Integer.parseInt(countryCode)));
            if (!PhoneNumberUtil.getInstance().isValidNumber(numberProto)) {
                ToastUtil.showShort(this, R.string.号码错误);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(this, R.string.号码错误);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The number is sent in the same digit-only form that was validated.
        params.put("targetNumber", fullNumber);
        params.put("translated", "true");
        OkHttpClientManager.getInstance()._postAsyn(Config.getGateWay() + "keymanager/getPriceWithTargetNumber", params, new OkHttpClientManager.ResultCallback<BaseData<TariffDetail>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showLong(TariffActivity.this, R.string.error);
            }

            @Override
            public void onResponse(BaseData<TariffDetail> response) {
                // A null reply, a reply that is not ok, or an empty service price each show the
                // error toast; an exception while building rows only hides the list.
                if (response != null) {
                    if (response.ok()) {
                        try {
                            TariffDetail detailBean = response.data;
                            // An empty servicePrice is taken to mean no tariff; the list is then
                            // cleared.
                            if (detailBean != null && !TextUtils.isEmpty(detailBean.getServicePrice())) {
                                TariffBean full = new TariffBean();
                                full.title = getString(R.string.翻译双方);
                                // getPoint turns the cent string into points for the per-minute
                                // template, while the USD value is inserted as received.
                                full.price = String.format(getResources().getString(R.string.点每分钟), getPoint(detailBean.getServicePrice()));
                                String str = String.format(getResources().getString(R.string.修改美元每分钟), detailBean.getServicePriceUSD());
                                full.usdPrice = str;

                                TariffBean single = new TariffBean();
                                single.title = getString(R.string.翻译对方);
                                single.price = String.format(getResources().getString(R.string.点每分钟), getPoint(detailBean.getOneWayPrice()));
                                single.usdPrice = String.format(getResources().getString(R.string.修改美元每分钟), detailBean.getOneWayPriceUSD());

                                TariffBean none = new TariffBean();
                                none.title = getString(R.string.不翻译);
                                none.price = String.format(getResources().getString(R.string.点每分钟), getPoint(detailBean.getNoTranslatedPrice()));
                                none.usdPrice = String.format(getResources().getString(R.string.修改美元每分钟), detailBean.getNoTranslatedPriceUSD());

                                TariffBean deaf = new TariffBean();
                                deaf.title = getString(R.string.无障碍模式);
                                deaf.price = String.format(getResources().getString(R.string.点每分钟), getPoint(detailBean.getDeafMutePrice()));
                                deaf.usdPrice = String.format(getResources().getString(R.string.修改美元每分钟), detailBean.getDeafMutePriceUSD());

                                List<TariffBean> data = new ArrayList<>();
                                data.add(full);
                                // setList replaces any earlier result before the list is shown.
                                adapter.setList(data);
                                binding.mRcv.setVisibility(View.VISIBLE);
                            } else {
                                adapter.setList(null);
                                binding.mRcv.setVisibility(View.GONE);
                                ToastUtil.showLong(TariffActivity.this, R.string.error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            adapter.setList(null);
                            binding.mRcv.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showLong(TariffActivity.this, R.string.error);
                    }
                } else {
                    ToastUtil.showLong(TariffActivity.this, R.string.error);
                }
            }
        });
    }


    /**
     * Divides the cent value by 100 to two decimals through SystemUtil.div, so "250" gives 2.5
     * before String.valueOf makes it text. Null or empty input is returned unchanged; a
     * non-numeric value throws NumberFormatException, which the response handler catches by hiding
     * the list.
     */
    public String getPoint(String cent) {
        if (TextUtils.isEmpty(cent)) return cent;
        return String.valueOf(SystemUtil.div(Double.parseDouble(cent), 100, 2));
    }

    /**
     * Drops every character that is not a digit, e.g. "86-138 0013" becomes "861380013", so the
     * result has no spaces for trim to remove.
     */
    private String filterNumber(String account) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(account);
        return m.replaceAll("").trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }
}
