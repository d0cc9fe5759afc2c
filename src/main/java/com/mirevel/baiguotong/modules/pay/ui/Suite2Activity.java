/*
 * Screen for buying service-time packages. It registers for pay-result events, picks currency id
 * "1" for a Chinese locale and "2" otherwise, builds the lists, then fetches the currency list and
 * the per-service package tabs; balances are fetched again on each resume. Tapping a tab or a
 * package sets mContent, which point2money converts into the amount shown and charged in the
 * current currency. Recharge posts an order and passes the returned pay parameters to the WeChat
 * or Alipay SDK path. A successful PayResultEvent closes the screen.
 */
package com.mirevel.baiguotong.modules.pay.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivitySuite2Binding;
import com.mirevel.baiguotong.modules.adapter.PayMethodAdapter;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.customview.PayPopupWindow;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.Currency;
import com.mirevel.baiguotong.modules.data.bean.PayMethod;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.event.PayResultEvent;
import com.mirevel.baiguotong.modules.history.BaseBean;
import com.mirevel.baiguotong.modules.pay.adapter.ServiceBalanceAdapter;
import com.mirevel.baiguotong.modules.pay.adapter.ServiceSuiteAdapter;
import com.mirevel.baiguotong.modules.pay.bean.PayOrder;
import com.mirevel.baiguotong.modules.pay.bean.PayResponse;
import com.mirevel.baiguotong.modules.pay.bean.ServiceBalance;
import com.mirevel.baiguotong.modules.pay.bean.ServiceSuite;
import com.mirevel.baiguotong.modules.pay.util.PayIpUtil;
import com.mirevel.baiguotong.modules.pay.util.PayUtil;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.MultiLanguageUtil;
import com.mirevel.baiguotong.utils.PayMethodUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 付费页面
 */
public class Suite2Activity extends BaseBindingActivity<ActivitySuite2Binding> {

    private static final String TAG = "AccountActivity";
    /**
     * Passed on the first currency fetch; 0 matches neither 1 nor 2, so that load neither opens
     * the currency popup nor runs setCurrentCurrency a second time.
     */
    private final int exchangeType = 0;
    private String mAuthorization;
    private List<Currency> currencyList;
    private PopupWindow currencyPPW;
    /**
     * Currency id the screen starts in; set in init and matched against Currency.id in
     * setCurrentCurrency.
     */
    private String lastCurrencyId;
    private Currency currentCurrency;
    private PayMethod currentPayMethod;
    private ServiceSuiteAdapter serviceSuiteAdapter;
    private ServiceBalanceAdapter serviceBalanceAdapter;
    private PopupWindow morePayPPW;
    private PayMethodAdapter payMethodAdapter;
    private String payOrderId;
    private String deviceData;
    /**
     * Package the user has picked, with serviceId copied in from the selected tab's id; null until
     * a tab or item is picked, which keeps the amount at "0" and makes recharge show a toast.
     */
    private ServiceSuite.Content mContent;

    @Override
    protected ActivitySuite2Binding createBinding() {
        return ActivitySuite2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Registration is needed for onPayResultEvent to receive payment results.
        EventBus.getDefault().register(this);


        if (MultiLanguageUtil.isCN()) {
            lastCurrencyId = "1";
        } else {
            lastCurrencyId = "2";
        }
        // Placeholder defaults so the first suite request and price have values;
        // setCurrentCurrency replaces both once the currency list arrives.
        currentCurrency = PayUtil.getDefaultCurrency();
        currentPayMethod = PayUtil.getDefaultPayMethod(this);
        initView();
        clickListener();
        getExchangeRate(exchangeType);
        getServiceSuite();
        // Prepares the shared PayOrder singleton before any wxPay or aliPay call from payOrder.
        PayOrder.getInstance().initialise();

    }

    /**
     * Loads packages for the current currency and builds one tab per service: each tab keeps its
     * package list as a raw JSON string in its tag and its numeric service id as the tab id.
     */
    private void getServiceSuite() {
        Map<String, String> map = new HashMap<>();
        map.put("os", "Android");
        map.put("userId", uid);
        map.put("uilang", AppUtil.languageType);
        map.put("currency", currentCurrency.currency);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/getSpecialServiceTimePrice", map, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, "getServiceSuite onError: " + e);
            }

