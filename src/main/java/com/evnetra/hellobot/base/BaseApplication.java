/*
 * Sets the static instance, builds an app-wide lifecycle from its activities' callbacks, and runs
 * AppInitializer. CurrentActivityTracker counts started and resumed activities. It moves
 * appLifecycle up when the first activity arrives and back down when the last one leaves, unless
 * that one is leaving for a configuration change. ApplicationObserver turns those moves into the
 * background flags. The same tracker remembers the newest created or resumed activity for
 * getCurrentActivity.
 */
package com.evnetra.hellobot.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.lang.ref.WeakReference;

/**
 * The application: builds the app component (ComponentActivityBase), keeps the static handle other
 * code reaches the app context through, follows the activity in front and whether the app is in the
 * background, and runs the start-up initialisations (AppInitializer).
 */
public class BaseApplication extends app.base.ComponentActivityBase implements LifecycleOwner {
    /**
     * The static context getters read this without a null check, so they need onCreate to have
     * run; getCurrentActivity returns null instead.
     */
    public static BaseApplication instance;

    /** Set when the app comes back from the background; see ApplicationObserver. */
    public boolean wasInBackground = false;

    /** The app-wide ad loader, set by the application component when it injects the app. */
    public ads.AdLoader applicationComponent;

    /**
     * Weak, so a remembered activity can still be garbage collected. It is empty until the first
     * activity is created.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * The lifecycle of the whole app, as ProcessLifecycleOwner gives it: started while one of its
     * activities is started, resumed while one is resumed. Kept per application, so that a host
     * that makes several applications in one process (Robolectric) sees each one's own.
     */
    private final LifecycleRegistry appLifecycle = new LifecycleRegistry(this);
    private int startedActivities = 0;
    private int resumedActivities = 0;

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

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return appLifecycle;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so code run from there on already finds the instance.
        instance = this;
        super.onCreate();
        // The registry is CREATED when the observer is added, so the observer is caught up to
        // CREATED only. Its onStart waits for the first activity start.
        appLifecycle.setCurrentState(Lifecycle.State.CREATED);
        appLifecycle.addObserver(new ApplicationObserver(this));
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        AppInitializer.initialize(this);
    }

    /**
     * Keeps the last created or resumed activity, and forgets it when it is destroyed; moves the
     * app's lifecycle as its activities start, resume, pause and stop (a configuration change is
     * not a trip to the background).
     */
    private class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // The state check prevents a second ON_START after a configuration change. The old
            // activity's stop takes the count from 1 to 0 without ON_STOP, and the new activity's
            // start takes it back to 1 while the lifecycle is still STARTED.
            if (startedActivities++ == 0 && !appLifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                appLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }
        }

        /** After the activity's own onResume, which may ask whether the app was away. */
        @Override
        public void onActivityPostResumed(@NonNull Activity activity) {
            // On API 29 and later the system calls this itself; before that, onActivityResumed
            // posts it.
            if (resumedActivities++ == 0 && !appLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                appLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = new WeakReference<>(activity);
            if (Build.VERSION.SDK_INT < 29) {
                // no post-resume callback before Android 10: run it after the activity's onResume
                new Handler(Looper.getMainLooper()).post(() -> onActivityPostResumed(activity));
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            // Pre-decrement: the event fires when the count reaches zero, as when the only resumed
            // activity pauses.
            if (--resumedActivities == 0 && !activity.isChangingConfigurations()) {
                appLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
                appLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Only the activity still remembered is forgotten; if a newer one has already been
            // created or resumed, it stays.
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }
    }
}
