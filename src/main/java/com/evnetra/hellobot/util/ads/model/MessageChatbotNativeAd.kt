/*
 * Wraps a Google Mobile Ads NativeAd as the chatbot message ad.
 */
package com.evnetra.hellobot.util.ads.model

import com.google.android.gms.ads.nativead.NativeAd

class MessageChatbotNativeAd(
    override val ad: NativeAd
) : HellobotAd<NativeAd> {
}
