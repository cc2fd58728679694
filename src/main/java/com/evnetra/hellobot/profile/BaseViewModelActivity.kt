/*
 * Does Hilt's activity wiring by hand for a FunctionBaseActivity. inject runs from the
 * context-available listener, before onCreate, so injected fields are ready for the hooks.
 * onCreate prepares the saved-state holder, sets viewModel as the layout variable when the binding
 * is a data binding (a plain ViewBinding skips that), and then calls the three abstract hooks. The
 * holder is cleared again in onDestroy.
 */
package com.evnetra.hellobot.profile

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.base.FunctionBaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import profile2.BirthDayListActivityInjector

/**
 * Hilt base of BirthDayListActivity: injects it once its context is available and gives its view
 * models the component's factory; after the binding is set as content it sets up the views,
 * observes the view model's events and loads the data (refresh), in that order.
 */
abstract class BaseViewModelActivity<B : ViewBinding>(inflate: (LayoutInflater) -> B) :
    FunctionBaseActivity<B, ViewModel>(inflate), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private var injected = false

    /**
     * Registered in init so the listener exists before the context becomes available during
     * creation.
     */
    init {
        addOnContextAvailableListener { inject() }
    }

    protected abstract fun setupViews()

    protected abstract fun observeEvents()

    protected abstract fun refresh()

    private fun inject() {
        if (injected) return
        // Marked before the cast, so injection runs at most once. The cast means only
        // BirthDayListActivity can extend this base; any other subclass throws ClassCastException.
        injected = true
        (generatedComponent() as BirthDayListActivityInjector).injectBirthDayListActivity(this as BirthDayListActivity)
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one, so view models created for this activity get their
     * injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is used only when the application is itself a Hilt component manager. An
        // invalid holder gets the default creation extras so a SavedStateHandle can be built for
        // the view models.
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
        (binding as? ViewDataBinding)?.setVariable(BR.viewModel, viewModel)
        setupViews()
        observeEvents()
        refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when the application isn't a component manager, so the clear is then skipped.
        savedStateHandleHolder?.clear()
    }
}
