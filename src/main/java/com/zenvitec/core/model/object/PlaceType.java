/*
 * The three kinds of placement an ad request can name.
 */
package com.zenvitec.core.model.object;

/** Where an ad is placed in the app. */
public enum PlaceType {
    NATIVE,
    BANNER,
    INTERSTITIAL
}
