/*
 * Base fragment that owns a view binding between onCreateView and onDestroyView; after the view is
 * created it hands the subclass's view model to data binding, then calls the list, observation and
 * load hooks.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base of the home fragments: inflates the binding with [inflate], then sets up the list,
 * observes the view model and loads the data, in that order, once the view exists.
 */
abstract class BaseFragment<B : ViewBinding>(private val inflate: (LayoutInflater) -> B) : Fragment() {

    private var _binding: B? = null
    /**
     * Non-null access that throws outside the view's lifetime, for example from a callback that
     * arrives after onDestroyView.
     */
    val binding: B get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Data bindings get the view lifecycle owner, so LiveData in the layout follows the view
        // rather than the fragment; plain view bindings skip this.
        val b = inflate(inflater)
        (b as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        _binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 55 is the view model variable of the bound layouts.
        (binding as? ViewDataBinding)?.setVariable(55, getViewModelAccessor())
        // Runs after the variable is set, so list setup and observers work on a bound layout;
        // loadData comes last, so observers are already in place when results arrive.
        setupRecyclerView()
        observeViewModel()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree held by the binding once the view is gone.
        _binding = null
    }

    open fun setupRecyclerView() {}

    open fun observeViewModel() {}

    open fun loadData() {}

    /** The screen's view model, for code that only knows the base. */
    abstract fun getViewModelAccessor(): ViewModel
}
