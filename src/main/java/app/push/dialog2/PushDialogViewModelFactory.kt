package app.push.dialog2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PushDialogViewModelFactory : ViewModelProvider.Factory {
    /** Only PushDialogViewModel is made; any other class throws IllegalArgumentException. */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PushDialogViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PushDialogViewModel() as T
        }
        throw IllegalArgumentException("Not found PushDialogViewModel class.")
    }
}
