/*
 * Loads native ads for one placement and hands them to an AdListener. loadAd builds a mediation
 * AdLoader, enforces a request cooldown stored in shared preferences, and then either serves an ad
 * from the preload queue or starts a LoadCampaignTask on a new thread. The task fetches campaigns
 * over HTTP, saves the request time and the server settings, and then, on the main handler,
 * filters the ads, turns them into presenters and passes them to the AdLoader. The AdLoader's
 * listener feeds either the queue or the AdListener. loadInProgress and pendingRequestCount are
 * shared across threads and guarded by this object's monitor, and setAdListener must be called
 * before loadAd.
 */
package com.zenvitec.buzzad.nativead;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.zenvitec.buzzad.AdType;
import com.zenvitec.buzzad.BuzzAdError;
import com.zenvitec.buzzad.BuzzPreferences;
import com.zenvitec.buzzad.BuzzSDKInternal;
import com.zenvitec.buzzad.UserProfile;
import com.zenvitec.buzzad.mediation.AdLoader;
import com.zenvitec.buzzad.mediation.MediationAdLoader;
import com.zenvitec.buzzad.mediation.MediationLogger;
import com.zenvitec.buzzad.network.DefaultHttpResponse;
import com.zenvitec.buzzad.network.HttpRequest;
import com.zenvitec.buzzad.network.protocols.GetCampaignResponse;
import com.zenvitec.core.BuzzCore;
import com.zenvitec.core.ImpressionSettings;
import com.zenvitec.core.ad.AdContract;
import com.zenvitec.core.exception.CampaignException;
import com.zenvitec.core.model.object.BuzzAd;
import com.zenvitec.core.model.object.Campaign;
import com.zenvitec.core.presenter.CampaignPresenter;
import com.zenvitec.core.presenter.CampaignPresenterFactory;
import com.zenvitec.core.presenter.DirectNativePresenter;
import com.zenvitec.core.presenter.MediatedNativePresenter;
import com.zenvitec.core.presenter.NativePresenter;
import com.zenvitec.core.util.NetworkUtils;
import com.zenvitec.core.util.StringUtils;
import com.zenvitec.core.view.ViewUtils;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class NativeAd {

  private static final String TAG = "NativeAd";

  /**
   * Number of ads asked for per request when preloading is off; with preloading on, PRELOAD_LIMIT
   * is both the request count and the queue size the loader fills up to.
   */
  private static final int DEFAULT_AD_COUNT = 2;
  private static final int PRELOAD_LIMIT = 3;
  private AdListener adListener;
  private Context context;
  /**
   * Main-looper handler; every listener callback and every ad dispatch is posted here, so they run
   * on the main thread whatever thread triggered them.
   */
  private Handler handler;
  private String placementId;
  private Coordinates location = null;
  private boolean destroyed;
  private Settings settings;
  private EnumSet<AdType> adTypes;
  /**
   * Sent as the "count" parameter of every campaign request.
   */
  private final int preloadSize;
  @Nullable
  private AdLoader adLoader = null;
  private boolean loggingMediationEnabled = false;
  /**
   * True from requestCampaigns until the loader finishes, the response is empty or the request
   * fails; while it is set, no second LoadCampaignTask is started.
   */
  private boolean loadInProgress = false;
  private boolean parallelRequestEnabled = false;

  private final NativeAdEventTracker eventTracker;
  /**
   * Null when preloading is disabled, which is exactly what isPreloadEnabled tests.
   */
  private final PreloadQueue<Ad> preloadedAds;
  /**
   * Number of loadAd calls that found the queue empty and are still waiting; each one is answered
   * later by one queued ad or by one NOFILL or NETWORK_ERROR.
   */
  private int pendingRequestCount = 0;

  public NativeAd(Context context, String placementId) {
    this(context, placementId, false);
  }

  /**
   * Builds the instance with the cooldown and filter settings last persisted for native ads;
   * enablePreload decides whether ads are queued ahead of demand.
   */
  public NativeAd(Context context, String placementId, boolean enablePreload) {
    BuzzSDKInternal.init(context);

    this.handler = new Handler(Looper.getMainLooper());

    this.context = context;
    this.placementId = placementId;
    this.destroyed = false;
    this.settings = new Settings(getPreferences());
    this.adTypes = EnumSet.of(AdType.NATIVE);
    this.eventTracker = new NativeAdEventTracker(context.getPackageName(), placementId);

    // onAdded serves a waiting caller at once, and onRemoved tops the queue up when one ad or none
    // is left.
    this.preloadedAds = enablePreload ? new PreloadQueue<>(
        new PreloadQueue.Listener() {
          @Override
          public void onAdded() {
            // Locked because pendingRequestCount is also changed by loadAd, dispatchAds and the
            // HTTP failure callback.
            synchronized (NativeAd.this) {
              if (pendingRequestCount > 0) {
                notifyAdLoaded(preloadedAds.dequeue());
                --pendingRequestCount;
              }
            }
          }

          @Override
          public void onRemoved() {
            if (preloadedAds.size() <= 1) {
              // requestCampaigns ignores this call if a load is already running, so repeated
              // removals do not stack requests.
              requestCampaigns();
            }
          }
        }) : null;
    // For example, with preloading each request asks for 3 ads; without it, each request asks for
    // 2.
    this.preloadSize = enablePreload ? PRELOAD_LIMIT : DEFAULT_AD_COUNT;
  }

  /**
   * Throws if the placement id is empty or no listener is set; otherwise it always ends in exactly
   * one loaded, no-fill or network-error callback per call, either at once or through the pending
   * count.
   */
  public void loadAd() {
    if (StringUtils.isEmpty((CharSequence) placementId)) {
      throw new IllegalArgumentException("PlacementId should not be null");
    }
    if (adListener == null) {
      throw new IllegalStateException("adListener should not be null");
    }

    // A new listener is made per call, so lastAd tracks only the ads loaded for this call's
    // AdLoader.
    final AdLoader.Listener listener = new AdLoader.Listener() {

      Ad lastAd = null;

      @Override
      public void onAdLoaded(CampaignPresenter campaign) {
        // createAd returns null for presenter types other than direct or mediated native, and such
        // results are dropped without any callback.
        lastAd = createAd(campaign);
        if (lastAd != null) {
          if (isPreloadEnabled()) {
            preloadedAds.add(lastAd);
          } else {
            notifyAdLoaded(lastAd);
          }
        }
      }

      @Override
      public void onNoFill() {
        // In preload mode, waiting callers get NOFILL only when nothing is queued to serve them;
        // otherwise they stay pending for the queue.
        if (isPreloadEnabled()) {
          if (preloadedAds.size() == 0) {
            synchronized (NativeAd.this) {
              while (pendingRequestCount > 0) {
                notifyNoFill();
                --pendingRequestCount;
              }
            }
          }
        } else {
          notifyNoFill();
        }
      }

      @Override
      public void onLoadStarted() {
        synchronized (NativeAd.this) {
          loadInProgress = true;
        }
      }

      @Override
      public void onLoadFinished() {
        synchronized (NativeAd.this) {
          loadInProgress = false;
        }
      }

      @Override
      public boolean shouldContinue() {
        // Tells the loader whether to try further campaigns. Without preloading it stops after the
        // first ad. With preloading it keeps going while the queue holds fewer than 3 ads; for
        // example, at a queue size of 2 it continues even after an ad has loaded.
        return ((isPreloadEnabled() && preloadedAds.size() < PRELOAD_LIMIT) || lastAd == null);
      }
    };

    if (loggingMediationEnabled) {
      this.adLoader = new MediationAdLoader(listener, createLogger());
    } else {
      this.adLoader = new MediationAdLoader(listener);
    }

    // Timestamp written on each successful campaign response; 0 means no request has been
    // recorded.
    final long lastReqTime = getPreferences().getLong("KEY_SDK_LAST_REQUESTED_TIME", 0);
    long remaining = settings.remainingMsUntilRequestable(lastReqTime);
    // Blocks only when the wait is between 0 and one hour. For example, with a 30 s interval and
    // the last request 10 s ago, remaining is 20000 ms, so the caller gets NOFILL and no request
    // is sent. A remaining time of 3,600,000 ms or more lets the request through.
    if ((remaining > 0) && (remaining < 60 * 60 * 1000)) {
      com.zenvitec.core.log.BuzzLog.d(TAG, String.format("[loadAd] Not now - remain(%.2fs)", remaining / 1000.0f));
      notifyNoFill();
      return;
    }

    if (isPreloadEnabled()) {
      com.zenvitec.core.log.BuzzLog.d(TAG, "PreloadedQueue Size: " + preloadedAds.size());
      // An empty queue means this caller waits in pendingRequestCount until onAdded or a failure
      // path answers it.
      if (preloadedAds.size() == 0) {
        synchronized (NativeAd.this) {
          ++pendingRequestCount;
        }
      } else {
        final Ad ad = preloadedAds.dequeue();
        if (ad != null) {
          notifyAdLoaded(ad);
        } else {
          notifyNoFill();
        }
      }
      // Refills once one ad or none is left after serving, so the next call is likely to find an
      // ad ready.
      if (preloadedAds.size() <= 1) {
        requestCampaigns();
      }
    } else {
      // Without preloading, every call starts its own request, and an overlapping call gets NOFILL
      // from requestCampaigns.
      requestCampaigns();
    }
  }

  public void setAdListener(AdListener l) {
    this.adListener = l;
  }

  /**
   * Already-posted callbacks check destroyed and the null listener when they run, so nothing
   * reaches the app after this call.
   */
  public void destroy() {
    destroyed = true;
    adListener = null;
  }

  /**
   * Widens the set serialized into the request's "types" parameter and used by filterValidAds; it
   * takes effect on the next request.
   */
  public void enableAdType(AdType adType) {
    adTypes.add(adType);
  }

  /**
   * Sets a global ImpressionSettings flag, not one for this instance only.
   */
  public void enableManualImpression() {
    ImpressionSettings.setManualImpression(true);
  }

  public void enableLoggingMediation() {
    loggingMediationEnabled = true;
  }

  public void enableParallelRequest() {
    parallelRequestEnabled = true;
  }

  public void setLocation(double latitude, double longitude) {
    location = new Coordinates(latitude, longitude);
  }

  private boolean isPreloadEnabled() {
    return (preloadedAds != null);
  }

  /**
   * The no-fill event is tracked at once, but the listener call is posted to the main thread and
   * checked again when it runs.
   */
  private void notifyNoFill() {
    com.zenvitec.core.log.BuzzLog.d(TAG, "invokeNofill()");
    eventTracker.trackNoFill();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (adListener == null || shouldSkipCallback()) {
          return;
        }
        adListener.onError(BuzzAdError.NOFILL);
      }
    }, 0);
  }

  /**
   * Tracked with the same no-fill event as notifyNoFill, but it reports NETWORK_ERROR to the
   * listener.
   */
  private void notifyNetworkError() {
    com.zenvitec.core.log.BuzzLog.d(TAG, "invokeNetworkError()");
    eventTracker.trackNoFill();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (adListener == null || shouldSkipCallback()) {
          return;
        }
        adListener.onError(BuzzAdError.NETWORK_ERROR);
      }
    }, 0);
  }

  private void notifyAdLoaded(final Ad ad) {
    com.zenvitec.core.log.BuzzLog.d(TAG, "invokeAdsLoaded()");
    eventTracker.trackLoaded();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (adListener == null || shouldSkipCallback()) {
          return;
        }
        adListener.onAdLoaded(ad);
      }
    }, 0);
  }

  /**
   * Wraps supported presenters in an Ad and hooks their events. An impression first removes queued
   * copies of the same direct campaign and then calls onImpressed directly, without going through
   * the handler.
   */
  @Nullable
  private Ad createAd(@NonNull CampaignPresenter campaign) {
    if ((campaign instanceof DirectNativePresenter) || (campaign instanceof MediatedNativePresenter)) {
      final Ad ad = new Ad((NativePresenter) campaign);
      campaign.setEventListener(new CampaignPresenter.EventListener() {
        @Override
        public void onImpression(CampaignPresenter campaign) {
          com.zenvitec.core.log.BuzzLog.d(TAG, "onImpression()");
          eventTracker.trackImpression();
          removeImpressedAd(ad);
          if (adListener != null) {
            adListener.onImpressed(ad);
          }
        }

        @Override
        public void onClick(CampaignPresenter campaign) {
          if (adListener != null) {
            adListener.onClick(ad);
          }
        }
      });
      return ad;
    }
    return null;
  }

  /**
   * Static with a fixed name, so every NativeAd instance, whatever its placement, shares the same
   * cooldown timestamp and settings.
   */
  private static SharedPreferences getPreferences() {
    return BuzzPreferences.getInstance(TAG + "_" + AdType.NATIVE);
  }

  private boolean shouldSkipCallback() {
    return destroyed || context == null || ViewUtils.isContextFinishing(context);
  }

  /**
   * Synchronized so that checking and setting loadInProgress happen as one step. In preload mode a
   * skipped call reports nothing, because the running load or the pending count will answer
   * waiting callers.
   */
  private synchronized void requestCampaigns() {
    if (loadInProgress) {
      com.zenvitec.core.log.BuzzLog.d(TAG, "Terminate this try because a LoadCampaignTask is running now.");
      if (!isPreloadEnabled()) {
        notifyNoFill();
      }
      return;
    }
    loadInProgress = true;
    // Each request runs on its own new thread.
    new Thread(new LoadCampaignTask(preloadSize, placementId)).start();
  }

  private MediationLogger createLogger() {
    return new MediationLogger(context.getPackageName(), placementId);
  }

  /**
   * Only direct native campaigns are matched: queued ads with the impressed campaign's id are
   * dropped, so a campaign already shown is not served again from the queue.
   */
  void removeImpressedAd(final Ad impressed) {
    if (!isPreloadEnabled()) {
      return;
    }

    if (!(impressed.getCampaignPresenter() instanceof DirectNativePresenter)) {
      return;
    }

    com.zenvitec.core.log.BuzzLog.d(TAG, "Remove native ads which are impressed. ID: " + impressed.getCampaignPresenter().getCampaignId());
    preloadedAds.removeMatching(new PreloadQueue.Matcher<Ad>() {
      @Override
      public boolean matches(Ad ad) {
        if (!(ad.getCampaignPresenter() instanceof DirectNativePresenter)) {
          return false;
        }

        return (ad.getCampaignPresenter().getCampaignId() == impressed.getCampaignPresenter().getCampaignId());
      }
    });
  }

  /**
   * A blank user agent is replaced by the default before comparing, so a response without one
   * matches stored defaults, and prefs are written only when something changed.
   */
  private void updateSettings(Settings newSettings) {
    if (newSettings == null) {
      return;
    }

    if (StringUtils.isEmpty((CharSequence) newSettings.userAgent)) {
      newSettings.userAgent = Settings.USER_AGENT;
    }
    if (settings.equals(newSettings)) {
      return;
    }

    settings = newSettings;
    settings.save(getPreferences().edit());
  }

  private class Coordinates {

    double latitude;
    double longitude;

    Coordinates(double lat, double lng) {
      latitude = lat;
      longitude = lng;
    }

    double getLatitude() {
      return latitude;
    }

    double getLongitude() {
      return longitude;
    }
  }

  /**
   * Runs off the main thread to build and send the campaign request; count and unitId are fixed
   * when the task is created.
   */
  class LoadCampaignTask implements Runnable {

    final int count;
    final String unitId;
    /**
     * Gives presenters no request delay and the shared user agent, and resolveValue returns the
     * key unchanged.
     */
    private AdContract.RequestProvider adRequestCallback = new AdContract.RequestProvider() {
          @Override
          public long getRequestDelay() {
            return 0;
          }

          @Override
          public String getUserAgent() {
            return BuzzPreferences.getUserAgent();
          }

          @Override
          public String resolveValue(String key, CampaignPresenter ad) {
            return key;
          }
        };

    LoadCampaignTask(int count, String unitId) {
      this.count = count;
      this.unitId = unitId;
    }

    /**
     * Keeps only ads valid for the currently enabled types, iterating over a copy of the input
     * list.
     */
    private List<BuzzAd> filterValidAds(List<BuzzAd> allAds) {
      Map<String, List> types = AdType.toTypeMap(adTypes);
      List<BuzzAd> validAds = new ArrayList<>();
      for (BuzzAd ad : new ArrayList<>(allAds)) {
        if (!ad.isValid(types)) {
          continue;
        }
        validAds.add(ad);
      }
      return validAds;
    }

    @UiThread
    List<CampaignPresenter> createCampaignAds(List<BuzzAd> ads) {
      List<CampaignPresenter> campaignAds = new ArrayList<>();

      for (Campaign ad : ads) {
        try {
          CampaignPresenter campaignAd = CampaignPresenterFactory.create(BuzzCore.getContext(), ad);
          campaignAd.setRequestProvider(adRequestCallback);
          campaignAds.add(campaignAd);
        } catch (CampaignException e) {
          com.zenvitec.core.log.BuzzLog.e(TAG, e);
        }
      }
      return campaignAds;
    }

    void dispatchAds(AdLoader.RequestMode type, List<CampaignPresenter> ads) {
      // An empty result counts as no fill, and the flag is cleared here because no loader run will
      // follow; otherwise the listener's onLoadFinished clears it.
      if (ads.size() == 0) {
        synchronized (NativeAd.this) {
          if (isPreloadEnabled()) {
            while (pendingRequestCount > 0) {
              notifyNoFill();
              --pendingRequestCount;
            }
          } else {
            notifyNoFill();
          }
          NativeAd.this.loadInProgress = false;
        }
        return;
      }

      if (adLoader != null) {
        adLoader.load(type, ads, settings.getFilteringWords());
      }
    }

    @Override
    public void run() {
      com.zenvitec.core.log.BuzzLog.d(TAG, "[_loadCampaigns]");

      // Request parameters: user agent, SDK level, optional location, enabled types, non-empty
      // custom targets, network type, count and unit id.
      HttpRequest.Builder builder = com.zenvitec.buzzad.network.ApiRequests.newBuilder(com.zenvitec.buzzad.network.ApiRequests.Endpoint.Ads);
      builder.param("userAgent", BuzzPreferences.getUserAgent());
      builder.param("osVersion", Build.VERSION.SDK_INT);

      if (location != null) {
        builder.param("longitude", location.getLongitude()).param("latitude", location.getLatitude());
      }

      // serializeNulls keeps null entries of the type map in the JSON instead of omitting them.
      String extraTypes = new GsonBuilder().serializeNulls().create().toJson(AdType.toTypeMap(adTypes));
      builder.param("types", extraTypes);

      UserProfile targetInfo = BuzzSDKInternal.getInstance().getUserProfile();

      String customTarget1 = targetInfo.getCustomTarget1();
      if (!StringUtils.isEmpty(customTarget1)) {
        builder.param("customTarget1", customTarget1);
      }

      String customTarget2 = targetInfo.getCustomTarget2();
      if (!StringUtils.isEmpty(customTarget2)) {
        builder.param("customTarget2", customTarget2);
      }

      String customTarget3 = targetInfo.getCustomTarget3();
      if (!StringUtils.isEmpty(customTarget3)) {
        builder.param("customTarget3", customTarget3);
      }

      builder.param("networkType", NetworkUtils.getNetworkType());
      builder.param("count", count);
      builder.param("unitId", unitId);

      builder.build().enqueue(GetCampaignResponse.class, new HttpRequest.Callback<GetCampaignResponse>() {
        @Override
        public void onSuccess(int statusCode, final GetCampaignResponse res, String body) {
          // Stored first, so the cooldown runs from the time of this successful response.
          getPreferences().edit().putLong("KEY_SDK_LAST_REQUESTED_TIME",
              System.currentTimeMillis()).apply();
          updateSettings(res.getSettings());

          // Parsing and dispatch move to the main thread because createCampaignAds is marked
          // @UiThread.
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              final AdLoader.RequestMode type = parallelRequestEnabled ?
                  AdLoader.RequestMode.PARALLEL : AdLoader.RequestMode.SEQUENTIAL;
              dispatchAds(
                  type,
                  createCampaignAds(
                      filterValidAds(res.getAds())
                  ));
            }
          }, 0);
        }

        @Override
        public void onFailure(int statusCode, DefaultHttpResponse res, Throwable e) {
          com.zenvitec.core.log.BuzzLog.e(TAG, e);
          synchronized (NativeAd.this) {
            if (isPreloadEnabled()) {
              while (pendingRequestCount > 0) {
                notifyNetworkError();
                --pendingRequestCount;
              }
            } else {
              notifyNetworkError();
            }
            loadInProgress = false;
          }
        }
      });
    }
  }
}
