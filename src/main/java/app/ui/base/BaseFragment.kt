/*
 * Gives fragment screens a shared lifecycle. onCreateView inflates the binding, onViewCreated runs
 * initViews, initData and initListeners in that order, and onDestroyView tells the view model
 * holder before clearing the binding. Back handling goes through one OnBackPressedCallback that
 * forwards to whatever getBackCallback returns. It is registered in onAttach only when that
 * function is non-null at attach time and removed in onDetach.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import ui.window.BaseViewModel
import ui.window.ViewModelHolder
import androidx.viewbinding.ViewBinding

/**
 * A base Fragment for MVVM with ViewBinding.
 *
 * Features:
 * - Handles Fragment lifecycle callbacks (`onAttach`, `onCreateView`, `onViewCreated`, `onDestroyView`, `onDetach`).
 * - Provides a back press handler via `backPressedCallback` that calls the callback set in `backCallback`.
 * - Encourages separation of concerns: instantiate ViewModel, ViewBinding, and initialization logic in dedicated methods.
 */
abstract class BaseFragment<VM : BaseViewModel, B : ViewBinding> : Fragment() {

    private var binding: B? = null
    /**
     * Read only through getBackCallback, which subclasses override to supply a back handler.
     */
    private var backCallback: (() -> Unit)? = null

    protected open fun getBackCallback(): (() -> Unit)? = backCallback

    protected fun getBinding(): B = binding!!

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B
    protected abstract fun createViewModel(): BaseViewModel
    protected abstract fun initViews()
    protected abstract fun initData()
    protected abstract fun initListeners()

    protected fun getViewModelHolder(): ViewModelHolder {
        return createViewModel()
    }

    open fun getBackPressedCallback(): OnBackPressedCallback = backPressedCallback

    /**
     * Built enabled during construction, so it already exists when onAttach reads it through
     * getBackPressedCallback.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            getBackCallback()?.invoke()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (getBackCallback() != null) {
            // Passing this as the lifecycle owner ties the registration to the fragment, so the
            // dispatcher drops the callback when the fragment is destroyed.
            requireActivity().onBackPressedDispatcher
                .addCallback(this, getBackPressedCallback())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Whether the inflated root attaches to container is left to the subclass's createBinding.
        binding = createBinding(inflater, container)
        val binding = getBinding()
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getViewModelHolder().onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Detaches the callback from the activity's dispatcher so back presses stop reaching this
        // fragment once it is detached.
        getBackPressedCallback().remove()
    }
}
