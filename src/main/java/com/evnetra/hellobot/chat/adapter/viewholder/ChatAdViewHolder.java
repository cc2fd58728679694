/*
 * Binds a native ad into a chat list row. The constructor registers the title, text, icon and
 * sponsored subviews with the ad view, and setData later hands it the ad. If the row view is not a
 * NativeAdView, nothing is registered and setData does nothing.
 */
package com.evnetra.hellobot.chat.adapter.viewholder;

import android.view.View;

import com.zenvitec.buzzad.nativead.NativeAdView;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatbotAd;

public class ChatAdViewHolder extends ChatBaseViewHolder<ChatbotAd> {
    private NativeAdView nativeAdView;

    public ChatAdViewHolder(final View itemView) {
        super(itemView);

        if (!NativeAdView.class.isInstance(itemView)) {
            return;
        }

        nativeAdView = (NativeAdView) itemView;

        nativeAdView.setTitleView(nativeAdView.findViewById(R.id.native_ad_title));
        nativeAdView.setDescriptionView(nativeAdView.findViewById(R.id.native_ad_text));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.native_ad_icon_image));
        nativeAdView.setSponsoredView(nativeAdView.findViewById(R.id.ads_sponsored));
    }

    @Override
    public void setData(ChatbotAd data) {
        // A missing view, item or ad leaves the row as it was.
        if (nativeAdView == null || data == null || data.getAd() == null) {
            return;
        }

        nativeAdView.setAd(data.getAd());
    }
}
