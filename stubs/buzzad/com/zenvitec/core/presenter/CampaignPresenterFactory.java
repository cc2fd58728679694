package com.zenvitec.core.presenter;

import android.content.Context;

import com.zenvitec.core.exception.CampaignException;
import com.zenvitec.core.model.object.Campaign;
import com.zenvitec.core.model.object.Creative;

/** Stand-in for the BuzzAd SDK (not served by any registry): a presenter for each native campaign; others cannot be shown. */
public final class CampaignPresenterFactory {
    private CampaignPresenterFactory() {
    }

    public static CampaignPresenter create(Context context, Campaign campaign) throws CampaignException {
        if (campaign.getCreative().getType() == Creative.IntegrationType.NATIVE) {
            return new DirectNativePresenter(campaign);
        }
        throw new CampaignException("unsupported campaign: " + campaign);
    }
}
