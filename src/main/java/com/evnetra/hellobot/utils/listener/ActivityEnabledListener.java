/*
 * Callback that receives a FragmentActivity to act on.
 */
package com.evnetra.hellobot.utils.listener;

import androidx.fragment.app.FragmentActivity;

public interface ActivityEnabledListener {
    void onActivityEnabled(FragmentActivity activity);
}
