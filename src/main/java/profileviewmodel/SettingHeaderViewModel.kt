/*
 * Turns a SettingHeader value into the localized title string shown by a bound header view.
 */
package profileviewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.evnetra.hellobot.R
import com.evnetra.hellobot.profile.model.SettingHeader
import resource.ResourceProvider

class SettingHeaderViewModel(private val provider: ResourceProvider) : BaseObservable() {
    val title = ObservableField<String?>()

    fun setHeader(header: SettingHeader) {
        // The when has no else branch, so a new SettingHeader constant stops this compiling until
        // it gets a title here.
        title.set(
            when (header) {
                SettingHeader.Setting -> provider.context.getString(R.string.setting_screen_title)
                SettingHeader.Heartco -> provider.context.getString(R.string.more_screen_label_heartco)
                SettingHeader.More -> provider.context.getString(R.string.more_screen_label_menu)
                SettingHeader.Account -> provider.context.getString(R.string.setting_screen_title_account)
            }
        )
    }
}
