/*
 * Owns the fragment's view binding only while its view exists, and runs a fixed sequence of open
 * hooks, each empty by default, once the view is created. On destroy, it tells the view model
 * first, while binding can still be read, and then drops the binding.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.window.BaseViewModel

/**
 * Base of the fragments with a view model and a view binding: makes the binding (a subclass gives
 * either inflateBinding or createBinding), then sets up the views, the list and the listeners,
 * observes the view model, sets up the pager and loads the sort options and the data, in that order, once the view exists.
 */
abstract class BaseViewModelFragment<VM : BaseViewModel, B : ViewBinding> : Fragment() {

    abstract val viewModel: VM

    private var _binding: B? = null
    val binding: B get() = _binding!!

    /**
     * A subclass must override this or createBinding: by default each calls the other, so if
     * neither is overridden they recurse until a StackOverflowError.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B = createBinding(inflater, container)

    open fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): B = inflateBinding(inflater, parent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = inflateBinding(inflater, container)
        (b as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        _binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRecyclerView()
        setupListeners()
        // Observers are registered after the list and listeners exist, and data loads last, so
        // early results find the views ready.
        observeViewModel()
        observeData()
        setupViewPager()
        loadSortOptions()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDestroyView()
        _binding = null
    }

    open fun setupViews() {}

    open fun setupRecyclerView() {}

    open fun setupListeners() {}

    open fun observeViewModel() {}

    open fun observeData() {}

    open fun loadSortOptions() {}

    open fun setupViewPager() {}

    open fun loadData() {}
}
