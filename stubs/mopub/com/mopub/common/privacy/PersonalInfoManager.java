/* Stand-in for the MoPub SDK (not served here): initialises at once; native requests answer with a no-fill failure. */
package com.mopub.common.privacy;

/** Keeps the consent the app grants or revokes; GDPR is not known to apply. */
public class PersonalInfoManager {
    private boolean consentGranted;

    public synchronized boolean canCollectPersonalInformation() {
        return consentGranted;
    }

    /**
     * Always FALSE in this stub; MoPub answers null while it cannot yet tell whether GDPR applies.
     */
    public Boolean gdprApplies() {
        return Boolean.FALSE;
    }

    public synchronized void grantConsent() {
        consentGranted = true;
    }

    public synchronized void revokeConsent() {
        consentGranted = false;
    }
}
