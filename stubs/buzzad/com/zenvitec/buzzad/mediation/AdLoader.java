package com.zenvitec.buzzad.mediation;

import com.zenvitec.core.presenter.CampaignPresenter;

import java.util.Collection;
import java.util.List;

/** Stand-in for the BuzzAd SDK (not served by any registry): loads the campaigns of one response and tells the listener. */
public interface AdLoader {

    enum RequestMode {
        SEQUENTIAL, PARALLEL
    }

    void load(RequestMode mode, List<CampaignPresenter> campaigns, Collection<String> filteringWords);

    interface Listener {
        void onAdLoaded(CampaignPresenter campaign);

        void onNoFill();

        void onLoadStarted();

        void onLoadFinished();

        boolean shouldContinue();
    }
}
