package com.zenvitec.core.presenter;

import com.zenvitec.core.ad.AdContract;
import com.zenvitec.core.model.Adchoice;
import com.zenvitec.core.model.object.Campaign;
import com.zenvitec.core.view.CampaignView;

/** Stand-in for the BuzzAd SDK (not served by any registry): shows one campaign in the view it is attached to; the badge has no link, so none is shown. */
public abstract class CampaignPresenter {
    protected final Campaign campaign;
    protected EventListener eventListener;
    protected AdContract.RequestProvider requestProvider;
    protected CampaignView view;
    private final Adchoice adchoice = new Adchoice.Builder().build();

    protected CampaignPresenter(Campaign campaign) {
        this.campaign = campaign;
    }

    public int getCampaignId() {
        return campaign.getId();
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setRequestProvider(AdContract.RequestProvider requestProvider) {
        this.requestProvider = requestProvider;
    }

    public Adchoice getAdchoice() {
        return adchoice;
    }

    public void attachView(CampaignView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public interface EventListener {
        void onImpression(CampaignPresenter campaign);

        void onClick(CampaignPresenter campaign);
    }
}
