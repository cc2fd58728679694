/*
 * Implementers receive the very ad object that was shown.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Told when a native ad in the chat list has been shown.
 */
interface ImpressListener {
    fun onImpression(ad: NativeAd)
}
