/*
 * Drives one carousel slide card. setSlideInfo stores the slide, and an observer copies its text,
 * image and buttons into bindable fields, then refreshSelf recomputes the title, price and skill
 * flags. observeMenu subscribes to the cached fixed menu for the slide's fixedMenuSeq. Each
 * emission passes through selectItem, which writes a matching skill back into the shared slide
 * object and refreshes. bindPrice formats a price for a TextView.
 */
package app.card

import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.DisposableViewModelBase
import app.common.util.ListUtil
import app.common.util.RxUtil
import app.common.util.observeField
import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo
import com.evnetra.hellobot.chatroom.model.CarouselSlideInfo
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuDivisionLine
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.skill.model.PremiumSkill
import cache.store.CacheStore
import io.reactivex.rxkotlin.plusAssign
import java.text.NumberFormat
import java.util.Currency
import schedulers.AppSchedulers

class CarouselSlideViewModel(private val cache: CacheStore) : DisposableViewModelBase() {

    private val slideInfo = ObservableField<CarouselSlideInfo>()
    val title = ObservableField<String>()
    val subText = ObservableField<String>()
    val imageUrl = ObservableField<String>()
    val imageRatio = ObservableField<String>("1:1")
    val buttons = ObservableArrayList<CarouselSlideButtonInfo>()

    val priceType = ObservableField<String>()
    val priceValue = ObservableInt()
    private val discountPrice = ObservableInt()
    val currency = ObservableField<String>()
    val freeToday = ObservableBoolean()
    val inPackage = ObservableBoolean()
    val showAd = ObservableBoolean()

    val hasDiscount = ObservableBoolean()
    val currentPrice = ObservableInt()

    init {
        observeField(slideInfo) {
            val token = slideInfo.get()
            subText.set(token?.subText)
            imageUrl.set(token?.imageUrl)
            // The 1:1 ratio is used when the slide has no ratio or no slide is set.
            imageRatio.set(token?.imageRatio ?: "1:1")

            // A slide without buttons passes an empty list, so the bound list is emptied.
            val newButtons = token?.buttons ?: ArrayList()
            ListUtil.updateListInPlace(buttons, newButtons)

            refreshSelf()
        }
    }

    private fun refreshSelf() {
        val source = slideInfo.get()

        title.set(source?.title)

        priceType.set(source?.priceType?.value)
        priceValue.set(source?.priceValue ?: 0)
        discountPrice.set(source?.discountPriceValue ?: 0)
        currency.set(source?.currency)

        val skill = source?.skill
        freeToday.set(skill?.isFreeToday ?: false)
        inPackage.set(skill?.isInPackage ?: false)
        showAd.set(skill?.isShowAd ?: false)

        currentPrice.set(source?.currentPriceValue ?: 0)
        // The discount comes only from comparing the two prices. For example, priceValue 3000 with
        // currentPriceValue 2000 gives true. A missing slide gives 0 > 0, which is false.
        hasDiscount.set(priceValue.get() > currentPrice.get())
    }

    private fun applyMenu(item: FixedMenu?) {
        val reference = slideInfo.get()
        val menuSeq = reference?.fixedMenuSeq

        // A menu is applied only when its seq equals the slide's fixedMenuSeq. Null passes only
        // when both sides are null.
        if (menuSeq != item?.seq) {
            return
        }

        // This changes the slide object itself, so anything else holding it sees the new skill.
        reference?.skill = item
        refreshSelf()
    }

    private fun applySkill(skill: PremiumSkill?) {
        val reference = slideInfo.get()
        // Premium skills are matched against the same fixedMenuSeq as menus.
        val skillSeq = reference?.fixedMenuSeq

        if (skillSeq != skill?.seq) {
            return
        }

        reference?.skill = skill
        refreshSelf()
    }

    fun observeMenu() {
        // Clearing first drops any earlier menu subscription, so repeated calls keep at most one.
        disposables.clear()

        // A slide without a fixedMenuSeq subscribes to nothing.
        val seq = slideInfo.get()?.fixedMenuSeq ?: return

        disposables += RxUtil.subscribeWith(
            cache.observeFixedMenu(seq).observeOn(AppSchedulers.mainThread())
        ) {
            // An error counts as having no item, which leads to applyMenu(null).
            it.subscribe({ selectItem(it) }, { selectItem(null) })
        }
    }

    fun setSlideInfo(info: CarouselSlideInfo) {
        slideInfo.set(info)
    }

    fun getSlideInfo(): CarouselSlideInfo? {
        return slideInfo.get()
    }

    fun selectItem(item: FixedMenuItem?) {
        // Division lines leave the slide unchanged.
        if (item is FixedMenuDivisionLine) {
            return
        }

        when (item) {
            is PremiumSkill -> {
                applySkill(item)
            }

            is FixedMenu -> {
                applyMenu(item)
            }

            else -> {
                applyMenu(null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun bindPrice(view: TextView, value: Int, code: String?) {
            code ?: return

            // With maximumFractionDigits 0, 1500 with code USD shows as $1,500 in a US locale. A
            // null code leaves the text untouched. An unknown code makes Currency.getInstance
            // throw IllegalArgumentException.
            val currencyFormat = NumberFormat.getCurrencyInstance().apply {
                maximumFractionDigits = 0
                currency = Currency.getInstance(code)
            }

            view.text = currencyFormat.format(value)
        }
    }
}
