/*
 * Gives a bottom sheet Hilt injection by hand. The component manager is built lazily, onAttach
 * injects once, and the layout inflater is wrapped in Hilt's context wrapper so views inflated by
 * this fragment can reach its component. onCreateView stores the binding and sets the subclass's
 * viewModel as the layout's viewModel variable, so a subclass must supply viewModel by then. The
 * hooks then run after the view exists.
 */
package com.evnetra.hellobot.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evnetra.hellobot.BR
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import profile2.ProfileActivityInjector

/**
 * Hilt base of BirthDayBottomSheet: injects it once on attach and gives its view models the
 * component's factory; inflates its binding, then sets up the views, observes the view model and
 * loads the data, in that order.
 */
abstract class BaseBottomSheetFragment<B : ViewDataBinding>(
    private val inflate: (LayoutInflater) -> B,
) : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    abstract val viewModel: ViewModel

    private var _binding: B? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    val binding: B get() = _binding!!

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag keeps injection to the first attach. The cast ties this base to
        // BirthDayBottomSheet, and any other subclass throws ClassCastException here.
        if (!injected) {
            injected = true
            (generatedComponent() as ProfileActivityInjector).injectProfileActivity(this as BirthDayBottomSheet)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned in Hilt's wrapper context, so the Hilt context is what views
        // inflated by this fragment receive.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = inflate(inflater)
        // The view's lifecycle, not the fragment's, so bound LiveData stops updating once the view
        // is destroyed even if the fragment lives on.
        b.lifecycleOwner = viewLifecycleOwner
        b.setVariable(BR.viewModel, viewModel)
        _binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
        fetchData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment doesn't hold the old view hierarchy while its view is gone.
        _binding = null
    }

    open fun initViews() {}

    open fun observeViewModel() {}

    open fun fetchData() {}
}
