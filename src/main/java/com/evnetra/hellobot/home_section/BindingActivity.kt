/*
 * Gives a list screen that builds its own binding its Hilt component and view model factory. No
 * injection happens here, unlike in BaseActivity and BaseSkillListActivity. The binding only
 * exists once onCreate has run, and the three hooks that follow can rely on it.
 */
package com.evnetra.hellobot.home_section

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.evnetra.hellobot.base.BaseAppCompatActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the home list screens that make their own binding: the Hilt component gives their view
 * models the component's factory; onCreate sets the binding from createBinding as the content, then
 * sets up the list, observes the view model and loads the data, in that order.
 */
abstract class BindingActivity<B : ViewBinding> : BaseAppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Reading binding before onCreate throws, and only this class assigns it.
     */
    lateinit var binding: B
        private set

    abstract val viewModel: ViewModel

    abstract fun createBinding(): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        (binding as? ViewDataBinding)?.lifecycleOwner = this
        setContentView(binding.root)
        setupRecyclerView()
        observeViewModel()
        loadData()
    }

    /**
     * All three hooks are empty by default, so a subclass overrides only the ones it needs.
     */
    open fun setupRecyclerView() {}

    open fun observeViewModel() {}

    open fun loadData() {}
}
