/* Stand-in for the MoPub SDK (not served here): initialises at once; native requests answer with a no-fill failure. */
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {
    private final BaseNativeAd baseNativeAd;
    private MoPubNativeEventListener eventListener;

    NativeAd(BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        eventListener = listener;
    }

    /**
     * Empty in this stub, so nothing is tracked; MoPub's prepare sets up impression and click
     * tracking on the view.
     */
    public void prepare(View view) {}

    public void clear(View view) {}

    public void destroy() {
        eventListener = null;
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
