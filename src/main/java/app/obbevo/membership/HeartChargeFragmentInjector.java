package app.obbevo.membership;

import ads.AdLoader;
import com.evnetra.hellobot.heart_charge.HeartChargeFragment;

public abstract class HeartChargeFragmentInjector {
    /**
     * Writes straight to the field, so the field must stay visible to this package.
     */
    public static void setAdLoader(HeartChargeFragment instance, AdLoader adLoader) {
        instance.adLoader = adLoader;
    }
}
