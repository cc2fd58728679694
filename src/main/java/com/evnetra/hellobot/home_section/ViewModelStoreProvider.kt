/*
 * A function object that returns the activity's viewModelStore, read anew on every invoke call.
 */
package com.evnetra.hellobot.home_section

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke() = activity.viewModelStore
}
