package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** The store of the hosting activity, so a dialog shares the view models of the screen that opened it. */
fun Fragment.viewModelStoreOwner(): ViewModelStoreOwner = requireActivity()
