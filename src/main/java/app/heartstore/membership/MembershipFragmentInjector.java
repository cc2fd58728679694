/*
 * Declares the one call that injects dependencies into a HeartChargeFragment, made by whatever
 * implements it.
 */
package app.heartstore.membership;

import com.evnetra.hellobot.heart_charge.HeartChargeFragment;

/**
 * Implemented by the generated component, which injects the HeartChargeFragment.
 */
public interface MembershipFragmentInjector {
    void injectHeartChargeFragmentBase(HeartChargeFragment heartChargeFragment);
}
