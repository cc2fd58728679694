/*
 * A function object that returns the activity's default ViewModel factory, read at each invoke
 * call.
 */
package com.evnetra.hellobot.home_section

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory
{
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
