package com.evnetra.hellobot.utils.listener;

import android.support.v4.app.FragmentActivity;

/**
 * Callback receiving a FragmentActivity once one is available.
 */
public interface ActivityEnabledListener {
    void onActivityEnabled(FragmentActivity activity);
}
