/*
 * Static helper that writes an ads.AdLoader into the given BaseApplication's applicationComponent
 * field.
 */
package app.base;

import com.evnetra.hellobot.base.BaseApplication;

public abstract class ApplicationComponentBinder {
    public static void setApplicationComponent(BaseApplication application, ads.AdLoader applicationComponent) {
        application.applicationComponent = applicationComponent;
    }
}
