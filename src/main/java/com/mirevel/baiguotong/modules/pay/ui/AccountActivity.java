/*
 * Lets the user top up points or buy service-time packages, choose a pay method and currency, and
 * place a payment order. The static starter first asks the server for amount info and, from the
 * reply, opens this screen, the checkout screen or the suite screen. Inside the screen, init fires
 * independent async requests for the service tabs, the currency list and the amount list, and
 * onResume refreshes the account and per-service balances; these may return in any order. The
 * fields point or mContent, currentCurrency, currentPayMethod and isPoint are shared by all of
 * them and drive the price shown by point2money and updateUI. A recharge builds either a point
 * order or a service-time order, hands the returned payParams to payOrder, and a successful
 * PayResultEvent closes the screen.
 */
package com.mirevel.baiguotong.modules.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityAccountBinding;
import com.mirevel.baiguotong.databinding.LayoutTabItemBinding;
import com.mirevel.baiguotong.modules.adapter.PayMethodAdapter;
import com.mirevel.baiguotong.modules.adapter.PointAdapter;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.customview.PayPopupWindow;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.Currency;
import com.mirevel.baiguotong.modules.data.bean.PayAccount;
import com.mirevel.baiguotong.modules.data.bean.PayMethod;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.event.PayResultEvent;
import com.mirevel.baiguotong.modules.history.BaseBean;
import com.mirevel.baiguotong.modules.pay.adapter.ServiceSuiteAdapter;
import com.mirevel.baiguotong.modules.pay.bean.Amount;
import com.mirevel.baiguotong.modules.pay.bean.AmountInfo;
import com.mirevel.baiguotong.modules.pay.bean.PayOrder;
import com.mirevel.baiguotong.modules.pay.bean.PayResponse;
import com.mirevel.baiguotong.modules.pay.bean.ServiceBalance;
import com.mirevel.baiguotong.modules.pay.bean.ServiceSuite;
import com.mirevel.baiguotong.modules.pay.bean.SuiteDetail;
import com.mirevel.baiguotong.modules.pay.util.PayDigestUtil;
import com.mirevel.baiguotong.modules.pay.util.PayIpUtil;
import com.mirevel.baiguotong.modules.pay.util.PayUtil;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.MultiLanguageUtil;
import com.mirevel.baiguotong.utils.PayMethodUtils;
import com.mirevel.baiguotong.utils.SuiteUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountActivity extends BaseBindingActivity<ActivityAccountBinding> {
    private static final String TAG = "AccountActivity";

    /**
     * Chooses which screen to open from the server's amount info. When there are suites and also
     * top-up amounts, or no suites, or the request fails, or the reply is unusable, it opens this
     * screen. When there are suites but no amounts, direct opens the checkout screen with every
     * suite, and otherwise the suite screen opens with only the first suite.
     * FLAG_ACTIVITY_NEW_TASK is set on every intent because the caller's context need not be an
     * Activity.
     */
    public static void startActivity(Context context, boolean direct) {
        Map<String, Object> params = new HashMap<>();
        params.put("os", "Android");
        params.put("userId", UserUtils.getUid());
        params.put("uilang", AppUtil.languageType);
        // The currency is fixed to USD here, while the in-screen getAmountInfo sends the currently
        // selected currency.
        params.put("currency", "USD");
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "itourpay/getAmountInfo",
                params, new OkHttpClientManager.ResultCallback<BaseData<AmountInfo>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        //网络异常，直接进入Account界面
                        Intent intent = new Intent(context, AccountActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onResponse(BaseData<AmountInfo> response) {
                        Intent intent;
                        // The null check goes through getLxSuiteInfo(), but the list is then read
                        // from the lxSuiteInfo field directly.
                        if (response != null && response.ok() && response.data != null && response.data.getLxSuiteInfo() != null) {
                            List<SuiteDetail> suiteDetails = response.data.lxSuiteInfo;
                            List<Amount> getAmountInfoResps = response.data.getAmountInfoResps;
                            if (suiteDetails.size() > 0) {
                                if (getAmountInfoResps != null && getAmountInfoResps.size() > 0) {
                                    //可以直接进入充值套餐界面
                                    intent = new Intent(context, AccountActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else {
                                    //可以直接进入购买套餐界面
                                    if (direct) {
                                        // Copied into an ArrayList because
                                        // putParcelableArrayListExtra only accepts that type.
                                        ArrayList<SuiteDetail> list = new ArrayList<>();
                                        list.addAll(suiteDetails);
                                        intent = new Intent(context, CheckoutActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("showBalance", true);
                                        intent.putParcelableArrayListExtra("SuiteDetailList", list);
                                        context.startActivity(intent);
                                    } else {
                                        // Unlike the direct branch, only the first suite is passed
                                        // on.
                                        ArrayList<SuiteDetail> list = new ArrayList<>();
                                        list.add(suiteDetails.get(0));
                                        intent = new Intent(context, SuiteActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putParcelableArrayListExtra("SuiteDetailList", list);
                                        context.startActivity(intent);
                                    }
                                }
                            } else {
                                intent = new Intent(context, AccountActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        } else {
                            intent = new Intent(context, AccountActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected ActivityAccountBinding createBinding() {
        return ActivityAccountBinding.inflate(getLayoutInflater());
    }

    /**
     * Pay method used for the next order. It is replaced by list clicks, popup picks and
     * setCurrentCurrency, and the recharge methods may rewrite its payChannel.
     */
    private PayMethod currentPayMethod;
    private Currency currentCurrency;
    /**
     * Index of the last tapped point cell. setCurrentCurrency and the pay method click replay the
     * point click at this index so point and the total are refreshed.
     */
    private int mPosition;
    private List<String> points;
    /**
     * Counts handled pay account replies, so the saved currency is restored from the first reply
     * only and later onResume refreshes only update the balance text.
     */
    private int num;
    private PayMethodAdapter payMethodAdapter;
    /**
     * Selected point amount as text. The recharge button refuses to proceed until a point cell
     * inside the loaded list has been tapped.
     */
    private String point = "";
    private PointAdapter pointAdapter;
    private List<Currency> currencyList;
    /**
     * Id of the currency to restore. It starts from the locale and is replaced by the pay
     * account's saved currency; the id "1" selects a different pay method layout and is only
     * payable through the channels isDomesticPay accepts.
     */
    private String lastCurrencyId;
    private PopupWindow currencyPPW;
    private PopupWindow morePayPPW;
    private String mAuthorization;
    private String payOrderId;
    private ServiceSuiteAdapter serviceSuiteAdapter;
    private List<SuiteDetail> amountInfoList;
    /**
     * Service package chosen on a service tab, carrying the tab id in serviceId. Used for pricing
     * when isPoint is false.
     */
    private ServiceSuite.Content mContent;
    private List<ServiceBalance> balanceList;
    /**
     * True while the points tab is active. It decides whether point2money prices point or mContent
     * and whether recharge places a point order or a service-time order.
     */
    private boolean isPoint = true;

    @Override
    protected void init() {
        // Registration is needed for onPayResultEvent and is undone in onDestroy.
        EventBus.getDefault().register(this);
        setTvTitle(R.string.充值中心);
        if (MultiLanguageUtil.isCN()) {
            // This is only a starting guess; getPayAccount overwrites it with the account's saved
            // currency on its first reply.
            lastCurrencyId = "1";
        } else {
            lastCurrencyId = "2";
        }
        // Set before the requests below because getSpecialServiceTimePrice and getAmountInfo read
        // currentCurrency.currency when building their parameters.
        currentCurrency = PayUtil.getDefaultCurrency();
        points = new ArrayList<>();
        pointAdapter = new PointAdapter(points);
        serviceSuiteAdapter = new ServiceSuiteAdapter();
        currentPayMethod = PayUtil.getDefaultPayMethod(this);
        getSpecialServiceTimePrice();
        // initView must run before clickListener, which attaches listeners to the payMethodAdapter
        // created there; pointAdapter already exists from above.
        initView();
        clickListener();
        initDefaultPointList();
        getExchangeRate(0);
        getAmountInfo();
        PayOrder.getInstance().initialise();
    }

    /**
     * Loads the service-time price list and builds the tab strip from it. The reply's data is a
     * JSON string of ServiceSuite entries. A points tab with id 0 is added first, then one tab per
     * service whose id is the parsed serviceId and whose tag keeps that service's raw contentList
     * JSON for parsing on selection. A non-numeric serviceId makes Integer.parseInt throw inside
     * the callback.
     */
    private void getSpecialServiceTimePrice() {
        Map<String, Object> params = new HashMap<>();
        params.put("os", "Android");
        params.put("userId", uid);
        params.put("uilang", AppUtil.languageType);
        params.put("currency", currentCurrency.currency);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/getSpecialServiceTimePrice",
                params, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, "getServiceSuite onError: " + e);
                    }

                    @Override
                    public void onResponse(BaseData<String> response) {
                        List<ServiceSuite.Content> list = new ArrayList<>();
                        if (response != null && response.ok() && !TextUtils.isEmpty(response.data)) {
                            List<ServiceSuite> datas = JSONArray.parseArray(response.data, ServiceSuite.class);
                            TabLayout.Tab tab = binding.tab.newTab();
                            tab.setText(R.string.购买点数);
                            tab.setId(0);
                            LayoutTabItemBinding tabItemBinding = LayoutTabItemBinding.inflate(getLayoutInflater());
                            tab.setCustomView(tabItemBinding.getRoot());
                            tabItemBinding.androidRIdText1.setText(R.string.购买点数);
                            binding.tab.addTab(tab);
                            for (ServiceSuite data : datas) {
                                // Only the first service with a non-empty content list is parsed
                                // here, so the adapter is preloaded with that service's packages.
                                if (list.isEmpty()) {
                                    list = JSONArray.parseArray(data.contentList, ServiceSuite.Content.class);
                                }
                                TabLayout.Tab tab1 = binding.tab.newTab();
                                tab1.setText(LxService.getDisplayName(mContext, data.serviceId));
                                tab1.setTag(data.contentList);
                                LayoutTabItemBinding tabItemBinding1 = LayoutTabItemBinding.inflate(getLayoutInflater());
                                tab1.setCustomView(tabItemBinding1.getRoot());
                                tabItemBinding1.androidRIdText1.setText(LxService.getDisplayName(mContext, data.serviceId));
                                tab1.setId(Integer.parseInt(data.serviceId));
                                binding.tab.addTab(tab1);
                            }
                            serviceSuiteAdapter.setList(list);
                        }
                    }
                });
        // Copies the selected tab's id into the tapped package's serviceId, which showBalance
        // matches against and rechargeServiceTime sends in the order extra.
        serviceSuiteAdapter.setOnItemClickListener((adapter, view, position) -> {
            ServiceSuite.Content item = serviceSuiteAdapter.getItem(position);
            serviceSuiteAdapter.setChecked(position);
            mContent = item;
            int id = binding.tab.getTabAt(binding.tab.getSelectedTabPosition()).getId();
            mContent.serviceId = String.valueOf(id);
            updateUI();
            binding.btnRecharge.setEnabled(true);
        });
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The points tab restores the three-column point grid. Any other tab switches the
                // same RecyclerView to a two-column grid of that service's packages.
                if (tab.getId() == LxService.NONE.ordinal()) {
                    isPoint = true;
                    binding.rcvPoint.setLayoutManager(new GridLayoutManager(mContext, 3));
                    binding.rcvPoint.setAdapter(pointAdapter);
                    updateUI();
                } else {
                    isPoint = false;
                    binding.rcvPoint.setLayoutManager(new GridLayoutManager(mContext, 2));
                    binding.rcvPoint.setAdapter(serviceSuiteAdapter);
                    // The tag JSON is parsed again on each selection, so every visit gets fresh
                    // Content objects, and the first package is auto-selected so the button is
                    // usable at once.
                    List<ServiceSuite.Content> list = JSONArray.parseArray((String) tab.getTag(), ServiceSuite.Content.class);
                    serviceSuiteAdapter.setList(list);
                    if (list != null && !list.isEmpty()) {
                        mContent = list.get(0);
                        mContent.serviceId = String.valueOf(tab.getId());
                        updateUI();
                        serviceSuiteAdapter.setChecked(0);
                        binding.btnRecharge.setEnabled(true);
                    }
                }
                // Runs after mContent has been updated for the new tab, so the balance shown
                // belongs to that tab's service.
                showBalance(tab.getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * For id 0 the label asks the user to choose an amount. For any other id it shows the minutes
     * left for the service in mContent, matched by serviceId in balanceList, for example
     * "<prefix>30 min" when time is 30. It falls back to the prompt when no balance matches or
     * none has loaded.
     */
    private void showBalance(int id) {
        if (id == 0) {
            binding.tvSelectPoint.setText(R.string.请选择充值金额);
        } else {
            if (balanceList != null && !balanceList.isEmpty()) {
                for (ServiceBalance serviceBalance : balanceList) {
                    if (mContent != null && serviceBalance.serviceId.equals(mContent.serviceId)) {
                        binding.tvSelectPoint.setText(getString(R.string.可使用分钟数) + serviceBalance.time + " min");
                        return;
                    }
                }
            }
            binding.tvSelectPoint.setText(R.string.请选择充值金额);
        }
    }

    /**
     * 默认点数
     */
    private void initDefaultPointList() {
        // Fallback grid entries, five in either locale. They are given only to the adapter and not
        // to points, so tapping one returns early in the click listener and point stays unset.
        List<String> temp = new ArrayList<>();
        if (MultiLanguageUtil.isCN()) {
            temp.add("");
            temp.add("");
            temp.add("");
            temp.add("");
            temp.add("");
        } else {
            temp.add("");
            temp.add("");
            temp.add("");
            temp.add("");
            temp.add("");
        }
        if (pointAdapter != null) {
            pointAdapter.setList(temp);
        }
    }

    /**
     * Loads top-up amounts for the current currency. When there are suites and amounts, the
     * amounts fill the grid. When there are suites but no amounts, the screen is replaced by the
     * suite screen. When there are no suites, the amounts are used as they are. A failed request
     * or an unusable reply shows the fallback entries.
     */
    private void getAmountInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("os", "Android");
        params.put("userId", uid);
        params.put("uilang", AppUtil.languageType);
        params.put("currency", currentCurrency.currency);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "itourpay/getAmountInfo",
                params, new OkHttpClientManager.ResultCallback<BaseData<AmountInfo>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.w(TAG, "getAmountInfo onError: " + e);
                        if (pointAdapter != null) {
                            initDefaultPointList();
                        }
                    }

                    @Override
                    public void onResponse(BaseData<AmountInfo> response) {
                        if (response != null && response.ok() && response.data != null) {
                            amountInfoList = response.data.lxSuiteInfo;
                            List<Amount> getAmountInfoResps = response.data.getAmountInfoResps;
                            if (amountInfoList != null && amountInfoList.size() > 0) {
                                if (getAmountInfoResps != null && getAmountInfoResps.size() > 0) {
                                    //可以直接进入充值套餐界面
                                    initPointList(getAmountInfoResps);
                                } else {
                                    //可以直接进入购买套餐界面
                                    toBuySuite(amountInfoList);
                                }
                            } else {
                                //默认进入充值套餐界面
                                initPointList(response.data.getAmountInfoResps);
                            }
                        } else {
                            initDefaultPointList();
                        }
                    }
                });
    }

    /**
     * The screen finishes right after starting the suite screen, so going back does not return to
     * an empty top-up screen.
     */
    private void toBuySuite(List<SuiteDetail> suiteDetails) {
        ArrayList<SuiteDetail> list = new ArrayList<>();
        list.addAll(suiteDetails);
        Intent intent = new Intent(this, SuiteActivity.class);
        intent.putParcelableArrayListExtra("SuiteDetailList", list);
        startActivity(intent);
        finish();
    }

    /**
     * Refills the shared points list in place, because pointAdapter was built on it and the point
     * click listener indexes into it. If nothing is selected yet and currencies have already
     * loaded, setCurrentCurrency is run so its replayed click selects the cell at mPosition.
     */
    private void initPointList(List<Amount> amountInfoResps) {
        if (points == null) {
            points = new ArrayList<>();
        }
        points.clear();
        for (Amount amount : amountInfoResps) {
            points.add(amount.getAmount());
        }
        pointAdapter.setList(points);
        if (TextUtils.isEmpty(point) && currencyList != null) {
            setCurrentCurrency();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the balances update after returning from a payment
        // or from another screen.
        getPayAccount();
        getBalance();
        if (UserUtils.getCurrent().isVIP()) {
            binding.tvVip.setTextColor(getResources().getColor(R.color.gold));
        } else {
            binding.tvVip.setTextColor(getResources().getColor(R.color.text_sub));
        }
    }

    /**
     * Fetches the account's balance and saved currency. The balance is divided by 100 to two
     * places, so "12345" is shown as 123.45. Only the first reply goes on to restore the currency.
     * It applies the currency directly when the list is loaded, or else loads the list with type 1
     * so it is applied once the list arrives. An empty currencyId falls back to "1".
     */
    private void getPayAccount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", uid);
        OkHttpClientManager.getInstance()._postAsyn(Config.getGateWay() + "itourpay/getPayAccount",
                params, new OkHttpClientManager.ResultCallback<BaseBean<PayAccount>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.i(TAG, "getPayAccount onError: " + e);
                    }

                    @Override
                    public void onResponse(BaseBean<PayAccount> response) {
                        PayAccount payAccount = response.content;
                        if (payAccount != null) {
                            Log.i(TAG, "getPayAccount onResponse: " + payAccount.balance);
                            binding.tvBalance.setText(String.valueOf(SystemUtil.div(Double.parseDouble(payAccount.balance), 100, 2)));
                            if (num > 0) return;
                            num++;
                            lastCurrencyId = TextUtils.isEmpty(payAccount.currencyId) ? "1" : payAccount.currencyId;
                            if (currencyList != null && currencyList.size() > 0) {// 设置之前保存的币种
                                setCurrentCurrency();
                            } else {//获取币种
                                getExchangeRate(1);
                            }
                        }
                    }
                });
    }

    /**
     * Makes lastCurrencyId the current currency and picks a matching default pay method. If no
     * currency has that id, the previous currentCurrency is kept. Both branches replay the point
     * click at mPosition to refresh point, then the currency is attached to the pay method and the
     * labels are redrawn.
     */
    private void setCurrentCurrency() {
        for (Currency mCurrency : currencyList) {
            if (mCurrency.id.equals(lastCurrencyId)) {
                currentCurrency = mCurrency;
                break;
            }
        }
        // For id "1", a Chinese locale selects the first pay method and hides the currency picker.
        // Other locales select the second method and show the picker.
        if ("1".equals(lastCurrencyId)) {
            binding.tvCurrency.setVisibility(View.INVISIBLE);
            if (MultiLanguageUtil.isCN()) {
                currentPayMethod = payMethodAdapter.getItem(0);
                payMethodAdapter.setSelected(0);
            } else {
                currentPayMethod = payMethodAdapter.getItem(1);
                payMethodAdapter.setSelected(1);
                binding.tvCurrency.setVisibility(View.VISIBLE);
            }
            // The point click listener does not use the view argument, so a null result from
            // getChildAt before layout does no harm.
            pointAdapter.getOnItemClickListener().onItemClick(pointAdapter, binding.rcvPoint.getChildAt(mPosition), mPosition);
        } else {
            try {// 人民币换成美元
                // A CNY currency is swapped for the USD entry when the saved id is not "1". A CNY
                // default is therefore not kept with the pay methods chosen in this branch.
                if ("CNY".equals(currentCurrency.currency)) {
                    for (Currency mCurrency : currencyList) {
                        if (mCurrency.currency.equals("USD")) {
                            currentCurrency = mCurrency;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.tvCurrency.setVisibility(View.VISIBLE);
            if (MultiLanguageUtil.isCN()) {
                // In a Chinese locale the default index depends on Config.GOOGLE, which suggests
                // the pay method list has a different length in that build.
                currentPayMethod = payMethodAdapter.getItem(Config.GOOGLE ? 1 : 2);
                payMethodAdapter.setSelected(Config.GOOGLE ? 1 : 2);
            } else {
                currentPayMethod = payMethodAdapter.getItem(0);
                payMethodAdapter.setSelected(0);
            }
            pointAdapter.getOnItemClickListener().onItemClick(pointAdapter, binding.rcvPoint.getChildAt(mPosition), mPosition);
        }
        currentPayMethod.setCurrency(currentCurrency);
        point2money();
        updateUI();
    }

    /**
     * Loads the currency list. type 0 is the initial load, type 1 follows the pay account reply so
     * the saved currency can be applied, and type 2 means the user asked for the picker. Each
     * successful load rebuilds currencyPPW, whose callback switches the currency, reprices and
     * redraws. An empty list or a failure leaves the earlier state in place.
     */
    private void getExchangeRate(int type) {
        String params = Config.getGateWay() + "itourpay/getCurrencyList";
        OkHttpClientManager.getInstance()._getAsyn(params, new OkHttpClientManager.ResultCallback<BaseBean<List<Currency>>>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "getExchangeRate onError: " + e);
            }

            @Override
            public void onResponse(BaseBean<List<Currency>> response) {
                Log.i(TAG, "getExchangeRate onResponse: " + response);
                List<Currency> mCurrencyList = response.content;
                if (mCurrencyList != null && mCurrencyList.size() > 0) {
                    currencyList = mCurrencyList;
                    // Any known saved id is applied on every successful load, so with type 1 the
                    // same selection is applied once more below.
                    if (!TextUtils.isEmpty(lastCurrencyId)) {// 设置之前保存的币种
                        setCurrentCurrency();
                    }
                    currencyPPW = PayPopupWindow.getInstance().createCurrencyPopupWindow(AccountActivity.this, currencyList, currency -> {
                        if (currency != null) {
                            currentCurrency = currency;
                            currentPayMethod.setCurrency(currentCurrency);
                            point2money();
                            updateUI();
                        }
                    });
                    if (type == 2) {
                        showCurrencyPPW();
                    }
                    if (currencyList != null && currencyList.size() > 0 && type == 1) {// 设置之前保存的币种
                        setCurrentCurrency();
                    }
                }
            }
        });
    }

    /**
     * The total is the currency symbol from PayUtil.currencyMap followed by point2money, for
     * example a symbol plus "10.0". The right-hand label shows the currency name in a Chinese
     * locale and the upper-case code elsewhere, followed by the symbol in parentheses.
     */
    private void updateUI() {
        binding.tvTotal.setText(String.format(getString(R.string.合计),
                PayUtil.currencyMap().get(currentCurrency.currency) + point2money()));
        if (currentCurrency != null && !TextUtils.isEmpty(currentCurrency.currencyName)) {
            binding.tvCurrencyRight.setText((MultiLanguageUtil.isCN() ?
                    currentCurrency.currencyName : currentCurrency.currency.toUpperCase()) +
                    "(" + PayUtil.currencyMap().get(currentCurrency.currency) + ")");
        }
    }

    private void initView() {
        // The pay method list comes from PayMethodUtils. setCurrentCurrency selects entries by
        // fixed indexes 0, 1 or 2, so it depends on the order of this list.
        payMethodAdapter = new PayMethodAdapter(PayMethodUtils.getInstance().getPayMethods(this));
        binding.rcvMethod.setAdapter(payMethodAdapter);
        binding.rcvMethod.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvPoint.setAdapter(pointAdapter);
        binding.rcvPoint.setLayoutManager(new GridLayoutManager(this, 3));
    }

    private void clickListener() {
        // VIP users go to their suite details. Other users go to the suite screen only after
        // SuiteUtils returns a non-null suite list.
        binding.tvVip.setOnClickListener(v -> {
            if (UserUtils.getCurrent().isVIP()) {
                startActivity(new Intent(mContext, SuiteDetailActivity.class));
            } else {
                SuiteUtils.getInstance().getSuiteList(mContext, suiteInfo -> {
                    if (suiteInfo != null) {
                        Intent intent = new Intent(AccountActivity.this, SuiteActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // The currency popup exists only after a successful currency load, so a first tap loads
        // the list with type 2 and shows the popup when it arrives.
        binding.tvCurrency.setOnClickListener(v -> {
            if (currencyPPW == null) {
                getExchangeRate(2);
            } else {
                showCurrencyPPW();
            }
        });
        // Each guard stops the order before any request is sent. A missing currency starts a
        // currency load and opens the picker instead.
        binding.btnRecharge.setOnClickListener(v -> {
            if (TextUtils.isEmpty(point)) {
                ToastUtil.showLong(mContext, R.string.点数不能为空);
                return;
            }
            if (currentCurrency == null) {
                getExchangeRate(2);
                return;
            }
            if (currentPayMethod == null) return;
            if (currentPayMethod.payChannel == null) return;
            recharge();
        });
        // The highlight moves even for a position outside points, but point changes only when the
        // position is inside the loaded list.
        pointAdapter.setOnItemClickListener((adapter, view, position) -> {
            pointAdapter.setSelected(position);
            mPosition = position;
            if (points.size() <= position) return;
            point = points.get(position);
            if (currentCurrency != null) {
                binding.tvTotal.setText(String.format(getString(R.string.合计),
                        PayUtil.currencyMap().get(currentCurrency.currency) + point2money()));
            }
        });
        // Choosing from the extra pay method popup replaces the pay method without repricing or
        // changing the selection in the list.
        morePayPPW = PayPopupWindow.getInstance().createPopupWindow(this, payMethod -> {
            currentPayMethod = payMethod;
            morePayPPW.dismiss();
        });
        // Selecting a pay method first replays the point click, then switches to the method's own
        // currency. If the method has none, it looks for the currency whose upper-case code equals
        // the method's currencyName. Any exception in this lookup or refresh is only logged, and
        // the selection and picker visibility below still run.
        payMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentPayMethod = (PayMethod) adapter.getItem(position);
            pointAdapter.getOnItemClickListener().onItemClick(pointAdapter, binding.rcvPoint.getChildAt(mPosition), mPosition);
            try {
                currentCurrency = currentPayMethod.currency;
                if (currentCurrency == null) {
                    for (Currency mCurrency : currencyList) {
                        if (mCurrency.currency.toUpperCase().equals(currentPayMethod.currencyName)) {
                            currentCurrency = mCurrency;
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
            // The currency picker is shown only for the PAYPAL_APP and CREDIT_CARD channels. The
            // other channels keep the currency they bring.
            boolean isVisibility = currentPayMethod != null && (currentPayMethod.payChannel.equals("PAYPAL_APP") ||
                    currentPayMethod.payChannel.equals("CREDIT_CARD"));
            binding.tvCurrency.setVisibility(isVisibility ? View.VISIBLE : View.INVISIBLE);
        });
        //充值中心，查看明细
        binding.tvLookDetail.setOnClickListener(v -> {
            startActivity(new Intent(mContext, ChargeDetailActivity.class));
        });
    }

    /**
     * Converts the current selection into a money string. A point value is the point count times
     * 100, and a service value is the package amount times 100. Either is divided by the currency
     * rate to two decimals through SystemUtil.div, and a missing currency or empty rate is treated
     * as a rate of 100. For example, point "10" at rate "100" gives 1000 / 100 and returns "10.0".
     * An unselected point or package returns "0", and non-numeric text throws.
     */
    private String point2money() {
        double pointValue;
        if (isPoint) {
            if (TextUtils.isEmpty(point)) return "0";
            pointValue = Integer.parseInt(point) * 100;
        } else {
            if (mContent == null) return "0";
            if (TextUtils.isEmpty(mContent.amount)) return "0";
            pointValue = Double.parseDouble(mContent.amount) * 100;
        }
        double mCurrentRate = currentCurrency == null || TextUtils.isEmpty(currentCurrency.rate) ?
                100 : Double.parseDouble(currentCurrency.rate);
        double money = SystemUtil.div(pointValue, mCurrentRate, 2);
        String s = String.valueOf(money);
        Log.d(TAG, "point2money: " + money);
        return s;
    }

    /**
     * Converts a money string to whole cents, truncating toward zero; "10.0" becomes 1000.
     */
    private long money2cent(String money) {
        return (long) SystemUtil.mul(Double.parseDouble(money), 100);
    }

    private void showCurrencyPPW() {
        // Does nothing until a currency load has built the popup, and avoids showing it twice.
        if (currencyPPW != null && !currencyPPW.isShowing()) {
            currencyPPW.showAtLocation(getTvTitle(), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Orders in currency id "1" are allowed only for the WX_APP and ALIPAY_MOBILE channels. Any
     * other channel gets a toast and the currency picker instead of an order.
     */
    private void recharge() {
        if ("1".equals(currentCurrency.id)) {
            if (!isDomesticPay()) {
                ToastUtil.showShort(this, R.string.贝宝不支持人民币付款);
                showCurrencyPPW();
                return;
            }
        }
        if (isPoint) {
            rechargePoint();
        } else {
            rechargeServiceTime();
        }
    }

    /**
     * Places a service-time order for mContent. The amount in cents comes from point2money, and
     * the extra JSON carries the package's point amount, serviceId, time and the suite id. The
     * wait popup is shown and the button disabled until the reply arrives. The reply is checked in
     * layers: transport result, response.ok() with a server error code, resCode equal to SUCCESS,
     * and finally non-empty payParams before payOrder runs.
     */
    private void rechargeServiceTime() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", uid);
        Integer suiteId = 9;
        params.put("suiteId", suiteId);
        if (currentPayMethod.payChannel.equals("CREDIT_CARD")) {
            // The rewrite is made on the shared currentPayMethod object, so the channel stays
            // PAYPAL_APP afterwards and payOrder routes the order through that case.
            currentPayMethod.payChannel = "PAYPAL_APP";
        }
        params.put("channel", currentPayMethod.payChannel);
        params.put("amount", money2cent(point2money()));
        params.put("currency", currentCurrency.currency);
        params.put("clientIp", PayIpUtil.getLocalIpAddress(this));
        params.put("device", "Android");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("point", mContent.amount);
        jsonObject.put("serviceId", mContent.serviceId);
        jsonObject.put("time", mContent.time);
        jsonObject.put("suiteId", suiteId);
        params.put("extra", jsonObject.toJSONString());
        Log.d(TAG, "rechargeServiceTime: " + params.toString());
        getWaitPPW().showAtLocation(getTvTitle(), Gravity.BOTTOM, 0, 0);
        binding.btnRecharge.setEnabled(false);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/suite/purchaseTime",
                params, new OkHttpClientManager.ResultCallback<BaseData<PayResponse>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.i(TAG, " recharge onError: " + e);
                        dismissPPW();
                        ToastUtil.showLong(mContext, R.string.下单失败);
                        binding.btnRecharge.setEnabled(true);
                    }

                    @Override
                    public void onResponse(BaseData<PayResponse> response) {
                        Log.d(TAG, " recharge onResponse: " + response);
                        dismissPPW();
                        if (response == null) {
                            ToastUtil.showLong(mContext, R.string.下单失败);
                            binding.btnRecharge.setEnabled(true);
                            return;
                        }
                        if (!response.ok()) {
                            binding.btnRecharge.setEnabled(true);
                            ErrorCodesUtil.getInstance().showShotErrorCode(response.code, mContext);
                            return;
                        }
                        PayResponse payResponse = response.data;
                        if (payResponse == null || payResponse.resCode == null || !payResponse.resCode.equals("SUCCESS")) {
                            binding.btnRecharge.setEnabled(true);
                            ToastUtil.showLong(mContext, R.string.下单失败);
                            return;
                        }
                        if (payResponse.payParams == null || TextUtils.isEmpty(payResponse.payParams)) {
                            ToastUtil.showLong(mContext, R.string.下单失败);
                            return;
                        }
                        payOrderId = payResponse.payOrderId;
                        payOrder(payResponse.payParams);
                    }
                });
    }

    /**
     * Places a point order. The fields go into a JSON object that is sent as a single form field
     * named params. The point field is the selected count times 100, and mchOrderNo is the current
     * time in milliseconds. Unlike the service-time order, the reply is a bare PayResponse without
     * a BaseData wrapper, so only resCode and payParams are checked.
     */
    private void rechargePoint() {
        JSONObject params = new JSONObject();
        params.put("uid", uid);
        params.put("point", Integer.parseInt(point) * 100);
        params.put("mchId", "YOUR_MCH_ID");
        params.put("mchOrderNo", System.currentTimeMillis() + "");
        if (currentPayMethod.payChannel.equals("CREDIT_CARD")) {
            currentPayMethod.payChannel = "PAYPAL_APP";
        }
        params.put("channelId", currentPayMethod.payChannel);
        params.put("amount", money2cent(point2money()));
        params.put("currency", currentCurrency.currency);
        params.put("clientIp", PayIpUtil.getLocalIpAddress(this));
        params.put("device", "Android");
        params.put("subject", getResources().getString(R.string.亲爱的翻译官充值));
        params.put("body", String.format(getResources().getString(R.string.点数), point));
        params.put("notifyUrl", "http://pay.example:8765/getPayAccount");
        params.put("param1", "");
        params.put("param2", "");
        // The signature is computed over the JSON object as it stands, so every field must be
        // added before this line to be covered by it.
        params.put("sign", PayDigestUtil.getSign(params, "YOUR_SIGN_KEY"));
        Map<String, Object> map = new HashMap<>();
        map.put("params", params.toJSONString());
        Log.d(TAG, "rechargePoint: " + params.toString());
        getWaitPPW().showAtLocation(getTvTitle(), Gravity.BOTTOM, 0, 0);
        binding.btnRecharge.setEnabled(false);
        OkHttpClientManager.getInstance()._postAsyn(Config.getGateWay() + "itourpay/pay/create_order",
                map, new OkHttpClientManager.ResultCallback<PayResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.i(TAG, " recharge onError: " + e);
                        waitPPW.dismiss();
                        ToastUtil.showLong(AccountActivity.this, R.string.下单失败);
                        binding.btnRecharge.setEnabled(true);
                    }

                    @Override
                    public void onResponse(PayResponse response) {
                        Log.d(TAG, " recharge onResponse: " + response);
                        waitPPW.dismiss();
                        if (response == null || response.resCode == null || !response.resCode.equals("SUCCESS")) {
                            binding.btnRecharge.setEnabled(true);
                            ToastUtil.showLong(AccountActivity.this, R.string.下单失败);
                            return;
                        }
                        if (response.payParams == null || TextUtils.isEmpty(response.payParams)) {
                            ToastUtil.showLong(AccountActivity.this, R.string.下单失败);
                            return;
                        }
                        payOrderId = response.payOrderId;
                        payOrder(response.payParams);
                    }
                });
    }

    /**
     * Throws if payChannel is null; the recharge button returns before this when payChannel is
     * null.
     */
    private boolean isDomesticPay() {
        return currentPayMethod.payChannel.equals("WX_APP") || currentPayMethod.payChannel.equals("ALIPAY_MOBILE");
    }

    /**
     * Hands the server's payParams to the client for the chosen channel. For PAYPAL_APP the params
     * are kept in mAuthorization and passed on with the price and currency code. WX_APP and
     * ALIPAY_MOBILE first check that their app is installed and show a toast otherwise. The button
     * is re-enabled only in those two cases, and an unknown channel does nothing.
     */
    private void payOrder(String payParams) {
        switch (currentPayMethod.payChannel) {
            case "PAYPAL_APP":
                mAuthorization = payParams;
                setupBraintreeAndStartExpressCheckout(point2money(), currentCurrency.currency);
                break;
            case "WX_APP":
                if (SystemUtil.isWeixinAvilible(this)) {
                    PayOrder.getInstance().wxPay(payParams);
                } else {
                    ToastUtil.showLong(this, R.string.您还没有安装微信);
                }
                binding.btnRecharge.setEnabled(true);
                break;
            case "ALIPAY_MOBILE":
                if (SystemUtil.checkAliPayInstalled(this)) {
                    PayOrder.getInstance().aliPay(payParams, this);
                } else {
                    ToastUtil.showLong(this, R.string.您还没有安装支付宝);
                }
                binding.btnRecharge.setEnabled(true);
                break;
            default:
                break;
        }
    }

    public void setupBraintreeAndStartExpressCheckout(String amount, String currencyCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        if (morePayPPW != null && morePayPPW.isShowing()) {
            morePayPPW.dismiss();
            morePayPPW = null;
        }
    }

    @Override
    protected void onTvRightClick() {
        super.onTvRightClick();
    }

    /**
     * Delivered on the main thread so finish is safe to call. A failed payment leaves the screen
     * open for another try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        if (event.isSuccessful()) {
            finish();
        }
    }

    /**
     * Loads the remaining minutes for each service. The label is refreshed with the selected tab's
     * position rather than its id, where position 0 is the points tab added first. An empty or
     * unusable reply clears balanceList, while a network error keeps the previous list.
     */
    private void getBalance() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", uid);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "/itourpay/getSpecialServiceBalance",
                params, new OkHttpClientManager.ResultCallback<BaseData<List<ServiceBalance>>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.i(TAG, "getPayAccount onError: " + e);
                    }

                    @Override
                    public void onResponse(BaseData<List<ServiceBalance>> response) {
                        if (response != null && response.ok() && response.data != null && !response.data.isEmpty()) {
                            balanceList = response.data;
                            showBalance(binding.tab.getSelectedTabPosition());
                        } else {
                            balanceList = null;
                        }
                    }
                });
    }
}
