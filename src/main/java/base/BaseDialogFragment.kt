/*
 * Owns the dialog's view binding only while its view exists: onCreateView creates and stores it,
 * onViewCreated runs the subclass hooks, and onDestroyView drops it. Reading binding outside that
 * span throws, since it asserts that the backing field is set.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.base.SafeDialogFragment
import com.evnetra.hellobot.BR

/**
 * Base of the dialogs with a view model and a view binding: inflates the binding with the given
 * function, applies cancelable, then gives the binding the view model, sets up the views, observes the view model and sets up the
 * listeners, in that order, once the view exists. The binding is released with the view.
 */
abstract class BaseDialogFragment<B : ViewBinding>(
    private val inflate: (LayoutInflater) -> B,
) : SafeDialogFragment() {

    abstract val viewModel: ViewModel

    /** Whether back press and taps outside close the dialog. */
    abstract val cancelable: Boolean

    private var _binding: B? = null
    val binding: B get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // cancelable is read here rather than in the constructor, by which time a subclass's
        // override is initialised.
        isCancelable = cancelable
        val b = inflate(inflater)
        (b as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        _binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as? ViewDataBinding)?.setVariable(BR.viewModel, viewModel)
        setupViews()
        observeViewModel()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun setupViews() {}

    open fun observeViewModel() {}

    open fun setupListeners() {}
}
