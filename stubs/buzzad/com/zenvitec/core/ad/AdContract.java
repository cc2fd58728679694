package com.zenvitec.core.ad;

import android.view.View;

import com.zenvitec.core.presenter.CampaignPresenter;
import com.zenvitec.core.view.binder.AdViewSource;

import java.util.List;

/** Stand-in for the BuzzAd SDK (not served by any registry): what an ad view and a request owner provide. */
public interface AdContract {

    interface RequestProvider {
        long getRequestDelay();

        String getUserAgent();

        String resolveValue(String key, CampaignPresenter ad);
    }

    interface NativeView extends AdViewSource {
        List<View> getTrackableViews();

        List<View> getClickableViews();

        View getTitleView();

        View getDescriptionView();

        View getImageView();

        View getIconView();

        View getCallToActionView();

        View getSponsoredView();

        View getRegulationView();

        View getDisclaimerView();
    }
}
