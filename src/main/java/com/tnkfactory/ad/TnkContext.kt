/*
 * Bundles an activity with an event handler and navigator built from it, and reports the
 * activity's lifecycle as its own.
 */
package com.tnkfactory.ad

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.TnkOffNavi

class TnkContext(val activity: AppCompatActivity):LifecycleOwner {
    var eventHandler = AdEventHandler(activity)
    var navi = TnkOffNavi(activity)

    override val lifecycle: Lifecycle
        get() {return activity.lifecycle}
}
