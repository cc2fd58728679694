/*
 * Given the current account, either starts matching or, when hearts fall short, shows a notice and
 * opens the heart store for the required amount.
 */
package app.matching.ui

import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.heart_store.StoreActivity
import com.evnetra.hellobot.user.model.Account
import com.evnetra.hellobot.util.custom.ToastUtil

class QuickMatchingStartAction(
    private val requiredHeart: Int,
    private val viewModel: MatchingViewModel,
    private val activity: BaseAppCompatActivity,
) : Function1<Account, Unit> {
    public override fun invoke(account: Account) {
        // Equal counts as enough: 5 hearts against a price of 5 starts matching, while 4 opens the
        // store.
        if (account.totalHeart >= requiredHeart) {
            viewModel.startMatching(activity, requiredHeart)
        } else {
            ToastUtil.show(activity, R.string.matching_screen_label_quick_lack_heart, 0)
            StoreActivity.open(activity, "matching_with_attribute", requiredHeart)
        }
    }
}
