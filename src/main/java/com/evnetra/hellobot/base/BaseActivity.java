package com.evnetra.hellobot.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens injected through app.base.AppComponents (Splash, Scheme).
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Set by app.base.ActivityComponentBinder when the activity is injected. */
    public Object activityComponent;
}
