/*
 * A ViewModelProvider.Factory that passes its three dependencies to a new GiftSkillViewModel on
 * every create call. The check uses isAssignableFrom, so asking for GiftSkillViewModel or any
 * supertype of it, even ViewModel itself, yields a GiftSkillViewModel.
 */
package app.giftskill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.giftskill.data.GiftSkillApi
import network.ServiceRepository
import user.remote.UserApi

class GiftSkillViewModelFactory(
        private val userApi: UserApi,
        private val giftSkillApi: GiftSkillApi,
        private val networkManager: ServiceRepository
)
    : ViewModelProvider.Factory {
    /**
     * Only GiftSkillViewModel is supported; any other requested class throws
     * IllegalArgumentException instead of returning a wrong type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GiftSkillViewModel::class.java)) {
            // The unchecked cast holds because the class check above passed.
            return GiftSkillViewModel(userApi, giftSkillApi, networkManager) as T
        }
        throw IllegalArgumentException("Not found MainViewModel class.")
    }
}
