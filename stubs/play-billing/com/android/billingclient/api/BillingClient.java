/* Stand-in for Play Billing (com.android.billingclient:billing): no Play Store here. It connects, answers product details from the stand-in store's catalogue (StandInPlayStore), lists no owned purchases and ends every purchase flow unpaid (USER_CANCELED) unless a test paid it (StandInPlayStore.payNextPurchase). */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, and build accepts a client without it; Play Billing's build throws
         * unless pending purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(context, listener);
        }
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /** Connects at once; the listener hears it on the main thread, as the library answers. */
    public void startConnection(@NonNull BillingClientStateListener stateListener) {
        // This stub never calls onBillingServiceDisconnected, while Play Billing calls it when its
        // service connection drops.
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params, @NonNull ProductDetailsResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails details = StandInPlayStore.details(product.productId, product.productType);
            if (details != null) found.add(details);
        }
        main.post(() -> listener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), found));
    }

    /** No owned purchases: a paid purchase is consumed or acknowledged as soon as the app handles it. */
    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
        BillingResult result = ready ? BillingResult.of(BillingResponseCode.OK, "") : disconnected();
        main.post(() -> listener.onQueryPurchasesResponse(result, Collections.emptyList()));
    }

    /** No purchase history: an empty list, as the library gives for a user who bought nothing. */
    public void queryPurchaseHistoryAsync(@NonNull QueryPurchaseHistoryParams params, @NonNull PurchaseHistoryResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onPurchaseHistoryResponse(disconnected(), null));
            return;
        }
        main.post(() -> listener.onPurchaseHistoryResponse(BillingResult.of(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    /**
     * Shows no purchase screen: the flow ends on the main thread, unpaid (USER_CANCELED, no
     * purchases, as the library reports a cancelled flow), or paid when a test asked for it.
     */
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!ready) return disconnected();
        if (params.productDetailsParamsList.isEmpty()) return BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "no product");
        // Only the first product is read and its offer token is ignored, whereas Play Billing buys
        // the subscription offer that the token names.
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        Purchase paid = StandInPlayStore.takePaidPurchase(context.getPackageName(), details);
        main.post(() -> {
            if (paid != null) {
                listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK, ""), Collections.singletonList(paid));
            } else {
                listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED, "the purchase was not paid"), null);
            }
        });
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener listener) {
        BillingResult result = ready ? StandInPlayStore.finish(params.purchaseToken) : disconnected();
        main.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params, @NonNull AcknowledgePurchaseResponseListener listener) {
        BillingResult result = ready ? StandInPlayStore.finish(params.purchaseToken) : disconnected();
        main.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }
}
