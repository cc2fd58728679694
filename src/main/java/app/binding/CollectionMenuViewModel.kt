/*
 * Binds one collection menu: its result images, the chatbot name, and the name and image of the
 * skill it points to, and turns clicks into listener calls. setCollectionMenu triggers the init
 * observer, which refills resultImages and passes the main image URL to the empty-relation item.
 * loadRelations then reads the chatbot and fixed menu from the cache using the menu's sequence
 * numbers. Whichever of fixedMenu or premiumSkill is set decides what the clicks run, and
 * fixedMenu is checked first.
 */
package app.binding

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.base.DisposableViewModelBase
import cache.store.CacheStore
import app.common.util.ListUtil
import app.common.util.observeChanges
import app.config.FeatureFlags
import app.skill.menu.SkillMenuListener
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.result_image.model.CollectionMenu
import com.evnetra.hellobot.result_image.model.ResultImage
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.skill.model.PremiumSkill
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

class CollectionMenuViewModel(
    private val cache: CacheStore,
    private val listener: SkillMenuListener
) : DisposableViewModelBase() {

    private var fixedMenu: FixedMenu? = null

    private var premiumSkill: PremiumSkill? = null

    private val menu = ObservableField<CollectionMenu?>()
    private val menuName = ObservableField<String?>()
    private val chatbotName = ObservableField<String?>()
    private val menuImageUrl = ObservableField<String?>()

    private val resultImages = ObservableArrayList<ResultImage>()

    private val emptyRelationItem = EmptyRelationItem {
        onClickEmptyRelation()
    }

    // Decides which of the two buttons starts the purchase flow
    private val isPremiumEnabled = FeatureFlags.isPremiumEnabled()

    init {
        observeChanges(menu) {
            // A null menu, or a menu without result images, empties the list.
            ListUtil.updateListInPlace(resultImages, it.get()?.resultImages ?: ArrayList())
            emptyRelationItem.setText(it.get()?.mainImageUrl)
        }
    }

    fun setCollectionMenu(menu: CollectionMenu?) {
        this.menu.set(menu)
    }

    fun setFixedMenu(fixedMenu: FixedMenu?) {
        this.fixedMenu = fixedMenu

        menuName.set(fixedMenu?.name)
        menuImageUrl.set(fixedMenu?.imageUrl)
    }

    fun setPremiumSkill(premiumSkill: PremiumSkill?) {
        this.premiumSkill = premiumSkill

        menuName.set(premiumSkill?.name)
        menuImageUrl.set(premiumSkill?.imageUrl)
    }

    fun getChatbotName(): ObservableField<String?> =  chatbotName

    /**
     * Returns 0 when no menu is set.
     */
    fun getChatbotSeq(): Int = menu.get()?.chatbotSeq ?: 0

    fun getEmptyRelationItem(): EmptyRelationItem = this.emptyRelationItem

    fun getMenuName(): ObservableField<String?> {
        return this.menuName
    }

    fun getMenuImageUrl(): ObservableField<String?> {
        return this.menuImageUrl
    }

    fun getResultImages(): ObservableArrayList<ResultImage> {
        return this.resultImages
    }

    fun loadRelations() {
        // Earlier subscriptions are cleared first, and nothing is looked up when no menu is set.
        clearDisposables()

        menu.get()?.let { menuItem ->
            val chatbotSeq = menuItem.chatbotSeq
            this.menu.get()?.let {
                val fixedMenuSeq = it.fixedMenuSeq
                setChatbotInfo(cache.getChatbot(chatbotSeq))
                setMenuItem(cache.getFixedMenu(fixedMenuSeq))
            }
        }
    }

    private fun onClickEmptyRelation() {
        playSkill()
    }

    private fun playSkill() {
        // If both fixedMenu and premiumSkill are set, fixedMenu is used; if neither is set, the
        // click is ignored.
        val selectedSkill: RunnableSkill = this.fixedMenu ?: this.premiumSkill ?: return

        listener.onClickSkill(selectedSkill)
    }

    fun onPrimaryClick() {
        // With the flag on, the primary button goes through purchaseOrPlaySkill and the secondary
        // plays directly; with the flag off the two roles swap.
        if (isPremiumEnabled) {
            this.purchaseOrPlaySkill()
        } else {
            this.playSkill()
        }
    }

    fun onSecondaryClick() {
        if (isPremiumEnabled) {
            this.playSkill()
        } else {
            this.purchaseOrPlaySkill()
        }
    }

    private fun purchaseOrPlaySkill() {
        val selectedSkill: RunnableSkill = this.fixedMenu ?: this.premiumSkill ?: return

        // The skill plays directly only when it is in a package and not free today; a free-today
        // skill, or one outside any package, opens the info flow instead.
        if (selectedSkill.isInPackage && !selectedSkill.isFreeToday) {
            this.playSkill()
        } else {
            listener.onClickInfo(selectedSkill)
        }
    }

    fun setChatbotInfo(data: ChatbotData?) {
        chatbotName.set(data?.name)
    }

    fun setMenuItem(item: FixedMenuItem?) {
        // PremiumSkill is tested before FixedMenu. Null, or an item of neither type, clears
        // fixedMenu and the shown name and image but leaves premiumSkill as it was.
        if (item is PremiumSkill) {
            setPremiumSkill(item)
        } else if(item is FixedMenu) {
            setFixedMenu(item)
        } else {
            setFixedMenu(null)
        }
    }
}
