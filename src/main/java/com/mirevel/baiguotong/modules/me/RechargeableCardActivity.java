/*
 * Submits a card number typed by the user, in one of two modes chosen by the "type" intent extra.
 * Mode 0 is a recharge card and any other value a voucher; the mode changes only the title, hint
 * and button text. Submitting makes two gateway calls in sequence: rechargeCard first, then
 * getCardType only if the first succeeds. The button is made unclickable while this chain runs and
 * is made clickable again on every failure path and when the second call returns. The returned
 * card type then decides between a toast and a popup that offers to open the account screen or the
 * purchased-plan screen.
 */
package com.mirevel.baiguotong.modules.me;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityRechargeableCardBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity;
import com.mirevel.baiguotong.modules.pay.ui.PlanBalanceActivity;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class RechargeableCardActivity extends BaseBindingActivity<ActivityRechargeableCardBinding> {
    /**
     * The screen mode read from the intent, with 0 meaning recharge card and anything else
     * voucher.
     */
    private int type;

    @Override
    protected ActivityRechargeableCardBinding createBinding() {
        return ActivityRechargeableCardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setTvTitle(R.string.充值卡);
            binding.edit.setHint(R.string.请输入充值卡号);
            binding.btnRecharge.setText(R.string.立即充值);
        } else {
            setTvTitle(R.string.代金券);
            binding.edit.setHint(R.string.请输入券号);
            binding.btnRecharge.setText(R.string.sure);
        }
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only while the field has at least one character. The text
                // is never trimmed, so a lone space enables it and is sent as typed.
                binding.btnRecharge.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.btnRecharge.setOnClickListener(v -> {
            // fastClick is inherited and can stop the tap here. After that, setClickable(false)
            // blocks further taps until a callback makes the button clickable again; this is
            // separate from the enabled state the watcher controls.
            if (fastClick()) return;
            SystemUtil.hideSoftKeyboard(this, binding.edit);
            binding.btnRecharge.setClickable(false);
            recharge(binding.edit.getText().toString());
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen is paused, for example when another activity
        // covers it.
        SystemUtil.hideSoftKeyboard(this, binding.edit);
    }

    private void recharge(String account) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        map.put("cardNo", account);
        // The inherited uid is sent as userId, with the card number exactly as typed.
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/rechargeCard", map, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showShort(RechargeableCardActivity.this, R.string.网络错误);
                binding.btnRecharge.setClickable(true);
            }

            @Override
            public void onResponse(BaseData<Object> response) {
                if (response == null) {
                    binding.btnRecharge.setClickable(true);
                    ToastUtil.showShort(RechargeableCardActivity.this, R.string.网络错误);
                    return;
                }
                if (response.ok()) {
                    // Only a successful first call leads on to recharge2. The button stays
                    // unclickable until that second call returns.
                    recharge2(account);
                } else {
                    binding.btnRecharge.setClickable(true);
                    ErrorCodesUtil.getInstance().showShotErrorCode(response.code, RechargeableCardActivity.this);
                }
            }
        });
    }

    private void recharge2(String account) {
        Map<String, String> map = new HashMap<>();
        map.put("cardNo", account);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/getCardType", map, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showShort(RechargeableCardActivity.this, R.string.网络错误);
                binding.btnRecharge.setClickable(true);
            }

            @Override
            public void onResponse(BaseData<String> response) {
                // The button is made clickable again before branching, so every outcome of this
                // call leaves it usable.
                binding.btnRecharge.setClickable(true);
                if (response == null) {
                    ToastUtil.showShort(RechargeableCardActivity.this, R.string.网络错误);
                } else {
                    // An ok response with null or empty data is handled like a failure and shown
                    // through its error code.
                    if (response.ok() && !TextUtils.isEmpty(response.data)) {
                        // cardType stays 0 when the data is not an integer, so an unparsable type
                        // leads to the account screen. Example: "3" gives 3, "abc" gives 0.
                        int cardType = 0;
                        try {
                            cardType = Integer.valueOf(response.data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        skipMyCount(cardType);
                    } else {
                        ErrorCodesUtil.getInstance().showShotErrorCode(response.code, RechargeableCardActivity.this);
                    }
                }
            }
        });
    }

    private void skipMyCount(int cardType) {
        if (cardType == 5) {//不用弹窗，直接toast提示
            ToastUtil.showLong(this, R.string.兑换成功);
            return;
        }
        // Type 0 points to the account page; every other type except 5 points to the
        // purchased-plan page.
        String content = cardType == 0 ? getString(R.string.查看账户) : getString(R.string.查看已购买套餐);
        getTipsPPW(getString(R.string.温馨提示), content, getString(R.string.取消), getString(R.string.去查看), v -> {
            // One listener serves both popup buttons. Any view other than tv_sure returns without
            // opening anything.
            if (v.getId() != R.id.tv_sure) return;
            if (cardType == 0) {
                startActivity(new Intent(this, MyAccountPayActivity.class));
            } else {
                startActivity(new Intent(this, PlanBalanceActivity.class));
            }
            // The screen closes only after the user chooses to view the target page.
            finish();
        }).showAsDropDown(getTvTitle());
    }

    @Override
    public void finish() {
        // Hides the keyboard on every finish, including the one after the popup opens another
        // page.
        super.finish();
        SystemUtil.hideSoftKeyboard(this, binding.edit);
    }
}
