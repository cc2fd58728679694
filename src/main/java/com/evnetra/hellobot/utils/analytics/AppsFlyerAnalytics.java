/*
 * Reports heart-store and free-heart events to AppsFlyer through its singleton tracker. Both store
 * events share the map built by makeParamsForAppsFlyer, and the purchase event adds the
 * unformatted price as revenue. The free-heart view sends gauge values in a separate map.
 */
package com.evnetra.hellobot.utils.analytics;

import android.content.Context;
import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.evnetra.hellobot.freeheart.model.HeartGauge;
import com.evnetra.hellobot.store.model.StoreHeart;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppsFlyerAnalytics {

    @NonNull
    private static Map<String, Object> makeParamsForAppsFlyer(StoreHeart item){
        // The Korean locale is fixed, so the price text and currency code are in won whatever the
        // device locale; for example, a price of 1200 formats as ₩1,200 and the code is KRW.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.KOREA);

        Map<String, Object> param = new HashMap<>();
        param.put("af_price", format.format(item.getPrice()));
        param.put("af_content_type", "heart");
        param.put("af_content_id", item.getProductId());
        param.put("af_quantity", item.getHeartNumber());
        param.put("af_currency", format.getCurrency().getCurrencyCode());
        return param;
    }

    public static void initiatedCheckout(Context context, StoreHeart item){
        AppsFlyerLib.getInstance().trackEvent(context, "af_initiated_checkout", makeParamsForAppsFlyer(item));
    }

    public static void coinPurchase(Context context, StoreHeart item){
        // Each call builds a new map, so the revenue added here does not reach checkout events.
        Map<String, Object> param = makeParamsForAppsFlyer(item);
        param.put("af_revenue", item.getPrice());
        AppsFlyerLib.getInstance().trackEvent(context, "af_purchase", param);
    }

    /**
     * 무료하트 충전 뷰
     * @param context 컨텍스트
     * @param data 무료 하트 게이지 모델
     */
    public static void viewChargeHeart(@NonNull Context context, @NonNull HeartGauge data){
        Map<String, Object> param = new HashMap<>();
        param.put("pre_gauge", data.getPreGauge());
        param.put("obtained_gauge", data.getObtainedGauge());
        param.put("gauge", data.getCurrentGauge());
        param.put("total_heart_charge", data.getTotalAdsHeart());
        AppsFlyerLib.getInstance().trackEvent(context, "ad_view_watched", param);
    }
}
