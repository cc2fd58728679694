package com.zenvitec.buzzad.nativead;

import android.graphics.drawable.Drawable;

import com.zenvitec.core.presenter.NativePresenter;

/** Stand-in for the BuzzAd SDK (not served by any registry): one loaded native ad; its texts and images come from its presenter. */
public class Ad {
    private final NativePresenter presenter;

    public Ad(NativePresenter presenter) {
        this.presenter = presenter;
    }

    public NativePresenter getCampaignPresenter() {
        return presenter;
    }

    public String getTitle() {
        return presenter.getTitle();
    }

    public String getDescription() {
        return presenter.getDescription();
    }

    public String getImageUrl() {
        return presenter.getImageUrl();
    }

    public String getIconUrl() {
        return presenter.getIconUrl();
    }

    public Drawable getIconDrawable() {
        return presenter.getIconDrawable();
    }

    public String getCallToAction() {
        return presenter.getCallToAction();
    }

    public String getRegulationText() {
        return presenter.getRegulationText();
    }

    public String getDisclaimerText() {
        return presenter.getDisclaimerText();
    }

    public Drawable getSponsoredDrawable() {
        return presenter.getSponsoredDrawable();
    }
}
