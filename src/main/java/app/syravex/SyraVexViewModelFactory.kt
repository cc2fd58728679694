package app.syravex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.syravex.data.SyraVexApi
import network.ServiceRepository
import user.remote.UserApi

class SyraVexViewModelFactory(
        private val userApi: UserApi,
        private val syraVexApi: SyraVexApi,
        private val networkManager: ServiceRepository
)
    : ViewModelProvider.Factory {
    /**
     * Only SyraVexViewModel is supported; any other requested class throws
     * IllegalArgumentException instead of returning a wrong type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SyraVexViewModel::class.java)) {
            // The unchecked cast holds because the class check above passed.
            return SyraVexViewModel(userApi, syraVexApi, networkManager) as T
        }
        throw IllegalArgumentException("Not found MainViewModel class.")
    }
}
