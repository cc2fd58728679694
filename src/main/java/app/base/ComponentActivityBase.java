/*
 * Application base class that obtains its dependency component through Hilt's
 * ApplicationComponentManager and injects itself once during onCreate. The manager's supplier
 * builds AppComponents with an ApplicationModule that wraps this instance. generatedComponent()
 * asks the manager for that component. injectOnce casts the result to BaseApplicationInjector and
 * passes this object as a BaseApplication.
 */
package app.base;

import android.app.Application;

import com.evnetra.hellobot.base.BaseApplication;

import modules.ApplicationModule;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentActivityBase extends Application implements GeneratedComponentManagerHolder {

    /**
     * Starts false and is set once by injectOnce, so later calls skip injection.
     */
    private boolean injected = false;

    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponents.builder().setModule(new ApplicationModule(ComponentActivityBase.this)).build();
        }
    });

    /**
     * Returns the component manager for this.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    // Runs the injection only on the first call.
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection does
            // nothing. This object must be a BaseApplication or the cast below fails.
            injected = true;

            ((BaseApplicationInjector) generatedComponent()).inject((BaseApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set when the
        // superclass onCreate runs.
        injectOnce();
        super.onCreate();
    }
}
