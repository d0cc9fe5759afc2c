/*
 * Checkout screen where the user picks a suite, a payment method and a currency. It shows the
 * converted amount, then places a purchase order and passes the returned pay parameters to WeChat
 * or Alipay. init reads the suites from the intent, builds the method list and requests the
 * currency list. When that list arrives, setCurrentCurrency chooses a default currency and method.
 * The shared fields mSuiteDetail, currentCurrency, currentPayMethod and currencyList feed
 * point2money and updateUI. VipEvent and PayResultEvent, received through EventBus, close the
 * screen.
 */
package com.mirevel.baiguotong.modules.pay.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.wallet.PaymentsClient;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityCheckoutBinding;
import com.mirevel.baiguotong.modules.adapter.PayMethodAdapter;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.customview.PayPopupWindow;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.Currency;
import com.mirevel.baiguotong.modules.data.bean.PayAccount;
import com.mirevel.baiguotong.modules.data.bean.PayMethod;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.event.PayResultEvent;
import com.mirevel.baiguotong.modules.data.event.VipEvent;
import com.mirevel.baiguotong.modules.history.BaseBean;
import com.mirevel.baiguotong.modules.pay.adapter.SuiteDetailAdapter;
import com.mirevel.baiguotong.modules.pay.bean.PayOrder;
import com.mirevel.baiguotong.modules.pay.bean.PayResponse;
import com.mirevel.baiguotong.modules.pay.bean.SuiteDetail;
import com.mirevel.baiguotong.modules.pay.bean.SuiteInfo;
import com.mirevel.baiguotong.modules.pay.util.PayIpUtil;
import com.mirevel.baiguotong.modules.pay.util.PayUtil;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.MultiLanguageUtil;
import com.mirevel.baiguotong.utils.PayMethodUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus for the whole life of the activity, including the early finish in init,
 * because registration happens before the suite check.
 */
public class CheckoutActivity extends BaseBindingActivity<ActivityCheckoutBinding> {
    private final String TAG = "CheckoutActivity";

    private SuiteDetailAdapter suiteAdapter;
    private PaymentsClient paymentsClient;
    private String deviceData;
    private String mAuthorization;
    private int mPosition;
    /**
     * Suite being priced. It starts as the first suite from the intent and is replaced by clicks
     * in the suite list. If it is null after reading the intent, init finishes the activity.
     */
    private SuiteDetail mSuiteDetail;
    private final int exchangeType = 0;

    /**
     * Target currency of the payment. Its rate is the divisor in point2money, and it may still be
     * null until the currency list loads or a method supplies one.
     */
    private Currency currentCurrency;
    /**
     * Stays null until getCurrencyList returns a non-empty list; point2money returns "" while it
     * is null.
     */
    private List<Currency> currencyList;

    //上次支付的法币类型
    private String lastCurrencyId;

    /**
     * Selected method. Its payChannel decides the order channel, the picker visibility and the
     * branch taken in payOrder.
     */
    private PayMethod currentPayMethod;

    private PayMethodAdapter payMethodAdapter;


    //存储popwindow引用
    private PopupWindow currencyPPW;
    /**
     * Full-screen focusable wait popup, created once in recharge and reused for later orders.
     */
    private PopupWindow waitPPW;
    private PopupWindow morePayPPW;
    private TextView tvTips;
    /**
     * Order id returned by a successful purchase call; it is only stored here.
     */
    private String payOrderId;
    private static final int SAVE_CARD_REQUEST_CODE = 111;
    private static final int SAVE_APM_REQUEST_CODE = 112;
    final static String mchId = "10000000";
    final static String reqKey = "lx";
    final static String repKey = "lxkj";

