/*
 * Wraps a MoPub native ad as one BaseItem. startRtb first makes sure the MoPub SDK is initialized,
 * then requests a native ad for the placement id, keeps the loaded StaticNativeAd and copies its
 * title, text, images and call to action into the base fields. The SDK state and the queue of
 * waiting callbacks are static, so all instances share one initialization, and callbacks that
 * arrive while it runs are held and run in order once MoPub reports it has finished. After bind
 * stores the ad's view group, prepareView, release and destroy hand that view and the ad objects
 * back to MoPub for tracking and cleanup.
 */
package com.zenvitec.core.model;

import android.content.Context;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitec.core.browser.BrowserUtils;
import com.zenvitec.core.exception.SdkException;
import com.zenvitec.core.log.CoreLog;
import com.zenvitec.core.model.object.Creative;
import com.zenvitec.core.util.ManifestUtils;
import com.zenvitec.core.util.StringUtils;
import com.zenvitec.core.view.binder.AdViewSource;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.common.util.Drawables;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.ViewBinder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import lombok.SneakyThrows;

public class MopubItem extends BaseItem {
    static final String LOG_TAG = "[SDK:MOPUB]";

    static final String AD_UNIT_ID_KEY = "com.zenvitec.mediation.mopub.ad_unit_id";
    private static final String NETWORK_NAME = "MOPUB";

    /**
     * Shared by all instances. It moves from NONE to INITIALIZING on the first initializeSdk call,
     * and to INITIALIZED only inside the MoPub finish listener.
     */
    private static MopubSdkStatus sdkStatus = MopubSdkStatus.NONE;
    /**
     * Callbacks waiting for the SDK initialization to finish.
     */
    private static Queue<InitCallback> pendingCallbacks = new LinkedList<>();

    private String placementId;
    private MoPubNative moPubNative;
    private NativeAd nativeAd;
    private StaticNativeAd staticNativeAd;
    /**
     * Starts out holding null, so release and prepareView can call get() before any bind. The weak
     * reference keeps this item from holding the view alive.
     */
    private WeakReference<ViewGroup> adViewRef = new WeakReference<>(null);

    /**
     * A null or empty placement id from the creative makes construction fail with SdkException, so
     * every built item has a placement id to request with.
     */
    @SneakyThrows
    public MopubItem(Context context, Creative.Sdk creative) {
        super(context);

        placementId = creative.getPlacementId();

        if(StringUtils.isEmpty((CharSequence) placementId)) {
            throw new SdkException("unitId should not empty : " + NETWORK_NAME);
        }

    }

    /**
     * Initializes the SDK with a callback that, once initialization finishes, grants consent only
     * when MoPub cannot yet collect personal information and gdprApplies is true. A null or false
     * gdprApplies leaves consent untouched, and a missing manifest ad unit id is only logged.
     */
    public static void initializeWithConsent(Context context) {
        InitCallback callback = new InitCallback() {
            @Override
            public void onManifestAdUnitIdEmpty() {
                CoreLog.error(LOG_TAG, "onManifestAdUnitIdEmpty");
            }

            @Override
            public void onInitializationFinished2() {
                CoreLog.debug(LOG_TAG, "onInitializationFinished");

                PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
                if (personalInfoManager == null) {
                    return;
                }

                if (personalInfoManager.canCollectPersonalInformation()) {
                    return;
                }

                // The manager returns a boxed Boolean, so it is checked for null before unboxing.
                Boolean gdprApplies = personalInfoManager.gdprApplies();
                if (gdprApplies != null && gdprApplies) {
                    CoreLog.debug(LOG_TAG, "grantConsent");
                    personalInfoManager.grantConsent();
                }
            }
        };

        initializeSdk(
                context,
                callback
        );
    }

    /**
     * Revokes consent through MoPub's personal info manager, and does nothing while that manager
     * is null.
     */
    public static void revokeConsent() {
        PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
        if (personalInfoManager == null) {
            return;
        }
        else {
            personalInfoManager.revokeConsent();
        }

    }

