/*
 * Turns the app lifecycle events that BaseApplication dispatches into static flags. onStart and
 * onStop flip the three foreground and background flags together. onStop also raises
 * wasInBackground, which stays raised until the next app-level resume. Each change to
 * wasInBackground is also written to the application's own field.
 */
package com.evnetra.hellobot.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the whole app going to the foreground and the background (the application's lifecycle,
 * which moves as ProcessLifecycleOwner's does). The static flags are read by the lock screen
 * check, dialogs and push handling.
 */
public class ApplicationObserver implements DefaultLifecycleObserver {
    /** True while no activity of the app is started. */
    public static volatile boolean isBackground = true;
    /**
     * Always the same value as isBackground; isForeground is always its opposite.
     */
    public static volatile boolean isInBackground = true;
    public static volatile boolean isForeground = false;
    /**
     * True from the moment the app goes to the background until the first activity has resumed
     * again, so that this activity's onResume can ask for the lock screen.
     */
    public static volatile boolean wasInBackground = false;

    private final BaseApplication application;

    public ApplicationObserver(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        setForeground(true);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // The resumed activity has already run its check; a later resume is not a return.
        setWasInBackground(false);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        setForeground(false);
        // Raised after the foreground flags are cleared. Nothing in onStart lowers it, so an app
        // that is started but not yet resumed still reads true.
        setWasInBackground(true);
    }

    private void setForeground(boolean foreground) {
        isForeground = foreground;
        isBackground = !foreground;
        isInBackground = !foreground;
    }

    private void setWasInBackground(boolean value) {
        wasInBackground = value;
        // The null check covers an observer built without an application.
        if (application != null) {
            application.wasInBackground = value;
        }
    }
}
