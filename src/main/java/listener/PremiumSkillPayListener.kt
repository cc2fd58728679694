/*
 * onPaybackFinished defaults to onDismissClick, so the dialog's dismiss path also runs when a
 * payback ends.
 */
package listener

import payback.PaybackListener

/**
 * The premium skill pay dialog's actions. The dialog stays open while a membership payback plays,
 * and closes when it has finished.
 */
interface PremiumSkillPayListener : PaybackListener {
    fun onDismissClick()

    override fun onPaybackFinished() = onDismissClick()
}
