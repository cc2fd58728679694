/*
 * Subclasses supply the binding and the view model; the hooks below run once per onCreate, after
 * the content view is set.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base of the view-binding screens: onCreate sets the binding from initViewBinding as the content,
 * then sets up the views, observes the view model and loads the results, in that order.
 */
abstract class AppCompatActivityBase : AppCompatActivity() {

    abstract val viewModel: ViewModel

    lateinit var binding: ViewBinding
        private set

    abstract fun initViewBinding(): ViewBinding

    fun viewModel(): ViewModel = viewModel

    fun binding(): ViewBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned only here, so binding() called before onCreate throws for the unset
        // lateinit. A ViewDataBinding also gets this activity as its lifecycle owner, so its
        // LiveData expressions update.
        binding = initViewBinding()
        (binding as? ViewDataBinding)?.lifecycleOwner = this
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        loadResults()
    }

    open fun setupViews() {}

    open fun observeViewModel() {}

    open fun loadResults() {}
}
