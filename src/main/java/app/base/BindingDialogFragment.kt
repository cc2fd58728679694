/*
 * The subclass passes the binding's inflate function and supplies viewModel, which is set as the
 * layout's viewModel variable.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.evnetra.hellobot.BR

/**
 * A dialog whose content is a data binding inflated with [inflate] and bound to [viewModel].
 */
abstract class BindingDialogFragment<B : ViewDataBinding>(
    private val inflate: (LayoutInflater) -> B,
) : SafeDialogFragment() {

    abstract val viewModel: Any

    private var _binding: B? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding: B get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = inflate(inflater)
        // The owner is the view lifecycle, not the fragment, so bound LiveData stops with the
        // view.
        b.lifecycleOwner = viewLifecycleOwner
        b.setVariable(BR.viewModel, viewModel)
        _binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