    /**
     * There are three paths. If the SDK is INITIALIZED, the callback runs at once on the calling
     * thread; if it is INITIALIZING, the callback is only queued; if it is NONE, the callback is
     * queued, the state becomes INITIALIZING and MoPub is started. Queuing comes before the
     * INITIALIZING check so that a second caller arriving mid-initialization is still run by the
     * finish listener.
     */
    private static void initializeSdk(Context context, final InitCallback callback) {
        CoreLog.debug(LOG_TAG, "Mopub initializeSdk");
        if(sdkStatus == MopubSdkStatus.INITIALIZED) {
            CoreLog.debug(LOG_TAG, "Mopub SDK already initialized");
            callback.onInitializationFinished2();
            return;
        }
        pendingCallbacks.offer(callback);
        if(sdkStatus == MopubSdkStatus.INITIALIZING) {
            CoreLog.debug(LOG_TAG, "Mopub SDK already has been initializing.");
            return;
        }
        sdkStatus = MopubSdkStatus.INITIALIZING;

        // The ad unit id comes from manifest meta-data, not from the placement. An empty result is
        // reported to the current caller only, and the method returns without calling MoPub.
        String adUnitId = MopubItem.readAdUnitId();
        if(StringUtils.isEmpty((CharSequence) adUnitId)) {
            callback.onManifestAdUnitIdEmpty();
            return;
        }

        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(adUnitId).build();
        MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                // The status is set before draining, so a callback that calls initializeSdk again
                // takes the INITIALIZED path instead of queuing. Callbacks run in the order they
                // were offered: with A then B queued, A runs first.
                sdkStatus = MopubSdkStatus.INITIALIZED;
                CoreLog.debug(LOG_TAG, "initializeSdk : onInitializationFinished");
                while(!pendingCallbacks.isEmpty()) {
                    pendingCallbacks.poll().onInitializationFinished2();
                }
            }
        });

    }

    /**
     * Returns null for a missing or empty meta-data value and logs the key, so callers need only
     * one emptiness check.
     */
    private static String readAdUnitId() {
        String adUnitId = ManifestUtils.getMetaData(AD_UNIT_ID_KEY);
        if(TextUtils.isEmpty(adUnitId)) {
            Log.e(LOG_TAG, String.format("can not find %s FROM manifest file", AD_UNIT_ID_KEY));
            return null;
        }

        return adUnitId;
    }

    /**
     * Runs the ad load only after SDK initialization, and reports a missing manifest ad unit id as
     * an error for this item. The load result reaches the base class through either reportError or
     * fillCreative.
     */
    @Override
    protected void startRtb() {
        if (CoreLog.isDebugEnabled()) {
            CoreLog.debug(LOG_TAG, "startRtb " + NETWORK_NAME + " - " + placementId);
        }

        initializeSdk(context,
                new InitCallback() {
                    @Override
                    public void onManifestAdUnitIdEmpty() {
                        reportError("onManifestAdUnitIdEmpty");
                    }

                    @Override
                    public void onInitializationFinished2() {
                        // A new MoPubNative is created for each request with this item's placement
                        // id. Its listener writes nativeAd and staticNativeAd back onto this item.
                        moPubNative = new MoPubNative(context, placementId, new MoPubNative.MoPubNativeNetworkListener() {
                            @Override
                            public void onNativeLoad(NativeAd nativeAd) {
                                MopubItem.this.nativeAd = nativeAd;
                                MopubItem.this.nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                                    @Override
                                    public void onImpression(View view) {
                                        CoreLog.info(LOG_TAG, "onImpression from MOPUB");
                                    }

                                    @Override
                                    public void onClick(View view) {
                                        CoreLog.info(LOG_TAG, "onClick from MOPUB");
                                        // Clicks are forwarded to the base listener only when one
                                        // is set; impressions are only logged.
                                        if(listener != null) {
                                            listener.onAdClicked();
                                        }
                                    }
                                });

                                // Only static native ads are supported. Any other base ad type
                                // fails the cast and is reported as invalid, so fillCreative is
                                // never called for it.
                                try {
                                    staticNativeAd = (StaticNativeAd) nativeAd.getBaseNativeAd();
                                } catch (ClassCastException exception) {
                                    MopubItem.this.reportError("invalid type");
                                    return;
                                }

                                if (staticNativeAd == null) {
                                    MopubItem.this.reportError("empty response");
                                    return;
                                }

                                MopubItem.this.fillCreative();
                            }

                            @Override
                            public void onNativeFail(NativeErrorCode errorCode) {
                                MopubItem.this.reportError(errorCode.toString());
                            }
                        });

                        // Registering dummy binder
                        ViewBinder viewBinder = new ViewBinder.Builder(0)
                                .build();
                        // The renderer is registered on this MoPubNative before makeRequest is
                        // called.
                        MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
                        moPubNative.registerAdRenderer(adRenderer);
                        moPubNative.makeRequest();
                    }
                }
        );
    }

    /**
     * Copies the text fields, turning null or empty values into an empty string. Image URIs are
     * set only when a URL is present, so an absent icon keeps whatever iconUri held before.
     * super.fillCreative runs last, after every field is filled.
     */
    @Override
    protected void fillCreative() {
        title = StringUtils.isEmpty((CharSequence) staticNativeAd.getTitle()) ?
                "" : staticNativeAd.getTitle();

        description = StringUtils.isEmpty((CharSequence) staticNativeAd.getText()) ?
                "" : staticNativeAd.getText();

        // imageUrl
        if (!StringUtils.isEmpty((CharSequence) staticNativeAd.getMainImageUrl())) {
            setMainImageUri(Uri.parse(staticNativeAd.getMainImageUrl()));
        }

        // iconUrl
        if (!StringUtils.isEmpty((CharSequence) staticNativeAd.getIconImageUrl())) {
            this.iconUri =  Uri.parse(staticNativeAd.getIconImageUrl());
        }

        callToAction = StringUtils.isEmpty((CharSequence) staticNativeAd.getCallToAction()) ?
                "" : staticNativeAd.getCallToAction();

        super.fillCreative();
    }

    @Override
    public void bind(AdViewSource source) {
        super.bind(source);
        // Keeps only a weak reference to the bound view group, which prepareView and release use
        // later.
        adViewRef = new WeakReference<>(source.getViewGroup());
    }

    @Override
    public void release() {
        super.release();

        // Clears MoPub's state on the bound view only when both the ad and the view still exist,
        // then drops the reference so a second release does nothing.
        if(nativeAd != null && adViewRef.get() != null) {
            nativeAd.clear(adViewRef.get());
            adViewRef = new WeakReference<>(null);
        }
    }

    @Override
    @NonNull
    public Adchoice getAdchoice(String defaultColor) {
        // Built once and cached in adchoice. It reads staticNativeAd, so it must only be called
        // after a successful load. MoPub's bundled privacy icon drawable is used only when the ad
        // gives no icon URL.
        if(adchoice == null) {
            String iconUrl = staticNativeAd.getPrivacyInformationIconImageUrl();
            String linkUrl = staticNativeAd.getPrivacyInformationIconClickThroughUrl();

            adchoice = new Adchoice.Builder()
                    .setLinkUrl(linkUrl)
                    .setIconUrl(iconUrl)
                    .setIcon(iconUrl == null ? Drawables.NATIVE_PRIVACY_INFORMATION_ICON.createDrawable(context) : null)
                    .build();
        }

        return adchoice;
    }

    @Override
    public void onAdchoiceClick(Context context) {
        // Opens the privacy link in a browser only when the ad supplies a non-empty one; otherwise
        // the click does nothing.
        String linkUrl = staticNativeAd.getPrivacyInformationIconClickThroughUrl();
        if (!StringUtils.isEmpty((CharSequence) linkUrl)) {
            BrowserUtils.openUrl(context, linkUrl);
        }
    }

    @Override
    public void prepareView () {
        // Hands the bound view to MoPub before the base class prepares it. With no loaded ad, or
        // once the view has been collected, only the base step runs.
        View view = adViewRef.get();
        if(nativeAd != null && view != null) {
            nativeAd.prepare(view);
        }
        super.prepareView();
    }

    @Override
    public void destroy() {
        super.destroy();

        if(nativeAd != null) {
            nativeAd.destroy();
        }

        // The MoPubNative is set to null after destroy, so a second destroy skips it.
        if(moPubNative != null) {
            moPubNative.destroy();
            moPubNative = null;
        }
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();

        String title = staticNativeAd.getTitle();
        map.put("title", StringUtils.isEmpty((CharSequence) title) ? "" : title);

        String description = staticNativeAd.getText();
        map.put("description", StringUtils.isEmpty((CharSequence) description) ? "" : description);

        String callToAction = staticNativeAd.getCallToAction();
        map.put("callToAction", StringUtils.isEmpty((CharSequence) callToAction) ? "" : callToAction);

        String mainImageUrl = staticNativeAd.getMainImageUrl();
        map.put("imageUrl", StringUtils.isEmpty((CharSequence) mainImageUrl) ? "" : mainImageUrl);

        String iconImageUrl = staticNativeAd.getIconImageUrl();
        map.put("iconUrl", StringUtils.isEmpty((CharSequence) iconImageUrl) ? "" : iconImageUrl);

        return map;
    }

    @Override
    public String getNetworkName() {
        return NETWORK_NAME;
    }

    /**
     * States of the shared SDK initialization; no code path returns to NONE.
     */
    private enum MopubSdkStatus {
        NONE, INITIALIZING, INITIALIZED
    }

    /**
     * The two outcomes of initializeSdk: onManifestAdUnitIdEmpty when the manifest lacks an ad
     * unit id, and onInitializationFinished2 once MoPub is ready.
     */
    private interface InitCallback {
        void onManifestAdUnitIdEmpty();
        void onInitializationFinished2();
    }
}
