package com.evnetra.hellobot.base

import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * A binding screen with a name for analytics.
 */
abstract class NamedBaseActivity<B : ViewBinding>(inflate: (LayoutInflater) -> B, screenName: String) :
    BaseBindingActivity<B, ViewModel>(inflate, screenName)
