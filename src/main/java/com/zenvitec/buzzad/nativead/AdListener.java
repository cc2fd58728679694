/*
 * Callbacks reporting a native ad's load result, load errors, impressions and clicks.
 */
package com.zenvitec.buzzad.nativead;

import com.zenvitec.buzzad.BuzzAdError;

public interface AdListener {

    void onAdLoaded(Ad ad);

    void onError(BuzzAdError errorCode);

    void onImpressed(Ad ad);

    void onClick(Ad ad);
}
