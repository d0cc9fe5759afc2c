/*
 * Lets the user buy the phone number passed in through the intent, on either a monthly plan (suite
 * 5) or a yearly plan (suite 6). init fills the screen from the intent extras and asks the server
 * for the two plan names, which become the button labels. A button tap posts a subscribe request.
 * An ok reply runs successResult, while code "4007" looks up the suite and opens PayActivity with
 * a fixed price. A PayGoogleEvent delivered through EventBus runs successResult again after a
 * delay. The fields has and resp are shared between these callbacks, and EventBus registration
 * lasts from init to onDestroy.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.databinding.ActivityBuyNumberBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.event.PayGoogleEvent;
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail;
import com.mirevel.baiguotong.modules.pay.bean.SuiteDetail;
import com.mirevel.baiguotong.modules.pay.ui.PayActivity;
import com.mirevel.baiguotong.modules.pay.util.PayType;
import com.mirevel.baiguotong.modules.pay.util.PayUtil;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.voip.bean.NumberDetail;
import com.mirevel.baiguotong.modules.voip.bean.SubscribeResp;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.RASUtils;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import it.sauronsoftware.base64.Base64;

import java.security.PrivateKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyNumberActivity extends BaseBindingActivity<ActivityBuyNumberBinding> {


    private static final String TAG = "BuyNumberActivity";
    private NumberDetail numberDetail;
    /**
     * Becomes true once a subscribe reply is ok; after that, both buttons only open
     * MyNumberActivity instead of posting another subscribe.
     */
    private boolean has = false;
    /**
     * Data from the ok subscribe reply; successResult replaces its encrypted password with the
     * decrypted one and stores it.
     */
    private SubscribeResp resp;
    /**
     * Read from the "countryArea" intent extra; sent as "country" in the subscribe request and in
     * the payment extra JSON.
     */
    private String countryArea;

    @Override
    protected ActivityBuyNumberBinding createBinding() {
        return ActivityBuyNumberBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(R.string.购买号码);

        // Registered here so onBuySuccess can receive payment results; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        numberDetail = getIntent().getParcelableExtra("numberDetail");
        if (numberDetail != null) {
            binding.tvNumber.setText(numberDetail.getNumber());
            binding.tvArea.setText(getIntent().getStringExtra("countryName"));
            countryArea = getIntent().getStringExtra("countryArea");
            // getSmsEnabled returns a Boolean that may be null, and null is shown the same as
            // false ("not supported"); the same holds for MMS below.
            binding.tvSms.setText(numberDetail.getSmsEnabled() != null && numberDetail.getSmsEnabled() ? getResources().getString(R.string.支持) : getResources().getString(R.string.不支持));
            binding.tvMms.setText(numberDetail.getMmsEnabled() != null && numberDetail.getMmsEnabled() ? getResources().getString(R.string.支持) : getResources().getString(R.string.不支持));
        } else {
            // finish() only schedules the close, so getSuiteInfo and the listeners below still run
            // on this call.
            finish();
        }
        getSuiteInfo();

        binding.btnBuyMonth.setOnClickListener(v -> {
            buyNumber(true);
        });

        binding.btnBuyYear.setOnClickListener(v -> {
            buyNumber(false);
        });

    }

    /**
     * Posts userId and language, and renames the buttons from the reply: suite 5 labels the
     * monthly button and suite 6 the yearly one. getPlanName later reads these labels as the plan
     * name. On an error, an empty list or a non-ok reply, the buttons keep their layout text.
     */
    private void getSuiteInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", uid);
        params.put("lan", AppUtil.languageType);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/suite/getInfo", params,
                new OkHttpClientManager.ResultCallback<BaseData<List<SuiteDetail>>>() {

                    @Override
                    public void onResponse(BaseData<List<SuiteDetail>> response) {
                        if (response != null && response.ok()) {
                            List<SuiteDetail> data = response.data;
                            if (data == null || data.isEmpty()) {
                                return;
                            }
                            for (SuiteDetail datum : data) {
                                if (datum.getSuiteId() == 5) {   //按月
                                    binding.btnBuyMonth.setText(datum.getName());
                                }
                                if (datum.getSuiteId() == 6) { //按年
                                    binding.btnBuyYear.setText(datum.getName());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }

    /**
     * The two buttons differ only in isMonth, which picks suite 5 or 6 here and in
     * BuyNumberViaCharge, and picks the price in goPayNumber.
     */
    private void buyNumber(boolean isMonth) {
        // Returns early when quickClick reports a tap too soon after the last one, so a double tap
        // sends only one request.
        if (SystemUtil.quickClick()) {
            return;
        }
        if (has) {
            Intent intent1 = new Intent(BuyNumberActivity.this, MyNumberActivity.class);
            startActivity(intent1);
            return;
        }
        // The wait popup stays up until a callback dismisses it; in the "4007" path,
        // BuyNumberViaCharge's callback is the one that closes it.
        getWaitPPW().showAsDropDown(getTvTitle());

        Map<String, String> params = new HashMap<>();
        params.put("userName", username);
        params.put("expire", "2099-10-20");
        params.put("suiteId", isMonth ? "5" : "6");
        params.put("country", countryArea);
        params.put("provider", numberDetail.getProvider());
        params.put("number", numberDetail.getNumber());
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoip/subscribe", params,
                new OkHttpClientManager.ResultCallback<BaseData<SubscribeResp>>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // Each toast here is guarded by getTvTitle() being non-null, so nothing is
                        // shown once the title view is gone.
                        if (getTvTitle() != null) {
                            Toasters(getResources().getString(R.string.失败));
                        }
                        dismissPPW();
                        Log.i(TAG, "onError: " + e);
                    }

                    @Override
                    public void onResponse(BaseData<SubscribeResp> response) {

                        if (response == null) {
                            dismissPPW();
                            if (getTvTitle() != null) {
                                Toasters(getResources().getString(R.string.失败));
                            }
                            return;
                        }
                        // has is set before the data check, so even when the reply carries no
                        // number, a later tap goes to MyNumberActivity.
                        if (response.ok()) {
                            has = true;
                            dismissPPW();

                            resp = response.data;
                            // A missing number counts as failure, and the activity closes without
                            // calling successResult.
                            if (resp == null || resp.getNumber() == null) {
                                if (getTvTitle() != null) {
                                    Toasters(getResources().getString(R.string.失败));
                                }
                                finish();
                                return;
                            } else {
                                //购买成功
                                if (getTvTitle() != null) {
                                    Toasters(getResources().getString(R.string.success));
                                }
                                successResult();
                            }
                        } else if ("4007".equals(response.code)) {
                            // Code "4007" sends the flow to the paid path with the same plan
                            // choice, and the wait popup remains showing.
                            BuyNumberViaCharge(isMonth);
                        } else {
                            dismissPPW();
                            if (getTvTitle() != null) {
                                ErrorCodesUtil.getInstance().showShotErrorCode(response.code, BuyNumberActivity.this);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the suite for this number and plan, builds the extra JSON for the payment, and hands
     * off to goPayNumber. Every reply first dismisses the popup; a null reply returns with no
     * message.
     */
    private void BuyNumberViaCharge(boolean isMonth) {
        Map<String, String> params = new HashMap<>();
        params.put("lan", AppUtil.languageType);
        params.put("userId", uid);
        params.put("suiteId", isMonth ? "5" : "6");
        params.put("number", numberDetail.getNumber());
        params.put("provider", numberDetail.getProvider());
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/suite/numberSuite", params,
                new OkHttpClientManager.ResultCallback<BaseData<SuiteDetail>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissPPW();
                    }

                    @Override
                    public void onResponse(BaseData<SuiteDetail> response) {
                        dismissPPW();
                        if (response == null) return;

                        if (response.ok()) {
                            SuiteDetail suiteDetail = response.data;
                            // An ok reply with no suite shows an error and closes the activity.
                            if (suiteDetail == null) {
                                ToastUtil.showShort(BuyNumberActivity.this, R.string.error);
                                finish();
                                return;
                            }
                            JSONObject extra = new JSONObject();
                            // Drops every "+" from the number, so "+100" is sent as "100"; the
                            // subscribe request above sends the number unchanged.
                            extra.put("number", numberDetail.getNumber().replace("+", ""));
                            extra.put("country", countryArea);
                            extra.put("provider", numberDetail.getProvider());
                            suiteDetail.setExtra(extra);
                            // The suiteId passed on comes from the server reply, not from isMonth.
                            goPayNumber(isMonth, extra.toJSONString(), suiteDetail.suiteId);
                        } else {
                            ToastUtil.showShort(BuyNumberActivity.this, R.string.error);
                        }
                    }
                });

    }

    /**
     * Clears the stored "PAYPAL_DATA" entry with a synchronous commit, then opens PayActivity. The
     * price is fixed in code: isMonth gives 26.0 and the yearly plan gives 183.0. That same figure
     * is used as PlanItemDetail's amount, the "Amount" extra and the integer "PLAN_GOOD_COUNT".
     */
    private void goPayNumber(boolean isMonth, String extra, int suiteId) {
        sharePre.remove("PAYPAL_DATA").commit();
        PlanItemDetail planItemDetail =
                new PlanItemDetail(PayUtil.getDefaultCurrency().currency, 0, isMonth ?
                        26.0 : 183.0,
                        null,
                        suiteId,
                        0);
        startActivity(new Intent(this, PayActivity.class)
                .putExtra("type", LxService.BUY_NUMBER)
                .putExtra("Amount", !isMonth ? 183.0 : 26.0)
                .putExtra("PlanName", getPlanName(isMonth))
                .putExtra("planGoodsName", getString(R.string.购买号码))
                .putExtra("PLAN_GOOD_COUNT", isMonth ? 26 : 183)
                .putExtra("PLAN_MEAL", isMonth ? "month_meal" : "year_meal")
                .putExtra("PlanItemDetail", planItemDetail)
                .putExtra("EXTRA_JSON", extra)
                .putExtra("PAY_TYPE", PayType.PAY_NORMAL));
    }

    private String getPlanName(boolean isMonth) {
        // Returns the chosen button's current text, which is the server's suite name if
        // getSuiteInfo succeeded and the layout's default otherwise.
        return (isMonth ? binding.btnBuyMonth : binding.btnBuyYear).getText().toString();
    }


    /**
     * Only a successful event acts, and it runs successResult 1200 ms later on a Handler bound to
     * the looper of the thread that delivers the event.
     */
    @Subscribe
    public void onBuySuccess(PayGoogleEvent event) {
        if (event.isSuccess()) {
            new Handler(Looper.myLooper()).postDelayed(this::successResult, 1200);
        }
    }

    /**
     * Loads the RSA private key from the assets, Base64-decodes resp's password, decrypts it with
     * RASUtils.decryptData, and saves resp under the current user id through StorageUtils. Any
     * exception is only printed, and the finally block runs in every case.
     */
    private void successResult() {
        try {
            //解密密码并保存
            PrivateKey key = RASUtils.loadPrivateKey(getResources().getAssets().open("pkcs8_rsa_private_key.pem"));
            // This return leaves before anything is saved, but the finally block still decides
            // between the rating prompt and finish.
            if (key == null) return;
            String passwd = new String(RASUtils.decryptData(Base64.decode(resp.getPassword().getBytes()), key));
            resp.setPassword(passwd);
            StorageUtils<SubscribeResp> storageUtils =
                    new StorageUtils<>(SubscribeResp.class,
                            BaiGuoTongApplication.getInstance());
            storageUtils.saveByTag(resp, UserUtils.getUid());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 评分
            if (!BaiGuoTongApplication.getInstance().hasShowEvaluation) {
                try {
                    BaiGuoTongApplication.getInstance().showEvaluation2(getTvTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration is checked first so onDestroy unregisters only a subscriber that is
        // actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
