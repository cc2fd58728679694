/*
 * ChatListFragment extends this class. It owns a Hilt FragmentComponentManager, injects through
 * ChatListInjector, and routes both view model creation and inflation through that component.
 */
package chatlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evnetra.hellobot.BR
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of ChatListFragment: injects it once on attach and gives its view models the
 * component's factory; inflates its binding with the view model bound, then prepares the view
 * model, sets up the views and observes the view model, in that order.
 */
abstract class BindingFragment<B : ViewDataBinding, VM : ViewModel>(
    private val inflate: (LayoutInflater) -> B,
) : Fragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Keeps injection to once per instance, even when the fragment is detached and attached again.
     */
    private var injected = false

    abstract val viewModel: VM

    private var _binding: B? = null
    val binding: B get() = _binding!!

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ChatListInjector).injectChatListFragment(this as ChatListFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Wraps the inflater's context so that views inflated by this fragment can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = inflate(inflater)
        b.lifecycleOwner = viewLifecycleOwner
        // viewModel is first read here, so it must be ready by onCreateView; injection has already
        // run on attach.
        b.setVariable(BR.viewModel, viewModel)
        _binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped along with the view so the fragment does not hold the destroyed view tree;
        // binding throws after this.
        _binding = null
    }

    open fun initViewModel() {}

    open fun setupViews() {}

    open fun observeViewModel() {}
}
