package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ui.window.BaseViewModel
import ui.window.ViewModelHolder
import androidx.viewbinding.ViewBinding

/**
 * A base Activity for MVVM with ViewBinding.
 *
 * Unlike general activities, this class provides a foundation for building screens
 * using the standard ViewBinding-based MVVM pattern.
 * Subclasses are expected to implement createBinding and createViewModel, and set up
 * the screen in initViews, initData and initListeners, which onCreate calls in that order.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Null until onCreate assigns it, and never cleared; getBinding throws if called earlier, for
     * example from onPreCreate.
     */
    private var binding: ViewBinding? = null

    protected fun getBinding(): ViewBinding = binding!!

    protected abstract fun createBinding(): ViewBinding
    protected abstract fun initViews()
    protected abstract fun initData()
    protected abstract fun initListeners()

    abstract fun createViewModel(): BaseViewModel
    protected fun getViewModelHolder(): ViewModelHolder = createViewModel()

    protected open fun onPreCreate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate but before the binding or any content view exists.
        onPreCreate()
        // The binding must exist before setContentView, and the init hooks below may read it.
        binding = createBinding()
        setContentView(getBinding().root)
        initViews()
        initData()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        getViewModelHolder().onDestroyView()
    }
}
