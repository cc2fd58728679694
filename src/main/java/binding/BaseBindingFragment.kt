/*
 * Owns a view binding only while the fragment's view exists. The binding is inflated with the
 * constructor's function, which receives just the LayoutInflater and never the container.
 */
package binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base of the fragments that inflate their binding with [inflate]: once the view exists it
 * prepares the view, sets up the UI, observes the view model and loads the first data, in that
 * order.
 */
abstract class BaseBindingFragment<B : ViewBinding>(private val inflate: (LayoutInflater) -> B) : Fragment() {

    private var _binding: B? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, since it asserts that the
     * backing field is non-null.
     */
    val binding: B get() = _binding!!

    abstract val viewModel: ViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = inflate(inflater)
        (b as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        _binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepareView()
        setupUi()
        observeViewModel()
        loadInitialData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be freed while the fragment lives on.
        _binding = null
    }

    open fun onPrepareView() {}

    open fun setupUi() {}

    open fun observeViewModel() {}

    open fun loadInitialData() {}
}
