/*
 * Base fragment that owns a nullable binding for the view's lifetime and runs three overridable
 * setup hooks in a fixed order once the view is created.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base of the search result screen: inflates the binding with [inflate]; once the view exists it
 * runs [onPreload], sets up the pager and observes the view model.
 */
abstract class BaseFragment<B : ViewBinding>(private val inflate: (LayoutInflater) -> B) : Fragment() {

    private var _binding: B? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so hooks and callbacks may touch
     * it only while the view exists.
     */
    val binding: B get() = _binding!!

    abstract val viewModel: ViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Data bindings get the view lifecycle owner, so LiveData in the layout stops with the
        // view; plain view bindings skip this.
        val b = inflate(inflater)
        (b as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        _binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPreload()
        setupPager()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped because the fragment can outlive its view, and holding the binding would keep
        // the destroyed view tree alive.
        _binding = null
    }

    open fun onPreload() {}

    open fun setupPager() {}

    open fun observeViewModel() {}
}
