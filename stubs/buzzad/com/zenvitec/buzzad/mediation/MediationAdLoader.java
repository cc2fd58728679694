package com.zenvitec.buzzad.mediation;

import com.zenvitec.core.presenter.CampaignPresenter;
import com.zenvitec.core.presenter.NativePresenter;

import java.util.Collection;
import java.util.List;

/** Stand-in for the BuzzAd SDK (not served by any registry): hands the campaigns on in order (both modes) while the listener wants more; a campaign whose title holds a filtering word is skipped. */
public class MediationAdLoader implements AdLoader {
    private final Listener listener;

    public MediationAdLoader(Listener listener) {
        this(listener, null);
    }

    public MediationAdLoader(Listener listener, MediationLogger logger) {
        this.listener = listener;
    }

    @Override
    public void load(RequestMode mode, List<CampaignPresenter> campaigns, Collection<String> filteringWords) {
        listener.onLoadStarted();
        boolean loaded = false;
        for (CampaignPresenter campaign : campaigns) {
            if (!listener.shouldContinue()) {
                break;
            }
            if (isFiltered(campaign, filteringWords)) {
                continue;
            }
            loaded = true;
            listener.onAdLoaded(campaign);
        }
        if (!loaded) {
            listener.onNoFill();
        }
        listener.onLoadFinished();
    }

    private static boolean isFiltered(CampaignPresenter campaign, Collection<String> filteringWords) {
        if (filteringWords == null || !(campaign instanceof NativePresenter)) {
            return false;
        }
        String title = ((NativePresenter) campaign).getTitle();
        for (String word : filteringWords) {
            if (title != null && !word.isEmpty() && title.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
