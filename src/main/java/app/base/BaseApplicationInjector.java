/*
 * Declares the single injection method that receives a BaseApplication instance.
 */
package app.base;

import com.evnetra.hellobot.base.BaseApplication;

public interface BaseApplicationInjector {
    void inject(BaseApplication application);
}
