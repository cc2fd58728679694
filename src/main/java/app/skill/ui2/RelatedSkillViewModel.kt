/*
 * Drives a related-skill card. setSkill stores a RelatedSkill, the observeField callback copies
 * its display data into observable fields, and the two click handlers route to the
 * RelatedSkillListener. Which click leads to which path flips with the premium mode read from
 * AppConfig.
 */
package app.skill.ui2

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.common.util.observeField
import app.config.AppConfig
import app.skill.ui.RelatedSkillListener
import com.evnetra.hellobot.skill.model.RelatedSkill

/**
 * callbacks --
 * onRelatedSkillDetail(RelatedSkill skill)
 * onRelatedSkillClick(RelatedSkill skill)
 */
class RelatedSkillViewModel(private val handler: RelatedSkillListener) : BaseObservable() {

    private val skillField = ObservableField<RelatedSkill>()

    /**
     * Read once at construction, so a later change in AppConfig does not affect an existing
     * instance.
     */
    private val premiumMode = AppConfig.isPremiumMode()

    private val imageUrlField = ObservableField<String>()

    private val nameField = ObservableField<String>()

    private val chatbotNameField = ObservableField<String>()

    private val priceField = ObservableInt()

    private val showAdField = ObservableBoolean(false)

    private val premiumSkillField = ObservableBoolean()

    init {
        skillField.observeField {
            val skill = it.get()
            imageUrlField.set(skill?.imageUrl)
            nameField.set(skill?.name)
            chatbotNameField.set(skill?.chatbotName)
            // When no skill is set, the price falls back to 0 and both flags fall back to false.
            priceField.set(skill?.price ?: 0)
            showAdField.set(skill?.isShowAd ?: false)
            premiumSkillField.set(skill?.isPremiumSkill ?: false)
        }
    }

    fun getShowAdLive(): ObservableBoolean = showAdField

    fun isPremiumMode(): Boolean = premiumMode

    /**
     * In premium mode the primary click checks whether the skill is premium; otherwise it goes
     * straight to the detail callback through startChatbot.
     */
    fun onPrimaryClick() {
        if (premiumMode) {
            startPremiumOrDetail()
        } else {
            startChatbot()
        }
    }

    fun onSecondaryClick() {
        if (premiumMode) {
            startChatbot()
        } else {
            startPremiumOrDetail()
        }
    }

    /**
     * With premium mode off, a secondary click on a non-premium skill reaches onRelatedSkillClick,
     * while a premium skill reaches onRelatedSkillDetail in either mode.
     */
    private fun startPremiumOrDetail() {
        // Returns without any callback when no skill has been set yet; startChatbot does the same.
        val skill = skillField.get() ?: return
        if (skill.isPremiumSkill) {
            handler.onRelatedSkillDetail(skill)
        } else {
            handler.onRelatedSkillClick(skill)
        }
    }

    private fun startChatbot() {
        val skill = skillField.get() ?: return
        handler.onRelatedSkillDetail(skill)
    }

    fun setSkill(skill: RelatedSkill) {
        skillField.set(skill)
    }

    fun getChatbotNameLive(): ObservableField<String> = chatbotNameField

    fun getImageUrlLive(): ObservableField<String> = imageUrlField

    fun getNameLive(): ObservableField<String> = nameField

    fun getPriceLive(): ObservableInt = priceField

    fun getSkillLive(): ObservableField<RelatedSkill> = skillField

    fun getPremiumSkillLive(): ObservableBoolean = premiumSkillField
}
