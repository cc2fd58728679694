package com.evnetra.hellobot.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * A binding screen built from its binding's inflate function.
 */
abstract class FunctionBaseActivity<B : ViewBinding, VM>(inflate: (LayoutInflater) -> B) :
    BaseBindingActivity<B, VM>(inflate)
