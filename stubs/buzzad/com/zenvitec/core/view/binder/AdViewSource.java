package com.zenvitec.core.view.binder;

import android.view.ViewGroup;

/** Stand-in for the BuzzAd SDK (not served by any registry): the view group an ad is bound into. */
public interface AdViewSource {
    ViewGroup getViewGroup();
}
