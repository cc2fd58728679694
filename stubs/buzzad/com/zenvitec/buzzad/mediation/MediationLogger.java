package com.zenvitec.buzzad.mediation;

/** Stand-in for the BuzzAd SDK (not served by any registry): the mediation log of one placement; it records nothing. */
public class MediationLogger {
    private final String packageName;
    private final String placementId;

    public MediationLogger(String packageName, String placementId) {
        this.packageName = packageName;
        this.placementId = placementId;
    }
}
