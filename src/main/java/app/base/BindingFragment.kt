/*
 * A dialog fragment base, typed by binding and view model, that inflates its view with the given
 * function and sets viewModel as binding variable 55.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<B : ViewDataBinding, VM : Any>(private val inflate : (t:LayoutInflater) -> B) :
    SafeDialogFragment() {
    protected lateinit var binding: B
        private set
    protected abstract val viewModel: VM
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflate(layoutInflater)
        // With the view lifecycle owner set, LiveData in the layout follows the view, not the
        // fragment.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setVariable(55, viewModel)
        return binding.root
    }
}