            @Override
            public void onResponse(BaseData<String> response) {
                if (response != null && response.ok() && !TextUtils.isEmpty(response.data)) {
                    List<ServiceSuite.Content> list = new ArrayList<>();
                    List<ServiceSuite> suiteList = JSONArray.parseArray(response.data, ServiceSuite.class);
                    for (ServiceSuite serviceSuite : suiteList) {
                        // Only the first non-empty content list fills the grid; later suites only
                        // add tabs.
                        if (list.isEmpty()) {
                            list = JSONArray.parseArray(serviceSuite.contentList, ServiceSuite.Content.class);
                        }
                        TabLayout.Tab tab = binding.tab.newTab();
                        tab.setText(LxService.getDisplayName(mContext, serviceSuite.serviceId));
                        tab.setTag(serviceSuite.contentList);
                        // serviceId must be an integer string, otherwise parseInt throws inside
                        // the callback; the id is read back on item click and tab selection.
                        tab.setId(Integer.parseInt(serviceSuite.serviceId));
                        binding.tab.addTab(tab);
                    }
                    serviceSuiteAdapter.setList(list);

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes balances on each return to the screen, for example after coming back from a
        // payment app.
        getBalance();
    }

    /**
     * Shows the per-service balance list and its divider only when the response holds at least one
     * entry; errors and empty data hide the list.
     */
    private void getBalance() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", uid);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "itourpay/getSpecialServiceBalance", map, new OkHttpClientManager.ResultCallback<BaseData<List<ServiceBalance>>>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "getPayAccount onError: " + e);
                binding.rcvBalance.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(BaseData<List<ServiceBalance>> response) {
                if (response != null && response.ok() && response.data != null && !response.data.isEmpty()) {
                    binding.rcvBalance.setVisibility(View.VISIBLE);
                    serviceBalanceAdapter.setList(response.data);
                    binding.divider1.setVisibility(View.VISIBLE);
                } else {
                    binding.rcvBalance.setVisibility(View.GONE);
                    binding.divider1.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Needs currencyList to be loaded. Picks the currency whose id equals lastCurrencyId, then
     * chooses the pay-method row by locale and currency kind, and pushes the currency into that
     * method before recalculating the price.
     */
    private void setCurrentCurrency() {
        for (Currency currency : currencyList) {
            if (currency.id.equals(lastCurrencyId)) {
                currentCurrency = currency;
                break;
            }
        }
        // Id "1" path hides the currency picker; row 0 is selected for a Chinese locale, row 1
        // otherwise.
        if ("1".equals(lastCurrencyId)) {
            binding.tvCurrency.setVisibility(View.GONE);
            if (MultiLanguageUtil.isCN()) {
                currentPayMethod = payMethodAdapter.getItem(0);
                payMethodAdapter.setSelected(0);
            } else {
                currentPayMethod = payMethodAdapter.getItem(1);
                payMethodAdapter.setSelected(1);
            }
        } else {
            try {
                // A non-"1" id that still resolves to CNY is swapped for the USD entry, if the
                // list has one.
                if ("CNY".equals(currentCurrency.currency)) {
                    for (Currency currency : currencyList) {
                        if (currency.currency.equals("USD")) {
                            currentCurrency = currency;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.tvCurrency.setVisibility(View.VISIBLE);
            if (MultiLanguageUtil.isCN()) {
                // Both expressions give the same row: 1 when Config.GOOGLE is true, 2 when it is
                // false.
                currentPayMethod = payMethodAdapter.getItem(Config.GOOGLE ? 1 : 2);
                payMethodAdapter.setSelected(!Config.GOOGLE ? 2 : 1);
            } else {
                currentPayMethod = payMethodAdapter.getItem(0);
                payMethodAdapter.setSelected(0);
            }
        }
        currentPayMethod.setCurrency(currentCurrency);
        point2money();
        updateUI();
    }


    /**
     * Fetches currencies, stores them and builds the currency popup. exchangeType 2 opens the
     * popup right away (used when recharge or the currency button found no popup or currency); 1
     * reruns setCurrentCurrency. An empty or null list changes nothing.
     */
    private void getExchangeRate(final int exchangeType) {
        OkHttpClientManager.getInstance()._getAsyn(Config.getGateWay() + "itourpay/getCurrencyList", new OkHttpClientManager.ResultCallback<BaseBean<List<Currency>>>() {

            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "getExchangeRate onError: " + e);
            }

            @Override
            public void onResponse(BaseBean<List<Currency>> response) {
                Log.i(TAG, "getExchangeRate onResponse: " + response);
                List<Currency> currencyList = response.content;
                if (currencyList != null && currencyList.size() > 0) {

                    Suite2Activity.this.currencyList = currencyList;
                    // lastCurrencyId is set in init, so each non-empty response resolves the
                    // current currency and pay method here.
                    if (!TextUtils.isEmpty(lastCurrencyId)) {
                        setCurrentCurrency();
                    }
                    // A choice from the popup replaces the currency, binds it to the current pay
                    // method and refreshes the shown amount.
                    currencyPPW = PayPopupWindow.getInstance().createCurrencyPopupWindow(Suite2Activity.this, Suite2Activity.this.currencyList, currency -> {
                        if (currency != null) {
                            currentCurrency = currency;
                            currentPayMethod.setCurrency(currentCurrency);
                            point2money();
                            updateUI();
                        }
                    });

                    if (exchangeType == 2) {
                        showCurrencyPPW();
                    }

                    if (Suite2Activity.this.currencyList != null && Suite2Activity.this.currencyList.size() > 0) {
                        if (exchangeType == 1) {
                            setCurrentCurrency();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the converted amount and the currency label: the localized name under a Chinese
     * locale, the upper-cased code otherwise; the label is left as is when currencyName is empty.
     */
    private void updateUI() {
        binding.tvPayAmount.setText(point2money());
        if (currentCurrency != null && !TextUtils.isEmpty(currentCurrency.currencyName)) {
            binding.tvCurrencyRight.setText(MultiLanguageUtil.isCN() ? currentCurrency.currencyName : currentCurrency.currency.toUpperCase());
        }
    }

    private void initView() {
        topBinding.tvTitle.setText(R.string.购买点卡);
        // Rows follow PayMethodUtils order; setCurrentCurrency relies on fixed row indexes 0 to 2.
        payMethodAdapter = new PayMethodAdapter(PayMethodUtils.getInstance().getPayMethods(this));
        binding.rcvMethod.setAdapter(payMethodAdapter);
        binding.rcvMethod.setLayoutManager(new LinearLayoutManager(this));

        serviceBalanceAdapter = new ServiceBalanceAdapter();
        binding.rcvBalance.setAdapter(serviceBalanceAdapter);

        serviceSuiteAdapter = new ServiceSuiteAdapter();
        binding.rcvSuite.setAdapter(serviceSuiteAdapter);

        // Recharge stays disabled until a package is chosen by a tab selection or an item click.
        binding.tvRecharge.setEnabled(false);


        serviceSuiteAdapter.setOnItemClickListener((adapter, view, position) -> {
            ServiceSuite.Content item = (ServiceSuite.Content) adapter.getItem(position);
            serviceSuiteAdapter.setChecked(position);
            mContent = item;
            // Stamps the chosen package with the selected tab's id, which recharge sends as
            // serviceId in the extra JSON.
            mContent.serviceId = String.valueOf(binding.tab.getTabAt(binding.tab.getSelectedTabPosition()).getId());
            updateUI();
            binding.tvRecharge.setEnabled(true);
        });

        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Re-parses the JSON string stored as the tab tag and auto-selects the first
                // package so the button becomes usable without a further tap.
                List<ServiceSuite.Content> list = JSONArray.parseArray((String) tab.getTag(), ServiceSuite.Content.class);
                serviceSuiteAdapter.setList(list);
                if (list != null && !list.isEmpty()){
                    mContent = list.get(0);
                    mContent.serviceId = String.valueOf(tab.getId());
                    updateUI();
                    serviceSuiteAdapter.setChecked(0);
                    binding.tvRecharge.setEnabled(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void clickListener() {
        // Choosing a method in this popup only replaces currentPayMethod; currency and amount are
        // not recalculated here.
        morePayPPW = PayPopupWindow.getInstance().createPopupWindow(this, payMethod -> {
            this.currentPayMethod = payMethod;
            morePayPPW.dismiss();
        });

        payMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentPayMethod = (PayMethod) adapter.getItem(position);
            try {
                // A method with no bound currency falls back to the list entry whose upper-cased
                // code equals the method's currencyName; if currencyList is not yet loaded the
                // loop throws and the catch keeps the new method with a null currency.
                currentCurrency = currentPayMethod.currency;
                if (currentCurrency == null) {
                    for (Currency currency : currencyList) {
                        if (currency.currency.toUpperCase().equals(currentPayMethod.currencyName)) {
                            currentCurrency = currency;
                            break;
                        }
                    }
                }
                point2money();
                updateUI();
            } catch (Exception e) {
                e.printStackTrace();
            }
            payMethodAdapter.setSelected(position);
        });

        binding.tvRecharge.setOnClickListener(view -> {
            // Checks run in order: a package with an amount, then a currency (fetching the list
            // and opening the picker if missing), then a method with a channel.
            if (mContent == null || TextUtils.isEmpty(mContent.amount)) {
                ToastUtil.showLong(mContext, R.string.点数不能为空);
                return;
            }
            if (currentCurrency == null) {
                getExchangeRate(2);
                return;
            }

            if (currentPayMethod == null) {
                return;
            }

            if (currentPayMethod.payChannel == null) {
                return;
            }
            recharge();
        });

        binding.tvCurrency.setOnClickListener(view -> {
            if (currencyPPW == null) {
                getExchangeRate(2);
            } else {
                showCurrencyPPW();
            }
        });

        binding.tvMorePay.setOnClickListener(view -> {
            if (morePayPPW == null || morePayPPW.isShowing()) {
                return;
            }
            morePayPPW.showAtLocation(topBinding.tvTitle, Gravity.NO_GRAVITY, 0, 0);
        });

    }

    private void hideWorldPay() {
        binding.rcvCard.setVisibility(View.GONE);
        binding.tvCurrency.setVisibility(View.GONE);
        currentCurrency = PayUtil.getDefaultCurrency();
        binding.tvPayAmount.setText(point2money());
        updateUI();
    }

    private void showWorldPay() {
        binding.tvCurrency.setVisibility(View.VISIBLE);
        updateUI();
    }

    /**
     * Converts the package amount with the currency rate: amount * 100 / rate, passed to
     * SystemUtil.div with scale 2, and a rate of 100 is used when none is known. Example: amount
     * "50" with rate "700" gives 5000 / 700, so 7.14; with no rate, 5000 / 100 gives 50.0. Returns
     * "0" without a package or amount.
     */
    private String point2money() {
        if (mContent == null) return "0";
        if (TextUtils.isEmpty(mContent.amount)) return "0";
        double v = SystemUtil.div(Double.parseDouble(mContent.amount) * 100, currentCurrency == null || TextUtils.isEmpty(currentCurrency.rate) ? 100 : Double.parseDouble(currentCurrency.rate), 2);
        String s = String.valueOf(v);
        Log.d(TAG, "point2money: " + v);
        return s;
    }


    /**
     * Parses the decimal string, multiplies by 100 and casts to long, which truncates any
     * fraction: "7.14" becomes 714.
     */
    private long money2cent(String money) {
        return (long) SystemUtil.mul(Double.parseDouble(money), 100);
    }

    private void showCurrencyPPW() {
        if (currencyPPW == null || currencyPPW.isShowing()) {
            return;
        }
        currencyPPW.showAtLocation(topBinding.tvTitle, Gravity.NO_GRAVITY, 0, 0);
    }

    private void recharge() {
        // Currency id "1" is only accepted with the WeChat or Alipay channels; other channels get
        // a toast and the currency popup instead of an order.
        if ("1".equals(currentCurrency.id) && !isDomesticPay()) {
            ToastUtil.showShort(this, R.string.贝宝不支持人民币付款);
            showCurrencyPPW();
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        map.put("suiteId", 9);
        // Rewrites the channel on the shared PayMethod object itself, so the method keeps
        // PAYPAL_APP after this call.
        if (currentPayMethod.payChannel.equals("CREDIT_CARD")) {
            currentPayMethod.payChannel = "PAYPAL_APP";
        }
        map.put("channel", currentPayMethod.payChannel);
        // Amount is sent in cents from the same conversion shown on screen, for example "7.14"
        // becomes 714.
        map.put("amount", money2cent(point2money()));
        map.put("currency", currentCurrency.currency);
        map.put("clientIp", PayIpUtil.getLocalIpAddress(this));
        map.put("device", "Android");
        JSONObject object = new JSONObject();
        // Extra payload echoes the chosen package so the order can be tied to its service and
        // duration.
        object.put("point", mContent.amount);
        object.put("serviceId", mContent.serviceId);
        object.put("time", mContent.time);
        object.put("suiteId", 9);
        map.put("extra", object.toJSONString());

        Map<String, String> okHttpIpHeader = new HashMap<>();

        Log.d(TAG, "recharge: " + map.toString());
        PopupWindow ppw = getWaitPPW();
        ppw.showAtLocation(topBinding.tvTitle, Gravity.BOTTOM, 0, 0);

        String baseUrl = Config.getGateWay() + "iTourUser/suite/purchaseTime";

        // Button stays unclickable while the order is pending; each failure path below turns it
        // back on.
        binding.tvRecharge.setClickable(false);

        OkHttpClientManager.getInstance().postBodyAsyn(baseUrl, map, new OkHttpClientManager.ResultCallback<BaseData<PayResponse>>() {

            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, " recharge onError: " + e);
                dismissPPW();
                ToastUtil.showLong(Suite2Activity.this, R.string.下单失败);
                binding.tvRecharge.setClickable(true);
            }

            @Override
            public void onResponse(BaseData<PayResponse> baseData) {
                Log.d(TAG, " recharge onResponse: " + baseData);
                dismissPPW();
                if (baseData == null) {
                    ToastUtil.showLong(Suite2Activity.this, R.string.下单失败);
                    binding.tvRecharge.setClickable(true);
                    return;
                }


                if (!baseData.ok()) {
                    binding.tvRecharge.setClickable(true);
                    ErrorCodesUtil.getInstance().showShotErrorCode(baseData.code, Suite2Activity.this);
                    return;
                }

                PayResponse payResponse = baseData.data;
                // An order counts as placed only when the inner result code is "SUCCESS" and
                // payParams is non-empty; then payOrderId is kept and payment starts.
                if (payResponse == null || payResponse.resCode == null || !payResponse.resCode.equals("SUCCESS")) {
                    binding.tvRecharge.setClickable(true);
                    ToastUtil.showLong(Suite2Activity.this, R.string.下单失败);
                    return;
                }
                if (payResponse.payParams != null && !TextUtils.isEmpty(payResponse.payParams)) {
                    payOrderId = payResponse.payOrderId;
                    payOrder(payResponse.payParams);
                } else {
                    binding.tvRecharge.setClickable(true);
                    ToastUtil.showLong(Suite2Activity.this, R.string.下单失败);
                }
            }
        });
    }

    /**
     * True only for the WeChat and Alipay channels; a null channel would throw here, but the click
     * handler returns before recharge in that case.
     */
    private boolean isDomesticPay() {
        return currentPayMethod.payChannel.equals("WX_APP") || currentPayMethod.payChannel.equals("ALIPAY_MOBILE");
    }

    private void payOrder(String payParams) {
        // Only the WX_APP and ALIPAY_MOBILE channels are handled; each checks the app is
        // installed, shows a toast when it is not, and re-enables the button right after handing
        // off.
        switch (currentPayMethod.payChannel) {
            case "WX_APP":
                if (SystemUtil.isWeixinAvilible(this)) {
                    PayOrder.getInstance().wxPay(payParams);
                } else {
                    ToastUtil.showLong(this, R.string.您还没有安装微信);
                }
                binding.tvRecharge.setClickable(true);
                break;
            case "ALIPAY_MOBILE":
                if (SystemUtil.checkAliPayInstalled(this)) {
                    PayOrder.getInstance().aliPay(payParams, this);
                } else {
                    ToastUtil.showLong(this, R.string.您还没有安装支付宝);
                }
                binding.tvRecharge.setClickable(true);
                break;
        }
    }


    /**
     * Delivered on the main thread; only a successful payment closes the screen, and a failed one
     * leaves it open for another try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        if (event.isSuccessful()) {
            finish();
        }
    }
}
