package com.mirevel.baiguotong.modules.pay.util;

import android.content.Context;

import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.modules.data.bean.Currency;
import com.mirevel.baiguotong.modules.data.bean.PayMethod;
import com.mirevel.baiguotong.utils.MultiLanguageUtil;
import com.mirevel.baiguotong.utils.PayMethodUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付相关：币种符号、默认币种与默认支付方式
 */
public class PayUtil {
    private static Map<String, String> symbols;

    /**
     * ISO code → symbol as the currency's own country writes it ("CNY" → "¥", "USD" → "$").
     */
    public static synchronized Map<String, String> currencyMap() {
        if (symbols == null) {
            symbols = new HashMap<>();
            for (Locale locale : Locale.getAvailableLocales()) {
                if (locale.getCountry().length() != 2) continue;
                try {
                    java.util.Currency c = java.util.Currency.getInstance(locale);
                    String symbol = c.getSymbol(locale);
                    String old = symbols.get(c.getCurrencyCode());
                    // a symbol other than the code itself wins ("$" over "USD")
                    if (old == null || old.equals(c.getCurrencyCode())) {
                        symbols.put(c.getCurrencyCode(), symbol);
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        return symbols;
    }

    /**
     * 通过语言类型匹配法币：Chinese UI pays in CNY, others in USD. The rate (points per unit) is
     * the app's 100 until the server's currency list replaces this currency.
     */
    public static Currency getDefaultCurrency() {
        Currency currency = new Currency();
        currency.currency = MultiLanguageUtil.isCN() ? "CNY" : "USD";
        currency.currencyName = java.util.Currency.getInstance(currency.currency)
                .getDisplayName(MultiLanguageUtil.getInstance().getLanguageLocale());
        currency.rate = "100";
        return currency;
    }

    /**
     * The method last paid with (saved under payMethod_channel), else the first of this build.
     */
    public static PayMethod getDefaultPayMethod(Context context) {
        List<PayMethod> methods = PayMethodUtils.getInstance().getPayMethods(context);
        String channel = MMKVPreferencesUtils.INSTANCE.getString(MMKVConstant.INSTANCE.getPayMethod_channel(), "");
        for (PayMethod method : methods) {
            if (method.payChannel.equals(channel)) return method;
        }
        return methods.get(0);
    }
}
