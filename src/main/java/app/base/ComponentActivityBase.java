package app.base;

import b4.ApplicationBase;

import com.evnetra.hellobot.base.BaseApplication;

import cr.ContextModule;

import dr.ComponentProvider;

import dr.ActivityUnwrapper;

public abstract class ComponentActivityBase extends ApplicationBase implements ComponentProvider {

    private boolean injected = false;

    /**
     * Builds the generated app component lazily, bound to this application's context.
     */
    private final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        @Override
        public Object get() {
            return GeneratedAppComponent.builder().contextModule(new ContextModule(ComponentActivityBase.this)).build();
        }
    });

    /**
     * Returns the component manager for this.
     */
    public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
        return this.componentManager;
    }

    // Runs the injection only on the first call.
    protected void injectOnce() {
        // The flag is set before injecting so a repeated call never injects twice.
        if (!injected) {
            injected = true;

            ((BaseApplicationInjector) l1()).inject((BaseApplication) ActivityUnwrapper.unwrap(this));
        }
    }

    @Override
    public final Object l1() {
        return getComponentManager().l1();
    }

    @Override
    public void onCreate() {
        // Injection must finish before super.onCreate so fields are ready during startup.
        injectOnce();
        super.onCreate();
    }
}
