/*
 * Injects the activity once through its Hilt component, as soon as a context is available, and
 * then lays out the screen in onCreate. inject casts this to TagSkillsActivity, so only that
 * screen can extend this base. The hooks run after super.onCreate, when the binding and the view
 * model are both ready.
 */
package com.evnetra.hellobot.home_section

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.base.BaseBindingActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import subcategory.SubcategoryFragmentInjector

/**
 * Base of the home skill list screens inflated with [inflate] (the tag's skills): the Hilt
 * component injects the screen and gives its view models the component's factory; after the
 * binding is set as the content and given the view model it sets up the list, observes the skills
 * and requests the first page, in that order.
 */
abstract class BaseActivity<B : ViewBinding>(inflate: (LayoutInflater) -> B) :
    BaseBindingActivity<B, ViewModel>(inflate), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * This guard stops a second firing of the context listener from injecting again.
     */
    private var injected = false

    init {
        // The listener is registered in init so that injection happens inside super.onCreate,
        // before the hooks below run.
        addOnContextAvailableListener { inject() }
    }

    private fun inject() {
        if (injected) return
        injected = true
        (generatedComponent() as SubcategoryFragmentInjector).injectTagSkillsActivity(this as TagSkillsActivity)
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's activity factory is used, falling back on the default factory of the superclass.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as? ViewDataBinding)?.setVariable(BR.viewModel, viewModel)
        setupRecyclerView()
        observeSkills()
        requestSkills()
    }

    /**
     * All three hooks are empty by default, so a subclass overrides only the ones it needs.
     */
    open fun setupRecyclerView() {}

    open fun observeSkills() {}

    open fun requestSkills() {}
}
