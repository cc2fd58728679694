/*
 * Copies one PackageProductSkill into separate observable fields for data binding, rewriting every
 * field whenever skillLiveData changes. A null skill clears the text fields, sets price to 0 and
 * sets alreadyUsed to false.
 */
package app.imagetext

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.common.util.onChanged
import app.skill.menu.SkillMenuListener
import com.evnetra.hellobot.package_product.model.PackageProductSkill

class PackageProductSkillViewModel(
    private val listener: SkillMenuListener,
    private val referral: String,
) : BaseObservable() {

    val skillLiveData = ObservableField<PackageProductSkill>()

    val name = ObservableField<String>()
    val imageUrl = ObservableField<String>()
    val chatbotName = ObservableField<String>()
    val price = ObservableInt()
    val alreadyUsed = ObservableBoolean()

    init {
        skillLiveData.onChanged {
            name.set(skillLiveData.get()?.name)
            imageUrl.set(skillLiveData.get()?.imageUrl)
            chatbotName.set(skillLiveData.get()?.chatbotName)
            price.set(skillLiveData.get()?.price ?: 0)
            alreadyUsed.set(skillLiveData.get()?.alreadyUsed ?: false)
        }
    }

    fun onSkillClick() {
        // With no skill set, a click is dropped and the listener is never called.
        skillLiveData.get()?.let {
            listener.onClickInfo(it, referral)
        }
    }
}
