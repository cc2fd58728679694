package com.evnetra.hellobot.home_section

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.evnetra.hellobot.base.BaseAppCompatActivity

/**
 * Base of the home list screens that make their own binding: onCreate sets the binding from
 * createBinding as the content, then sets up the list, observes the view model and loads the data,
 * in that order.
 */
abstract class BindingActivity<B : ViewBinding> : BaseAppCompatActivity() {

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

    open fun setupRecyclerView() {}

    open fun observeViewModel() {}

    open fun loadData() {}
}
