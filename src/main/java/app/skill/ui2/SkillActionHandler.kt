/*
 * Forwards the primary click to onRefresh and the secondary click to onSecondaryAction on the
 * SkillListActions listener.
 */
package app.skill.ui2

import app.base.BindingObservableBase
import app.skill.ui.SkillListActions

class SkillActionHandler(private val listener: SkillListActions) : BindingObservableBase() {

    fun onPrimaryClick() {
        listener.onRefresh()
    }

    fun onSecondaryClick() {
        listener.onSecondaryAction()
    }
}
