/*
 * Reads the module's context and throws NullPointerException through InstanceChecks when it is
 * null.
 */
package modules;

import android.content.Context;

import inject.InstanceChecks;

public final class ProvideContextFactory {
    private ProvideContextFactory() {
    }

    public static Context provideContext(ApplicationModule module) {
        return InstanceChecks.checkNotNull(module.provideContext());
    }
}
