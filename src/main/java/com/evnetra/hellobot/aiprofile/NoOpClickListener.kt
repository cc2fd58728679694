/*
 * A click listener that ignores clicks, so a view swallows taps.
 */
package com.evnetra.hellobot.aiprofile

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
