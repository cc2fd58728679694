/*
 * Builds PushDialogViewModel with its settings repository wired from the app-wide session,
 * preferences and token singletons, which are read each time create runs.
 */
package app.push.dialog2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chatlog.AppPreferences
import app.chatlog.TokenRepository
import app.pushsettings.PushSettingsRepository
import network.ServiceRepository
import session.AppSession

class PushDialogViewModelFactory : ViewModelProvider.Factory {
    /** Only PushDialogViewModel is made; any other class throws IllegalArgumentException. */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true for ViewModel itself or any supertype of
        // PushDialogViewModel, and those requests get this model too.
        if (modelClass.isAssignableFrom(PushDialogViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PushDialogViewModel(PushSettingsRepository(ServiceRepository(AppSession.instance, AppPreferences.instance), TokenRepository.instance)) as T
        }
        throw IllegalArgumentException("Not found PushDialogViewModel class.")
    }
}
