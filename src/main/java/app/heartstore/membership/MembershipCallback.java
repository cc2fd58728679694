/*
 * Declares the one call that injects dependencies into a HeartChargeActivity, made by whatever
 * implements it.
 */
package app.heartstore.membership;

import com.evnetra.hellobot.heart_charge.HeartChargeActivity;

/**
 * Implemented by the generated component, which injects the HeartChargeActivity.
 */
public interface MembershipCallback {
    void injectHeartChargeActivity(HeartChargeActivity heartChargeActivity);
}
