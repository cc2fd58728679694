/*
 * Routes birthday row clicks to BirthDayListViewModel: a row tap opens that profile and a delete
 * tap removes that entry, passing the same BirthDay through.
 */
package profile.adapter

import com.evnetra.hellobot.profile.model.BirthDay
import com.evnetra.hellobot.profile.viewmodel.BirthDayListViewModel
import profile.viewholder.BirthDayViewHolder

class BirthDayListHandler(
    private val viewModel: BirthDayListViewModel,
) : BirthDayViewHolder.Listener {

    override fun onProfileClicked(birthDay: BirthDay) {
        viewModel.openProfile(birthDay)
    }

    override fun onDeleteClicked(birthDay: BirthDay) {
        viewModel.deleteBirthDay(birthDay)
    }
}
