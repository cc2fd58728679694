/*
 * Backs a premium skill screen. loadSkill subscribes to the cached fixed menu at an index and, on
 * the main thread, copies the premium skill's name, image, prices and discount flag into
 * observable fields. The click handlers do nothing but forward to the SkillViewActions listener,
 * with info mapped to onClose and purchase mapped to onRetry.
 */
package app.skill.ui2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cache.store.CacheStore
import app.base.DisposableViewModelBase
import app.common.util.subscribeObservable
import app.skill.ui.SkillViewActions
import com.evnetra.hellobot.skill.model.FixedMenuType
import com.evnetra.hellobot.skill.model.PremiumSkill
import io.reactivex.rxkotlin.plusAssign
import schedulers.AppSchedulers

class PremiumSkillViewModel(
    private val cache: CacheStore,
    private val listener: SkillViewActions
) : DisposableViewModelBase() {

    private val imageUrlField = ObservableField<String>()

    private val nameField = ObservableField<String>()

    /**
     * Holds the list price, while currentPriceField holds the current price; both are set from the
     * same emission, next to discountedField.
     */
    private val priceField = ObservableInt()

    private val currentPriceField = ObservableInt()

    private val discountedField = ObservableBoolean()

    fun onBackClick() {
        listener.onBack()
    }

    fun onInfoClick() {
        listener.onClose()
    }

    fun getCurrentPriceLive(): ObservableInt = currentPriceField

    fun getImageUrlLive(): ObservableField<String> = imageUrlField

    fun getNameLive(): ObservableField<String> = nameField

    fun getPriceLive(): ObservableInt = priceField

    fun getDiscountedLive(): ObservableBoolean = discountedField

    fun loadSkill(index: Int) {
        // Repeated equal menu items are dropped before the type filter. Only items whose type is
        // PremiumSkill pass, and the cast that follows relies on that check. The subscription is
        // added to the base class's disposables.
        disposables += cache.observeFixedMenu(index)
            .distinctUntilChanged()
            .filter { it.type == FixedMenuType.PremiumSkill }
            .map { it as PremiumSkill }
            .observeOn(AppSchedulers.mainThread())
            .subscribeObservable { skill ->
                nameField.set(skill.name)
                imageUrlField.set(skill.imageUrl)
                priceField.set(skill.price)
                currentPriceField.set(skill.currentPrice)
                discountedField.set(skill.isDiscounted)
            }
    }

    fun onPurchaseClick() {
        listener.onRetry()
    }
}
