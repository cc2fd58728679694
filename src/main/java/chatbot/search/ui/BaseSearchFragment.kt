/*
 * Inflates the page's binding with the given function, binds tabViewModel into it, then runs the
 * three hooks in order. The binding exists only between onCreateView and onDestroyView.
 */
package chatbot.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Base of a search result page: its binding shows [tabViewModel] (variable 55); its view models
 * come from the search screen's factory, which builds the ones that take repositories.
 */
abstract class BaseSearchFragment<B : ViewBinding>(private val inflate: (LayoutInflater) -> B) : Fragment() {

    private var _binding: B? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    val binding: B get() = _binding!!

    abstract val tabViewModel: ViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = inflate(inflater)
        (b as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        _binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as? ViewDataBinding)?.setVariable(55, tabViewModel)
        onInitView()
        setupRecyclerView()
        observeViewModels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun onInitView() {}

    open fun setupRecyclerView() {}

    open fun observeViewModels() {}
}
