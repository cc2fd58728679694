package com.zenvitec.core.presenter;

import com.zenvitec.core.model.object.Campaign;

/** Stand-in for the BuzzAd SDK (not served by any registry): a native campaign served through a mediation network. */
public class MediatedNativePresenter extends NativePresenter {
    public MediatedNativePresenter(Campaign campaign) {
        super(campaign);
    }
}
