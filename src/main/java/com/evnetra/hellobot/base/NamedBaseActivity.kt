/*
 * Gives binding screens three overridable hooks, all empty by default, and a fixed order for them
 * around onCreate and onDestroy.
 */
package com.evnetra.hellobot.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * A binding screen with a name for analytics. Once the binding is content, onCreate sets up the
 * views and then observes the view model; clearBinding runs when the screen is destroyed.
 */
abstract class NamedBaseActivity<B : ViewBinding>(inflate: (LayoutInflater) -> B, screenName: String) :
    BaseBindingActivity<B, ViewModel>(inflate, screenName) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are set up before observers are registered, so an observer can rely on them.
        setupViews()
        observeViewModel()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the binding is still in place.
        clearBinding()
        super.onDestroy()
    }

    open fun setupViews() {}

    open fun observeViewModel() {}

    open fun clearBinding() {}
}
