/*
 * Inflates the binding with the constructor's function after super.onCreate and makes its root the
 * content.
 */
package com.evnetra.hellobot.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.evnetra.hellobot.BR

/**
 * A screen that inflates its view binding in onCreate, gives it the view model and sets it as content. screenName names the
 * screen for analytics.
 */
abstract class BaseBindingActivity<B : ViewBinding, VM>(
    private val inflate: (LayoutInflater) -> B,
    val screenName: String? = null,
) : BaseAppCompatActivity() {

    /**
     * lateinit: reading it before onCreate throws.
     */
    lateinit var binding: B
        private set

    abstract val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The next two steps apply only to data-binding classes, and a plain view binding skips
        // them. lifecycleOwner lets LiveData expressions in the layout update with this screen.
        binding = inflate(layoutInflater)
        (binding as? ViewDataBinding)?.lifecycleOwner = this
        (binding as? ViewDataBinding)?.setVariable(BR.viewModel, viewModel)
        setContentView(binding.root)
    }
}
