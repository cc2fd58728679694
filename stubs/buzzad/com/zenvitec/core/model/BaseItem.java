package com.zenvitec.core.model;

import android.content.Context;
import android.net.Uri;

import com.zenvitec.core.view.binder.AdViewSource;

import java.util.Map;

/** Stand-in for the BuzzAd SDK (not served by any registry): a mediated native item: the texts a network fills in and the view it is bound to. */
public abstract class BaseItem {
    protected final Context context;
    protected Listener listener;
    protected String title;
    protected String description;
    protected String callToAction;
    protected Uri iconUri;
    protected Uri mainImageUri;
    protected Adchoice adchoice;
    protected AdViewSource source;

    public BaseItem(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected abstract void startRtb();

    /** The network answered no ad. */
    protected void reportError(String message) {
        if (listener != null) {
            listener.onAdError(message);
        }
    }

    /** The network's texts are filled in. */
    protected void fillCreative() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    protected void setMainImageUri(Uri uri) {
        mainImageUri = uri;
    }

    public void bind(AdViewSource source) {
        this.source = source;
    }

    public void release() {
        source = null;
    }

    public abstract Adchoice getAdchoice(String defaultColor);

    public abstract void onAdchoiceClick(Context context);

    public void prepareView() {
    }

    public void destroy() {
        listener = null;
    }

    public abstract Map<String, Object> toMap();

    public abstract String getNetworkName();

    public interface Listener {
        void onAdLoaded();

        void onAdError(String message);

        void onAdClicked();
    }
}
