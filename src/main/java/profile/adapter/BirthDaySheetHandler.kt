/*
 * Listens for two view holder types in the birthday sheet: picking a displayed birthday updates
 * the view model from it, and the plus button enters edit mode.
 */
package profile.adapter

import com.evnetra.hellobot.profile.model.DisplayBirthDay
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel
import profile.viewholder.BirthDayBottomViewHolder
import profile.viewholder.DisplayBirthdayViewHolder

class BirthDaySheetHandler(
    private val viewModel: BirthDayBottomViewModel,
) : DisplayBirthdayViewHolder.Listener,
    BirthDayBottomViewHolder.Listener {

    override fun onBirthdayClicked(birthDay: DisplayBirthDay) {
        viewModel.updateFromDisplay(birthDay)
    }

    override fun onPlusClicked() {
        viewModel.enterEditMode()
    }
}
