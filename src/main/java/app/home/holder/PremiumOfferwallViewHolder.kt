/*
 * Shows a home-screen card with a premium flag from config and the wallet balance as a grouped
 * number, and reports taps on the whole card to the listener. Binding reads nothing from the row
 * item; each bind reformats the balance and subscribes to throttled clicks. It also asks the
 * offerwall SDK for total rewards and passes them to the wallet.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import listener.ItemEventListener
import app.common.util.RxUtil
import app.databinding.HomePremiumOfferwallBinding
import app.config.AppConfig
import app.locale.Language
import session.AppSession
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import vellezo.core.OfferwallSdk

class PremiumOfferwallViewHolder(
        private val binding: HomePremiumOfferwallBinding,
        event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        /**
         * Takes the pool only to match the creator type of the other home rows. The lambda ignores
         * it because this card has no inner list.
         */
        val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> PremiumOfferwallViewHolder =
                { parent: ViewGroup, event: ItemEventListener, _: RecyclerView.RecycledViewPool ->
                    val binding = HomePremiumOfferwallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    PremiumOfferwallViewHolder(binding, event)
                }

        /**
         * Cards match only when equal as whole values, and matched cards are then compared by
         * title alone.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewHomeUIItem.PremiumOfferwall>() {
            override fun areContentsTheSame(oldItem: NewHomeUIItem.PremiumOfferwall, newItem: NewHomeUIItem.PremiumOfferwall): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areItemsTheSame(oldItem: NewHomeUIItem.PremiumOfferwall, newItem: NewHomeUIItem.PremiumOfferwall): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface PremiumOfferwallListener : ItemEventListener {
        fun onOfferwallClick()
    }

    private fun bindOfferwall() {
        binding.setSelected(AppConfig.premiumSelected())
        // Groups digits by the app's locale: 1234567 becomes "1,234,567" in English and
        // "1.234.567" in German.
        binding.setTitle(String.format(Language.getLocale(), "%,d", AppSession.instance.wallet().balance()))

        val clicks = binding.root.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())

        // The listener must implement PremiumOfferwallListener, or the cast throws
        // ClassCastException on the first tap.
        RxUtil.subscribeObservable(clicks) {
            (event as PremiumOfferwallListener).onOfferwallClick()
        }

        // Asks the SDK once for the total rewards and records it in the wallet. The callback
        // answers only this request, so a rebind asks again and keeps no earlier callback.
        OfferwallSdk.fetchTotalRewards { _: String?, _: String?, totalRewards: Int ->
            AppSession.instance.wallet().recordClick(totalRewards)
        }
    }

    /**
     * The item is accepted for the bind contract but not read.
     */
    fun bindPremiumOfferwall(item: NewHomeUIItem.PremiumOfferwall) {
        bindOfferwall()
    }

    override fun bind(data: Any) {
        bindPremiumOfferwall(data as NewHomeUIItem.PremiumOfferwall)
    }
}
