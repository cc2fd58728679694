/*
 * Binds one premium sub-skill row. setSkill stores the item, and the observeField callback derives
 * the title, description, state text, order and the first and last flags from it. The flags come
 * from the SkillIndexChecker, which is given the zero-based position, while the displayed order
 * stays one-based.
 */
package app.skill.ui2

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.common.util.observeField
import app.skill.menu.SkillMenuListener
import app.skill.ui.SkillIndexChecker
import com.evnetra.hellobot.skill.model.PremiumSubSkill

class PremiumSubSkillViewModel(private val positionChecker: SkillIndexChecker, menu: SkillMenuListener? = null) : BaseObservable() {

    private val skillField = ObservableField<PremiumSubSkill>()

    private val titleField = ObservableField<String>()

    private val descriptionField = ObservableField<String>()

    private val stateField = ObservableField<String>()

    private val isFirst = ObservableBoolean()

    private val isLast = ObservableBoolean()

    private val orderField = ObservableInt(1)

    init {
        skillField.observeField {
            val skill = it.get()
            titleField.set(skill?.title)
            descriptionField.set(skill?.description)
            // The state is reduced to its value text, or null when either the skill or its state
            // is missing.
            stateField.set(skill?.state?.value)
            // A missing skill or order falls back to 1. For example, order 3 gives index 2 for the
            // checker, while orderField still shows 3.
            val order = skill?.order ?: 1
            val index = order - 1
            orderField.set(order)
            isFirst.set(positionChecker.isItemSelectable(index))
            isLast.set(positionChecker.isItemExpanded(index))
        }
    }

    fun setSkill(item: PremiumSubSkill) {
        skillField.set(item)
    }

    fun getFirstLive(): ObservableBoolean = isFirst

    fun getLastLive(): ObservableBoolean = isLast

    fun getDescriptionLive(): ObservableField<String> = descriptionField

    fun getOrderLive(): ObservableInt = orderField

    fun getStateLive(): ObservableField<String> = stateField

    fun getTitleLive(): ObservableField<String> = titleField
}
