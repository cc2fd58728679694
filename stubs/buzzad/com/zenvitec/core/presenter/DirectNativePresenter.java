package com.zenvitec.core.presenter;

import com.zenvitec.core.model.object.Campaign;

/** Stand-in for the BuzzAd SDK (not served by any registry): a native campaign served by the ad server itself. */
public class DirectNativePresenter extends NativePresenter {
    public DirectNativePresenter(Campaign campaign) {
        super(campaign);
    }
}
