/*
 * Stores the context given at construction; ProvideContextFactory, in the same package, reads it
 * through the package-private provideContext.
 */
package modules;

import android.content.Context;

/**
 * The application-wide module of the component: it holds the application context.
 */
public final class ApplicationModule {
    private final Context applicationContext;

    public ApplicationModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    Context provideContext() {
        return applicationContext;
    }
}
