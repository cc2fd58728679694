/*
 * Wraps a Google Mobile Ads NativeAd as the external message ad.
 */
package com.evnetra.hellobot.util.ads.model

import com.google.android.gms.ads.nativead.NativeAd

class MessageExternalNativeAd(
  override val ad: NativeAd
) : HellobotAd<NativeAd> {
}
