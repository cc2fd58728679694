package com.evnetra.hellobot.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * The application: keeps the static handle other code reaches the app context through, follows
 * the activity in front and whether the app is in the background.
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;

    /** Set when the app comes back from the background; see ApplicationObserver. */
    public boolean wasInBackground = false;

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static BaseApplication getApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getBaseApplicationContext() {
        return instance.getApplicationContext();
    }

    @Nullable
    public static Activity getCurrentActivity() {
        return instance == null ? null : instance.currentActivity();
    }

    public Context appContext() {
        return getApplicationContext();
    }

    @Nullable
    public Activity currentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver(this));
    }

    /** Keeps the last created or resumed activity, and forgets it when it is destroyed. */
    private class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }
    }
}
