/*
 * Stand-in for the Play Store behind Play Billing (see BillingClient): the catalogue a store console
 * would hold for this app (the stand-in server's heart products, goods and chatbot products, each
 * with a title and a price) and the purchases in progress. Nothing is ever paid unless a test calls
 * payNextPurchase; a paid purchase is outstanding until the app consumes or acknowledges it.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class StandInPlayStore {

    private static final JSONArray CATALOGUE = new JSONArray();
    private static final Set<String> outstanding = new HashSet<>();
    private static boolean payNext;

    static {
        try {
            inapp("heart_30", "30 hearts", 3_300);
            inapp("heart_100", "100 hearts", 9_900);
            inapp("heart_300", "300 hearts", 29_000);
            inapp("goods_sticker", "Hellobot sticker set", 5_500);
            subs("heart_membership_month", "Heart membership", 9_900);
            for (int chatbot = 1; chatbot <= 3; chatbot++) subs("chatbot_" + chatbot + "_month", "Chatbot " + chatbot + " for a month", 9_900);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private StandInPlayStore() {
    }

    /** For tests only: the next purchase flow ends paid, as if the user had paid in the Play Store. */
    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    static ProductDetails details(String productId, String type) {
        for (int i = 0; i < CATALOGUE.length(); i++) {
            JSONObject product = CATALOGUE.optJSONObject(i);
            if (product.optString("productId").equals(productId) && product.optString("type").equals(type)) return new ProductDetails(product);
        }
        return null;
    }

    /** The purchase a paid flow hands over, or null when the flow ends unpaid. */
    static synchronized Purchase takePaidPurchase(String packageName, ProductDetails details) {
        if (!payNext) return null;
        payNext = false;
        String token = "standin-" + UUID.randomUUID();
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.STANDIN-" + token.substring(token.length() - 12))
                    .put("packageName", packageName)
                    .put("productId", details.getProductId())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("autoRenewing", BillingClient.ProductType.SUBS.equals(details.getProductType()))
                    .put("acknowledged", false);
            // A Base64 of plain text, not the RSA signature Play makes with the app's licence key,
            // so checking it against the app's public key fails.
            String signature = Base64.getEncoder().encodeToString(("stand-in signature of " + token).getBytes());
            outstanding.add(token);
            return new Purchase(json.toString(), signature);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Consumes or acknowledges an outstanding paid purchase. */
    static synchronized BillingResult finish(String purchaseToken) {
        if (!outstanding.remove(purchaseToken)) return BillingResult.of(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        return BillingResult.of(BillingClient.BillingResponseCode.OK, "");
    }

    private static void inapp(String productId, String title, long won) throws JSONException {
        CATALOGUE.put(product(productId, "inapp", title)
                .put("oneTimePurchaseOfferDetails", price(won)));
    }

    /** A monthly plan whose offer starts with a free week, as the console lists a trial offer. */
    private static void subs(String productId, String title, long won) throws JSONException {
        JSONArray phases = new JSONArray()
                .put(price(0).put("billingPeriod", "P1W"))
                .put(price(won).put("billingPeriod", "P1M"));
        CATALOGUE.put(product(productId, "subs", title)
                .put("subscriptionOfferDetails", new JSONArray().put(new JSONObject()
                        .put("basePlanId", "monthly")
                        .put("offerId", "free-week")
                        .put("offerIdToken", productId + "-monthly-free-week")
                        .put("pricingPhases", phases))));
    }

    private static JSONObject product(String productId, String type, String title) throws JSONException {
        return new JSONObject().put("productId", productId).put("type", type)
                .put("title", title + " (Hellobot)").put("name", title);
    }

    private static JSONObject price(long won) throws JSONException {
        return new JSONObject()
                .put("priceAmountMicros", won * 1_000_000L)
                .put("priceCurrencyCode", "KRW")
                .put("formattedPrice", won == 0 ? "Free" : String.format(java.util.Locale.US, "₩%,d", won));
    }
}
