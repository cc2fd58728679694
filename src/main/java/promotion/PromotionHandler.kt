/*
 * Shows a yes/no dialog built by createAppDialog. Only Yes leads anywhere, opening the store; No
 * just closes the dialog.
 */
package promotion

import androidx.fragment.app.FragmentActivity
import app.common.util.createAppDialog
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.StoreActivity
import com.evnetra.hellobot.heart_store.model.PromotionProduct

/**
 * Offers the promotion a paid chat button carries when the user has too few hearts: the product's
 * title and price, and a way to the store. Nothing is shown without an activity or a promotion.
 */
class PromotionHandler {
    fun show(activity: FragmentActivity?, promotion: PromotionProduct?) {
        // Returns before any dialog is built when there is no promotion.
        promotion ?: return
        // createAppDialog may return null, and then nothing is shown; with a null activity the
        // cancel label is null too.
        val dialog = createAppDialog(
            activity,
            title = promotion.productTitle,
            content = promotion.priceText,
            cancelTitle = activity?.getString(R.string.common_label_no)
        ) ?: return
        // Yes starts StoreActivity, passing "chat_promotion".
        dialog.setPositiveButton(R.string.common_label_yes) { _, _ ->
            StoreActivity.start(activity, "chat_promotion")
        }.show()
    }
}