    @Override
    protected ActivityCheckoutBinding createBinding() {
        hasLayoutTop = false;
        return ActivityCheckoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // When true, the balance row is shown and the account balance is fetched.
        boolean showBalance = getIntent().getBooleanExtra("showBalance", false);
        if (showBalance) {
            binding.rvBalance.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(R.string.我的账户);
            getAccountInfo();
        } else {
            binding.rvBalance.setVisibility(View.GONE);
            binding.tvTitle.setText(R.string.收银台);
        }
        // The first suite becomes the default selection; each click swaps the suite and recomputes
        // the amount.
        List<SuiteDetail> suiteDetailList = getIntent().getParcelableArrayListExtra("SuiteDetailList");
        if (suiteDetailList != null && suiteDetailList.size() > 0) {
            mSuiteDetail = suiteDetailList.get(0);
            suiteAdapter = new SuiteDetailAdapter(suiteDetailList);
            binding.suiteRcv.setLayoutManager(new LinearLayoutManager(CheckoutActivity.this));
            binding.suiteRcv.setAdapter(suiteAdapter);
            suiteAdapter.setOnItemClickListener((adapter, view, position) -> {
                mSuiteDetail = (SuiteDetail) adapter.getItem(position);
                suiteAdapter.setSelected(position);
                updateUI();
            });
        }
        // Without a suite nothing can be priced. The return also skips clickListener, so
        // payMethodAdapter is never created on this path.
        if (mSuiteDetail==null){finish();return;}
        // Type 0 only loads the list and builds the picker. lastCurrencyId is assigned just below,
        // and the response reads it when choosing the default.
        getExchangeRate(0);
        // Ids "1" and "2" are matched against Currency.id in setCurrentCurrency. recharge treats
        // id "1" as the currency that PayPal cannot use.
        if (MultiLanguageUtil.isCN()) {
            lastCurrencyId = "1";
        } else {
            lastCurrencyId = "2";
        }


        //通过语言类型 匹配 法币 以及 支付方式
        currentCurrency = PayUtil.getDefaultCurrency();
        currentPayMethod = PayUtil.getDefaultPayMethod(this);
        // Creates payMethodAdapter, so it must run before the setSelected(0) on the next line.
        clickListener();
        payMethodAdapter.setSelected(0);
        if (mSuiteDetail != null) {
            updateUI();
        }
        setListener();
    }
    /**
     * Fetches the stored-value account and shows balance from SystemUtil.div(balance, 100, 2). The
     * balance string is parsed with Double.valueOf, so a non-numeric value throws inside the
     * callback.
     */
    private void getAccountInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("username", uid);
        OkHttpClientManager.getInstance()._postAsyn(Config.getGateWay() + "itourpay/getPayAccount", params, new OkHttpClientManager.ResultCallback<BaseBean<PayAccount>>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "getPayAccount onError: " + e);
            }

            @Override
            public void onResponse(BaseBean<PayAccount> response) {
                PayAccount payAccount = response.content;
                if (payAccount != null) {
                    Log.i(TAG, "getPayAccount onResponse: " + payAccount.balance);
                    binding.tvBalance.setText(String.valueOf(SystemUtil.div(Double.valueOf(payAccount.balance), 100, 2)));
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(VipEvent event) {
        // Any VIP level other than 1 leaves the screen open.
        if (event.getVip() == 1 && binding.tvRecharge != null) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds the method list and keeps currentPayMethod and currentCurrency in step with the
     * clicked row. If the method carries no currency, the first currency whose upper-cased code
     * equals the method's currencyName is taken.
     */
    private void clickListener() {
        payMethodAdapter = new PayMethodAdapter(PayMethodUtils.getInstance().getPayMethods(this));
        binding.rcvMethod.setAdapter(payMethodAdapter);
        binding.rcvMethod.setLayoutManager(new LinearLayoutManager(CheckoutActivity.this));
        payMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            PayMethod item = (PayMethod) adapter.getItem(position);
            currentPayMethod = item;
            try {
                Currency currency = item.currency;
                currentCurrency = currency;
                if (currency == null) {
                    // If currencyList has not loaded yet, this loop throws. The catch swallows the
                    // exception, leaving currentCurrency null, but the row is still marked
                    // selected.
                    for (Currency currency1 : currencyList) {
                        if (currency1.currency.toUpperCase().equals(currentPayMethod.currencyName)) {
                            currentCurrency = currency1;
                            break;
                        }
                    }
                }

                point2money();
                updateUI();
                // Only PAYPAL_APP and CREDIT_CARD let the user change currency; the other channels
                // hide the picker.
                if (currentPayMethod.payChannel.equals("PAYPAL_APP")
                        || currentPayMethod.payChannel.equals("CREDIT_CARD")) {
                    binding.tvCurrency.setVisibility(View.VISIBLE);
                } else {
                    binding.tvCurrency.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            payMethodAdapter.setSelected(position);
        });
    }

    /**
     * type 0 only loads the list, 1 re-applies the default currency after loading, and 2 opens the
     * picker once it is built. With type 1, setCurrentCurrency runs twice when lastCurrencyId is
     * set.
     */
    private void getExchangeRate(final int type) {
        String url = Config.getGateWay() + "itourpay/getCurrencyList";

        OkHttpClientManager.getInstance()._getAsyn(url, new OkHttpClientManager.ResultCallback<BaseBean<List<Currency>>>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "getExchangeRate onError: " + e);
            }

            @Override
            public void onResponse(BaseBean<List<Currency>> response) {
                Log.i(TAG, "getExchangeRate onResponse: " + response);
                List<Currency> list = response.content;
                if (list != null && list.size() > 0) {
                    currencyList = response.content;

                    //初始化currency
                    if (!TextUtils.isEmpty(lastCurrencyId)) {
                        setCurrentCurrency();
                    }
                    if (CheckoutActivity.this == null) return;
                    // The picker is rebuilt on every response. A chosen currency is stored both as
                    // currentCurrency and on the current method, then the amount is refreshed.
                    currencyPPW = PayPopupWindow.getInstance().createCurrencyPopupWindow(CheckoutActivity.this, currencyList, currency -> {
                        if (currency != null){
                            currentCurrency = currency;
                            currentPayMethod.setCurrency(currency);
                            point2money();
                            updateUI();
                        }
                    });
                    if (type == 2) {
                        showCurrencyPPW();
                    }

                    if (currencyList != null && currencyList.size() > 0) {
                        if (type == 1) {
                            setCurrentCurrency();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets the amount text first, so it updates even when there is no currency to label. Chinese
     * locales show currencyName; other locales show the upper-cased code.
     */
    private void updateUI() {
        //更新支付金额
        binding.tvPayAmount.setText(point2money());
        if (currentCurrency == null || TextUtils.isEmpty(currentCurrency.currencyName)) {
            return;
        }
        binding.tvCurrencyRight.setText(MultiLanguageUtil.isCN() ? currentCurrency.currencyName : currentCurrency.currency.toUpperCase());
    }

    /**
     * 处理支付金额 以及法币转换
     */
    private String point2money() {
        // Returns "0" when no suite is selected and "" before the currency list has loaded.
        // money2cent turns "" into 0.
        if (mSuiteDetail==null)
            return "0";
        double money = mSuiteDetail.getPrice();
        // Default divisor, used only in the fallback below when the current currency has no rate.
        double payRate = 100;
        if (currentCurrency != null && !TextUtils.isEmpty(currentCurrency.rate)) {
            payRate = Double.valueOf(currentCurrency.rate);
        }
        if (currencyList==null)return "";
        Currency from = null;
        for (Currency currency : currencyList) {
            // Finds the list entry whose code equals the suite's own currency; that entry's rate
            // converts the price.
            if (currency.currency.equals(mSuiteDetail.getCurrency())) {
                from = currency;
                break;

            }
        }
        // Converts through the two rates: price times the suite currency's rate, divided by the
        // target rate, rounded HALF_DOWN to two decimals. For example, price 100, suite rate 1 and
        // target rate 7 give 14.2857, which rounds to "14.29".
        if (from != null) {
            BigDecimal result = new BigDecimal(mSuiteDetail.getPrice()).multiply(new BigDecimal(from.getRate())).divide(new BigDecimal(currentCurrency.getRate()), 2, RoundingMode.HALF_DOWN);
            Log.d(TAG, "point2money: " + result);
            return result.toString();
        }

        // Fallback when the suite currency is not in the list: SystemUtil.div(price, payRate, 2),
        // where payRate is the target rate or 100.
        money = SystemUtil.div(money, payRate, 2);
        return String.valueOf(money);
    }

    /**
     * 显示法币 PPW
     */
    private void showCurrencyPPW() {
        // Does nothing until getExchangeRate has built the picker, and avoids showing it twice.
        if (currencyPPW != null && !currencyPPW.isShowing()) {
            currencyPPW.showAtLocation(binding.tvTitle, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * 遍历
     */
    private void setCurrentCurrency() {
        // Picks the currency with id lastCurrencyId. If none matches, currentCurrency keeps its
        // earlier value.
        for (Currency currency : currencyList) {
            if (currency.id.equals(lastCurrencyId)) {
                currentCurrency = currency;
                break;
            }
        }
        // With id "1", the picker is hidden and the first method row is selected.
        if ("1".equals(lastCurrencyId)) {
            //中国人民币
            binding.tvCurrency.setVisibility(View.GONE);
            currentPayMethod = payMethodAdapter.getItem(0);
            payMethodAdapter.setSelected(0);

        } else {
            // A CNY currency is swapped for USD. The try also absorbs a null currentCurrency.
            try {
                if ("CNY".equals(currentCurrency.currency)) {
                    //目前只支持人民币对美元
                    for (Currency currency : currencyList) {
                        if (currency.currency.equals("USD")) {
                            //初始设置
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
                // Chinese locale on a non-RMB default selects row 1 when Config.GOOGLE is set,
                // otherwise row 2. Other locales select row 0.
                currentPayMethod = payMethodAdapter.getItem(Config.GOOGLE ? 1 : 2);
                payMethodAdapter.setSelected(Config.GOOGLE ? 1 : 2);
            } else {
                currentPayMethod = payMethodAdapter.getItem(0);
                payMethodAdapter.setSelected(0);
            }


        }
        // Attaches the chosen currency to the method, so later clicks on that method reuse it.
        currentPayMethod.setCurrency(currentCurrency);
        point2money();
        updateUI();
    }

    private void setListener() {
        // A missing currency fetches the list and opens the picker instead of paying. A missing
        // method or channel makes the click do nothing.
        binding.tvRecharge.setOnClickListener(v -> {
            if (mSuiteDetail == null) return;
            if (currentCurrency == null) {
                getExchangeRate(2);
                return;
            }
            if (currentPayMethod == null) return;
            if (currentPayMethod.payChannel == null) return;
            recharge();
        });


        // Loads the currencies on first use; later taps only show the existing picker.
        binding.tvCurrency.setOnClickListener(view -> {
            if (currencyPPW == null) {
                getExchangeRate(2);
            } else {
                showCurrencyPPW();
            }

        });

    }

    private void recharge() {
        // Currency id "1" is refused for any channel other than WeChat or Alipay; the user is sent
        // to the picker to choose another currency.
        if ("1".equals(currentCurrency.id) && !isDomesticPay()) {
            ToastUtil.showShort(this, R.string.贝宝不支持人民币付款);
            showCurrencyPPW();
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userId", uid);
        map.put("suiteId", mSuiteDetail.getSuiteId());
        // Rewrites the stored method itself, so after one order a CREDIT_CARD row keeps channel
        // PAYPAL_APP.
        if (currentPayMethod.payChannel.equals("CREDIT_CARD")) {
            currentPayMethod.payChannel = "PAYPAL_APP";
        }
        map.put("channel", currentPayMethod.payChannel);
        // Converts the displayed amount to minor units with SystemUtil.mul(value, 100) and
        // truncates it to a long. For example, "14.29" gives about 1429.
        map.put("amount", money2cent(point2money()));//To cent
        map.put("currency", currentCurrency.currency);
        map.put("clientIp", PayIpUtil.getLocalIpAddress(this));
        map.put("device", "Android");
        if (mSuiteDetail.getExtra() != null) {
            map.put("extra", mSuiteDetail.getExtra().toJSONString());
        }
        if (waitPPW == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.ppw_wait, null);
            tvTips = contentView.findViewById(R.id.tv);
            waitPPW = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        tvTips.setText(R.string.正在下单);
        waitPPW.showAtLocation(binding.tvTitle, Gravity.BOTTOM, 0, 0);
        String url = Config.getGateWay() + "iTourUser/suite/purchase";
        // Blocks repeat orders. Every failure branch below re-enables the button, and payOrder
        // handles the success path.
        binding.tvRecharge.setClickable(false);
        OkHttpClientManager.getInstance().postBodyAsyn(url, map, new OkHttpClientManager.ResultCallback<BaseData<PayResponse>>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, " recharge onError: " + e);
                waitPPW.dismiss();
                ToastUtil.showLong(CheckoutActivity.this, R.string.下单失败);
                binding.tvRecharge.setClickable(true);
            }

            @Override
            public void onResponse(BaseData<PayResponse> data) {
                Log.d(TAG, " recharge onResponse: " + data);
                waitPPW.dismiss();
                if (data == null) {
                    ToastUtil.showLong(CheckoutActivity.this, R.string.下单失败);
                    binding.tvRecharge.setClickable(true);
                } else {
                    if (data.ok()) {
                        PayResponse response = data.data;
                        // A response with ok() true still counts as failed unless resCode is
                        // exactly "SUCCESS" and payParams is non-empty.
                        if (response == null || response.resCode == null || !response.resCode.equals("SUCCESS")) {
                            binding.tvRecharge.setClickable(true);
                            ToastUtil.showLong(CheckoutActivity.this, R.string.下单失败);
                            return;
                        }
                        if (response.payParams != null && !TextUtils.isEmpty(response.payParams)) {
                            //保存订单id
                            payOrderId = response.payOrderId;
                            payOrder(response.payParams);
                        } else {
                            binding.tvRecharge.setClickable(true);
                            ToastUtil.showLong(CheckoutActivity.this, R.string.下单失败);
                        }

                    } else {
                        binding.tvRecharge.setClickable(true);
                        // Server error codes are turned into a message by ErrorCodesUtil.
                        ErrorCodesUtil.getInstance().showShotErrorCode(data.code, CheckoutActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Hands the server's pay parameters to the matching wallet SDK after checking that the app is
     * installed. The button is re-enabled either way.
     */
    private void payOrder(String params) {
        switch (currentPayMethod.payChannel) {
            case "WX_APP": {
                if (SystemUtil.isWeixinAvilible(this)) {
                    PayOrder.getInstance().wxPay(params);
                } else {
                    ToastUtil.showLong(this, R.string.您还没有安装微信);
                }
                binding.tvRecharge.setClickable(true);
                break;
            }
            case "ALIPAY_MOBILE": {
                if (SystemUtil.checkAliPayInstalled(this)) {
                    PayOrder.getInstance().aliPay(params, this);
                } else {
                    ToastUtil.showLong(this, R.string.您还没有安装支付宝);
                }
                binding.tvRecharge.setClickable(true);
                break;
            }
            // Other channels, such as PAYPAL_APP, are not launched here, and the recharge button
            // stays unclickable.
            default: {
                break;
            }
        }


    }

    /**
     * 转换成对应单位
     */
    private long money2cent(String cent) {
        // An empty string, as returned by point2money before the currencies load, becomes 0.
        if (TextUtils.isEmpty(cent)) return 0L;
        return (long) SystemUtil.mul(Double.valueOf(cent), 100);
    }

    /**
     * 判断是否是国内支付
     */
    private boolean isDomesticPay() {
        // Only WX_APP and ALIPAY_MOBILE count as domestic; recharge uses this to allow currency id
        // "1".
        return currentPayMethod.payChannel.equals("WX_APP") || currentPayMethod.payChannel.equals("ALIPAY_MOBILE");
    }

    /**
     * Fetches the user's suites. A non-empty list marks the stored user as VIP 1 and saves it. The
     * screen is finished before the VipEvent is posted, so other subscribers can react.
     */
    private void getSuiteDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", uid);
        params.put("lan", AppUtil.languageType);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/suite/userSuiteInfo", params, new OkHttpClientManager.ResultCallback<BaseData<List<SuiteInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(BaseData<List<SuiteInfo>> response) {
                if (response == null) return;
                if (response.ok()) {
                    List<SuiteInfo> suiteDetails = response.data;
                    if (suiteDetails == null || suiteDetails.isEmpty()) {
                        return;
                    }
                    User user = UserUtils.getCurrent();
                    // Only updates the stored user when it matches this screen's uid; otherwise
                    // nothing changes.
                    if (user.getUid().equals(uid)) {
                        user.setVip(1);
                        UserUtils.saveUser(user);
                        //刷新成功 跳转
                        finish();
                        VipEvent event = new VipEvent();
                        event.setVip(1);
                        EventBus.getDefault().post(event);
                    }

                }

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        // A failed payment leaves the checkout open so the user can retry.
        if (event.isSuccessful()) {
            finish();
        }
    }
}
