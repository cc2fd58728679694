package com.zenvitec.core.presenter;

import android.graphics.drawable.Drawable;

import com.zenvitec.core.model.object.Campaign;

/** Stand-in for the BuzzAd SDK (not served by any registry): a native campaign: its texts and image urls from the creative map. */
public abstract class NativePresenter extends CampaignPresenter {
    protected NativePresenter(Campaign campaign) {
        super(campaign);
    }

    private String value(String key) {
        return campaign.creative == null ? null : campaign.creative.get(key);
    }

    public String getTitle() {
        return value("title");
    }

    public String getDescription() {
        return value("description");
    }

    public String getImageUrl() {
        return value("imageUrl");
    }

    public String getIconUrl() {
        return value("iconUrl");
    }

    public Drawable getIconDrawable() {
        return null;
    }

    public String getCallToAction() {
        return campaign.getCallToAction();
    }

    public String getRegulationText() {
        return value("regulation");
    }

    public String getDisclaimerText() {
        return value("disclaimer");
    }

    public Drawable getSponsoredDrawable() {
        return null;
    }
}
