/*
 * Backs one skill banner cell. setBanner stores a BannerData and its position, and an observer
 * copies the image, title, free-today flag and price text into bindable fields. A tap by a user
 * whose cached data is not signed up starts sign-up. Otherwise the tap opens the banner's link
 * with a view intent or, when there is no link, validates the cached chatbot with the banner's
 * fixed menu name. Either path logs the tap together with the position.
 */
package com.evnetra.hellobot.friends.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import android.net.Uri;
import androidx.annotation.Nullable;
import android.view.View;

import com.evnetra.hellobot.friends.model.BannerData;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.FAManager;

public class SkillBannerItemViewModel extends BaseObservable {
    public SkillBannerItemViewModel() {
        setBannerObserver();
    }

    private ObservableField<BannerData> observableBanner = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>();
    public ObservableBoolean isFreeToday = new ObservableBoolean(false);

    /**
     * Position passed to FAManager on each tap; stays 0 until setBanner gives it a value.
     */
    private int index = 0;

    @Nullable
    private BannerData getBanner() {
        return observableBanner.get();
    }

    /**
     * The same BannerData instance set again does not rerun the observer, because ObservableField
     * notifies only on a different instance.
     */
    public void setBanner(BannerData banner, int index){
        this.observableBanner.set(banner);
        this.index = index;
    }

    public void onClickBanner(View view){
        if(getBanner() == null || view == null || view.getContext() == null)
            return;

        Context context = view.getContext();
        final BannerData banner = getBanner();

        // The sign-up redirect needs an Activity. From any other context, an unsigned user falls
        // through to the normal link or chatbot handling.
        if(!Caches.getMyData(context).isSignup() && context instanceof Activity){
            // For example, a banner titled "Weekly" produces the metatag "banner_Weekly".
            String metatag = "banner_"+banner.getTitle();
            Manager.startSignupActivityForResult((Activity)context, metatag);
            return;
        }

        // A link counts only when it is non-null, non-empty and not the literal four-letter text
        // "null"; anything else takes the chatbot path.
        if(banner.getLinkUrl() != null && banner.getLinkUrl().length() > 0 && !banner.getLinkUrl().equals("null")){
            FAManager.touchBanner(context, banner, index);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getLinkUrl()));
            Manager.openWeb(context, intent);
        } else {
            ChatbotData data = Caches.getChatbot(banner.getChatbotSeq());
            // Without a link, the tap needs both a cached chatbot for chatbotSeq and a fixed menu
            // name. If either is missing, the tap does nothing and logs nothing.
            if(data == null || banner.getFixedMenuName() == null)
                return;

            FAManager.touchBanner(context, banner, data.getName(), index);
            Manager.validateChatbot(context, data, banner.getFixedMenuName());

        }
    }

    /**
     * The constructor calls this once. Each further call would register another callback, so the
     * fields would be written once per registration.
     */
    public void setBannerObserver(){
        observableBanner.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                BannerData data = getBanner();
                if(data == null)
                    return;

                imageUrl.set(data.getImageUrl());
                title.set(data.getTitle());
                isFreeToday.set(data.isFreeToday());
                // The price is plain decimal text with no formatting: 1200 becomes "1200" and 0
                // becomes "0".
                price.set(Integer.toString(data.getPrice()));
            }
        });
    }

}
