/*
 * Implementers get the ad type that has none loaded and choose how to load it.
 */
package adhandler

import com.evnetra.hellobot.util.ads.model.HellobotAdType

/** Told by HellobotAdLoader when a list needs an ad of a type and none is loaded. */
interface AdEventListener {
    fun onAdRequired(type: HellobotAdType)
}
