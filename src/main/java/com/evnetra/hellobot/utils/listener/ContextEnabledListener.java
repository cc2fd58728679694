/*
 * Callback that receives a Context to act on.
 */
package com.evnetra.hellobot.utils.listener;

import android.content.Context;

public interface ContextEnabledListener {
    void onContextEnabled(Context context);
}
