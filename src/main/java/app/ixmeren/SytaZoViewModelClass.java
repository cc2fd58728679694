package app.ixmeren;

import di.ProvisionChecks;
import di.ProvisionFactory;

public abstract class SytaZoViewModelClass implements ProvisionFactory {
    /**
     * Passes the name through checkNotNull so a null name fails here instead of later.
     */
    public static String resolveClassName() {
        return ProvisionChecks.checkNotNull(SytaZoViewModelName.getClassName());
    }
}
