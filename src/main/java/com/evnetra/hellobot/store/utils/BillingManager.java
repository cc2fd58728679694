/*
 * A singleton that drives Play in-app billing for heart products and forwards each bought
 * product's receipt to the server. createBillingProcessor binds a processor and a BillingCallback
 * to one store screen. A purchase then runs purchase → Play dialog → onProductPurchased →
 * depositPurchase → server. After the server answers, the product is consumed, the cached balance
 * is updated and the callback is told. bp, callback and activityRef are the shared state;
 * resetBillingProcessor clears all three. A server reply that arrives after a reset finds no
 * processor or callback and only updates the cached balance.
 */
package com.evnetra.hellobot.store.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.evnetra.hellobot.store.model.StoreHeart;
import com.evnetra.hellobot.user.model.AccountData;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.HandlerCallback;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.connector.RetrofitCallback;
import com.evnetra.hellobot.utils.connector.RetrofitManager;
import com.evnetra.hellobot.utils.parser.JSONParser;

import java.lang.ref.WeakReference;

/**
 * Heart purchases of the v1 store over the Play in-app billing processor. A bought product is sent
 * to the server as its receipt and signature (RetrofitManager.depositCoin); only when the server
 * accepts it are the hearts counted and the product consumed, so it can be bought again. The app
 * keeps no license key: the receipt is verified by the server alone.
 */
public class BillingManager {
    /**
     * Created by the first getInstance call. Later calls return it and ignore their context.
     */
    private static BillingManager instance;

    private final Context context;
    @Nullable
    private BillingProcessor bp;
    @Nullable
    private BillingCallback callback;
    /** The screen that bought last, for the server's error messages; not kept alive by this. */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);

    private BillingManager(Context context) {
        // Only the application context is kept, so the long-lived singleton never holds a screen.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads asking at once cannot build two managers.
     */
    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager(context);
        }
        return instance;
    }

    /**
     * Builds the processor for {@code activity}'s store screen; {@code callback} hears its
     * purchases until {@link #resetBillingProcessor()}.
     */
    public BillingProcessor createBillingProcessor(Activity activity, BillingCallback callback) {
        // A second call replaces the earlier processor, callback and screen without releasing the
        // earlier processor.
        this.callback = callback;
        this.activityRef = new WeakReference<>(activity);
        bp = new BillingProcessor(activity, null, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                // A finished Play purchase goes straight to the server. It is consumed only after
                // the server accepts it.
                depositPurchase(productId, details);
            }

            // Restored history is not acted on. An owned product is sent again when purchase() is
            // next called for it.
            @Override
            public void onPurchaseHistoryRestored() {
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                // Cancelled or failed in the Play dialog: the screen is let go again.
                if (BillingManager.this.callback != null) {
                    // The callback is read at call time, so a screen reset meanwhile is skipped.
                    BillingManager.this.callback.onCompletedPurchase();
                }
            }

            @Override
            public void onBillingInitialized() {
                if (BillingManager.this.callback != null) {
                    BillingManager.this.callback.onBillingInitialized();
                }
            }
        });
        return bp;
    }

    /** Forgets the processor and its screen; the caller has released the processor. */
    public void resetBillingProcessor() {
        bp = null;
        callback = null;
        activityRef = new WeakReference<>(null);
    }

    /** Reports whether the owned products could be read from Play (false without a processor). */
    public void loadOwnedPurchasesFromGoogle(HandlerCallback<Boolean> result) {
        // The Boolean is handed over at once, without waiting for anything.
        result.onResult(bp != null && bp.loadOwnedPurchasesFromGoogle());
    }

    /**
     * Buys {@code productId}; a product already owned (bought but not yet credited) is sent to the
     * server again instead.
     */
    public void purchase(Activity activity, String productId) {
        // Nothing happens before createBillingProcessor or after a reset.
        if (bp == null) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        // Owned here means bought but not yet consumed, for example when the server refused it or
        // the reply was lost. Play would not sell it again, so the stored receipt is deposited
        // instead.
        if (bp.isPurchased(productId)) {
            depositPurchase(productId, bp.getPurchaseTransactionDetails(productId));
            return;
        }
        // The screen enters its busy state before the dialog. onBillingError or the deposit's end
        // releases it.
        if (callback != null) {
            callback.onStartPurchase();
        }
        bp.purchase(activity, productId);
    }

    /** Passes the Play dialog's result to the processor; reports true when it was billing's. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, HandlerCallback<Boolean> result) {
        // false without a processor, so the caller can handle the result itself.
        result.onResult(bp != null && bp.handleActivityResult(requestCode, resultCode, data));
    }

    private void depositPurchase(final String productId, @Nullable TransactionDetails details) {
        // Without a receipt there is nothing to send, and no callback is made.
        if (details == null || details.purchaseInfo == null) {
            return;
        }
        if (callback != null) {
            callback.onStartPurchase();
        }
        RetrofitManager.depositCoin(context, details.purchaseInfo.responseData, details.purchaseInfo.signature, new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
                // Consuming only after server success keeps a refused product owned, so purchase()
                // retries it. With no processor after a reset, it also stays owned.
                if (bp != null) {
                    bp.consumePurchase(productId);
                }
                // A negative balance counts as none, and the cached coin count is left as it was.
                int balance = JSONParser.parseBalance(result);
                AccountData account = Caches.getMyData();
                if (balance >= 0 && account != null) {
                    account.setCoin(balance);
                }
                StoreHeart heart = findHeart(productId);
                if (callback != null) {
                    // Completion comes before success, so the screen leaves its busy state before
                    // showing the hearts.
                    callback.onCompletedPurchase();
                    if (heart != null) {
                        callback.onSuccessPurchase(heart);
                    }
                }
            }

            @Override
            public void onFailure(String responseBody) {
                // The screen may be gone by now; its reference then yields null. The product stays
                // unconsumed.
                RetrofitManager.handleError(activityRef.get(), responseBody);
                if (callback != null) {
                    callback.onCompletedPurchase();
                }
            }
        });
    }

    @Nullable
    private static StoreHeart findHeart(String productId) {
        // A linear scan of Manager.dummyCoin where the first equal product id wins. An id that is
        // not listed yields null, and then no onSuccessPurchase.
        for (StoreHeart heart : Manager.dummyCoin) {
            if (heart.getProductId().equals(productId)) {
                return heart;
            }
        }
        return null;
    }
}
