// Stands in for Google Play's billing service behind the Play Billing library, which has no Play
// Store to bind to under Robolectric. BillingClient.newBuilder(..).build() gives this stand-in's
// client instead of the library's BillingClientImpl (Robolectric cannot instrument that class: ASM
// fails on its bytecode). The library's own classes (BillingFlowParams, ProductDetails, Purchase)
// stay real.
package com.mirevel.baiguotong.account;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.*;
import com.mirevel.baiguotong.backend.BackendServer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The service connects at once. It sells as subscriptions the plans the back end offers
 * (server.payments.vipPlans/svipPlans/suitePlans, by productId, at the plan's price). launchBillingFlow opens
 * the "sheet": the purchase is recorded pending and nothing is reported paid. Only {@link #payLast}
 * (the user paying on the sheet) makes it PURCHASED and hands it to the app's
 * PurchasesUpdatedListener. {@link #purchase} is Google's record of a token, which the back end
 * asks (AccountApi.googlePlay) before it credits an order.
 */
@Implements(BillingClient.Builder.class)
public class ShadowPlayBilling {
    private static BackendServer server;
    /** Purchases by token: {orderId, packageName, productId, purchaseToken, obfuscatedAccountId, purchaseState (4 pending, 0 paid), acknowledged, ...}. */
    private static final Map<String, JSONObject> purchases = new LinkedHashMap<>();
    private static PlayStoreClient client;

    @RealObject private BillingClient.Builder builder;

    /** The client, with the PurchasesUpdatedListener the app set on the builder. */
    @Implementation
    protected BillingClient build() {
        return new PlayStoreClient(ReflectionHelpers.getField(builder, "zzd"));
    }

    /** The back end whose plans are on sale; it asks this Play Store about purchase tokens. */
    public static void serve(BackendServer backend) {
        server = backend;
        purchases.clear();
        backend.payments.googlePlay = ShadowPlayBilling::purchase;
    }

    /** Google's record of a purchase token, or null. */
    public static JSONObject purchase(String token) {
        JSONObject p = purchases.get(token);
        return p == null ? null : (JSONObject) p.clone();
    }

    /** The number of purchases left pending on the sheet. */
    public static int pendingCount() {
        int n = 0;
        for (JSONObject p : purchases.values()) if (p.getIntValue("purchaseState") == 4) n++;
        return n;
    }

    /** The user pays the latest pending purchase: it becomes PURCHASED and is reported to the app. */
    public static void payLast() throws Exception {
        JSONObject last = null;
        for (JSONObject p : purchases.values()) if (p.getIntValue("purchaseState") == 4) last = p;
        if (last == null) throw new IllegalStateException("no purchase pending on the Google Play sheet");
        last.put("purchaseState", 0);
        client.updates.onPurchasesUpdated(ok(), Collections.singletonList(new Purchase(last.toJSONString(), "")));
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    /** The Play Store's client: connects at once; the unused parts of the API are not served. */
    static final class PlayStoreClient extends BillingClient {
        final PurchasesUpdatedListener updates;
        private boolean connected;

        PlayStoreClient(PurchasesUpdatedListener updates) {
            this.updates = updates;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            connected = true;
            client = this;
            listener.onBillingSetupFinished(ok());
        }

        @Override
        public boolean isReady() {
            return connected;
        }

        @Override
        public void endConnection() {
            connected = false;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            return ok();
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> found = new ArrayList<>();
            for (Object product : (Iterable<?>) params.zza()) {
                String productId = ((QueryProductDetailsParams.Product) product).zza();
                JSONObject plan = plan(productId);
                if (plan != null) found.add(details(productId, plan));
            }
            listener.onProductDetailsResponse(ok(), found);
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            List<Purchase> owned = new ArrayList<>();
            for (JSONObject p : purchases.values()) {
                if (p.getIntValue("purchaseState") != 0) continue;
                try {
                    owned.add(new Purchase(p.toJSONString(), ""));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            listener.onQueryPurchasesResponse(ok(), owned);
        }

        /** The sheet opens for the first product; the purchase stays pending until a test pays it. */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!connected) return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build();
            ProductDetails details = ((BillingFlowParams.ProductDetailsParams) params.zzh().get(0)).zza();
            String token = "gp-token-" + (purchases.size() + 1);
            JSONObject p = new JSONObject(true);
            p.put("orderId", "GPA.0000-" + (purchases.size() + 1));
            p.put("packageName", activity.getPackageName());
            p.put("productId", details.getProductId());
            p.put("purchaseTime", System.currentTimeMillis());
            p.put("purchaseState", 4);
            p.put("purchaseToken", token);
            p.put("obfuscatedAccountId", params.zzc());
            p.put("quantity", 1);
            p.put("autoRenewing", true);
            p.put("acknowledged", false);
            purchases.put(token, p);
            return ok();
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            JSONObject p = purchases.get(params.getPurchaseToken());
            if (p != null) p.put("acknowledged", true);
            listener.onAcknowledgePurchaseResponse(ok());
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            purchases.remove(params.getPurchaseToken());
            listener.onConsumeResponse(ok(), params.getPurchaseToken());
        }

        @Override
        public int getConnectionState() {
            return connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
        }

        @Override
        public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
            queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), l);
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) {
            throw new UnsupportedOperationException();
        }
    }

    private static JSONObject plan(String productId) {
        if (server == null) return null;
        List<JSONObject> plans = new ArrayList<>(server.payments.vipPlans);
        plans.addAll(server.payments.svipPlans);
        plans.addAll(server.payments.suitePlans);
        for (JSONObject plan : plans) if (productId.equals(plan.getString("productId"))) return plan;
        return null;
    }

    private static ProductDetails details(String productId, JSONObject plan) {
        int days = plan.getIntValue("duration");
        JSONObject phase = new JSONObject(true);
        phase.put("priceAmountMicros", Math.round(plan.getDoubleValue("price") * 1_000_000));
        phase.put("priceCurrencyCode", plan.getString("currency"));
        phase.put("formattedPrice", plan.getString("currency") + " " + String.format("%.2f", plan.getDoubleValue("price")));
        phase.put("billingPeriod", days >= 365 ? "P1Y" : days >= 90 ? "P3M" : "P1M");
        phase.put("recurrenceMode", 1);
        phase.put("billingCycleCount", 0);
        JSONObject offer = new JSONObject(true);
        offer.put("basePlanId", productId + "-base");
        offer.put("offerIdToken", "offer-" + productId);
        offer.put("pricingPhases", Collections.singletonList(phase));
        offer.put("offerTags", new ArrayList<>());
        JSONObject json = new JSONObject(true);
        json.put("productId", productId);
        json.put("type", BillingClient.ProductType.SUBS);
        json.put("title", productId);
        json.put("name", productId);
        json.put("description", productId);
        json.put("subscriptionOfferDetails", Collections.singletonList(offer));
        return ReflectionHelpers.callConstructor(ProductDetails.class, ClassParameter.from(String.class, json.toJSONString()));
    }
}
