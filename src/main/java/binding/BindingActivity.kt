/*
 * Base activity that builds its view binding in onCreate from the inflate function given to the
 * constructor, then sets the binding's root as the content view.
 */
package binding

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.evnetra.hellobot.base.BaseAppCompatActivity

abstract class BindingActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : BaseAppCompatActivity() {
    private lateinit var binding: VB

    /**
     * Reading this before onCreate throws, because the lateinit field is still unset.
     */
    protected val getBinding: VB
        get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        binding = inflate(inflater)
        setContentView(getBinding.root)
    }
}
