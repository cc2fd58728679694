/*
 * Sets the ad loader on a HeartChargeFragment from outside the fragment; the class holds no state
 * and cannot be instantiated.
 */
package app.heartstore.membership;

import ads.AdLoader;

import com.evnetra.hellobot.heart_charge.HeartChargeFragment;

/**
 * Member injector of HeartChargeFragment: sets the fields the fragment component provides.
 */
public final class HeartChargeFragmentInjector {

    private HeartChargeFragmentInjector() {
    }

    public static void setAdLoader(HeartChargeFragment instance, AdLoader adLoader) {
        instance.adLoader = adLoader;
    }
}
