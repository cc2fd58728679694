/*
 * Static helper that stores a registry.ActivityComponentRegistry in the given BaseActivity's
 * activityComponent field.
 */
package app.base;

import com.evnetra.hellobot.base.BaseActivity;

public abstract class ActivityComponentBinder {
    public static void setActivityComponent(BaseActivity application, registry.ActivityComponentRegistry applicationComponent) {
        application.activityComponent = applicationComponent;
    }
}
