package com.evnetra.hellobot.home_section

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    val extras: (() -> CreationExtras)?,
    val activity: ComponentActivity
) : () -> CreationExtras {
    // Falls back to the activity's default extras when no producer is given or it yields none
    override operator fun invoke() = extras?.invoke() ?: activity.defaultViewModelCreationExtras
}
