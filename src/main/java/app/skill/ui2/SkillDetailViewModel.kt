/*
 * Holds the state of a skill detail screen. requestChatbot or setDescription puts a
 * SkillDescription into descriptionState, and the callback registered in init copies it into
 * observable fields for data binding and into private MutableLiveData that feed the combined
 * purchasable and readyState values. loadPremiumSkill also writes the paid, progress, sub-skill
 * and done values that applyPremiumState takes from the description, so whichever of the two runs
 * last wins. User actions either post one-shot Event2 values (review report, scrap, purchase,
 * navigation, gift code) or forward to the RelatedSkillListener. Rx subscriptions are added to the
 * base class's disposables, and the nested object holds static helpers that fill a WebView and
 * TextViews.
 */
package app.skill.ui2

import session.AppSession
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import analytics.Analytics
import app.base.DisposableViewModelBase
import cache.store.CacheStore
import livedata.Event2
import network.ErrorSubscriber
import network.FallbackApiErrorObserver
import app.common.preference.PreferenceKey
import app.common.preference.UserPreference
import app.common.util.WebViewUtils
import app.common.util.onChanged
import app.common.util.updateListInPlace
import app.common.util.toEpochMillis
import app.giftskill.data.GiftSkillApi
import app.locale.Language
import report.ReportRepository
import app.skill.repository.PremiumSkillApi
import app.skill.repository.SkillApi
import app.skill.ui.RelatedSkillListener
import com.evnetra.hellobot.R
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo
import com.evnetra.hellobot.home_section.model.Review
import com.evnetra.hellobot.home_section.model.ReviewReportType
import com.evnetra.hellobot.skill.model.Evaluation
import com.evnetra.hellobot.skill.model.GiftSkill
import com.evnetra.hellobot.skill.model.PremiumSkillState
import com.evnetra.hellobot.skill.model.PremiumSubSkill
import com.evnetra.hellobot.skill.model.RelatedSkill
import com.evnetra.hellobot.skill.model.SkillDescription
import com.evnetra.hellobot.skill.model.response.PremiumSkillResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * api serves description fetches and review hiding, scrapSkillRepository the scrap toggle, and
 * premiumApi the premium sub-skill status, while dialogHandler receives the dialog and share
 * requests.
 */
class SkillDetailViewModel(
    private val api: SkillApi,
    private val scrapSkillRepository: ReportRepository,
    private val premiumApi: PremiumSkillApi,
    private val giftSkillApi: GiftSkillApi,
    private val cache: CacheStore,
    private val preference: UserPreference,
    private val dialogHandler: RelatedSkillListener
) : DisposableViewModelBase() {

    /**
     * Carries the message resource id of a review report, posted only after the server call
     * completes.
     */
    private val reviewEventMutable = MutableLiveData<Event2<Int>>()
    val reviewEventLive: LiveData<Event2<Int>> = reviewEventMutable

    private val selectedReviewMutable = MutableLiveData<Event2<Review>>()
    val selectedReviewLive: LiveData<Event2<Review>> = selectedReviewMutable

    private val giftCodeMutable = MutableLiveData<Event2<String>>()
    val giftCodeLive: LiveData<Event2<String>> = giftCodeMutable

    /**
     * Only the time attack pair below starts with a value, so flows built from the other private
     * LiveData wait until the description callback or a premium load first sets them.
     */
    private val scrapStatusMutable = MutableLiveData<Boolean>()
    private val hasGiftMutable = MutableLiveData<Boolean>()

    private val htmlContent = MutableLiveData<String>()

    private val paidMutable = MutableLiveData<Boolean>()
    private val discountedMutable = MutableLiveData<Boolean>()
    private val priceMutable = MutableLiveData<Int>()

    /**
     * timeAttackMutable follows every description, but timeAttackFlag is raised only by a
     * time-attack description and lowered only by clearPurchaseFlag, so it stays true across a
     * later non-time-attack description.
     */
    private val timeAttackMutable = MutableLiveData(false)
    private val timeAttackFlag = MutableLiveData(false)

    /**
     * combine emits only after paid, discounted and price have each emitted once, and onStart
     * shows false until then. For example, unpaid, discounted and price 1200 gives true, while
     * price 0 or paid gives false. readyState below reads its inner condition as (not scrapped and
     * no subscription) or has gift. It then needs purchasable false and no time attack, and it
     * reads the subscription only when one of its flows emits.
     */
    val purchasable: LiveData<Boolean> = combine(paidLive.asFlow(), discountedLive.asFlow(), priceLive.asFlow()) { premium, discounted, price ->
        !premium && price > 0 && discounted
    }.onStart { emit(false) }.asLiveData()

    // Combines scrap, gift and purchase state, then excludes skills in a time attack
    val readyState: LiveData<Boolean> = combine(
        combine(scrapStatusLive.asFlow(), hasGiftLive.asFlow(), purchasable.asFlow()) { scrapped, hasGift, isPurchasable ->
            (!scrapped && AppSession.user.subscriptionInfo == null || hasGift) && !isPurchasable
        },
        timeAttackLive.asFlow()
    ) { adSkillAvailable, isTimeAttack ->
        adSkillAvailable && !isTimeAttack
    }.asLiveData()

    /**
     * Posted by onPurchaseClick instead of a purchase event once gift info has been set.
     */
    private val navigationEventMutable = MutableLiveData<Event2<Unit>>()
    val navigationEventLive: LiveData<Event2<Unit>> = navigationEventMutable

    private val purchaseEvent = MutableLiveData<Event2<SkillDescription>>()

    private val scrapEvent = MutableLiveData<Event2<Boolean>>()

    private val finishEventMutable = MutableLiveData<Event2<Unit>>()
    val finishEventLive: LiveData<Event2<Unit>> = finishEventMutable

    private val giftInfoMutable = MutableLiveData<GiftSkillInfo>()
    val giftInfoLive: LiveData<GiftSkillInfo> = giftInfoMutable

    /**
     * Setting this is the main entry point for skill data; the init callback derives most of the
     * fields below from it.
     */
    val descriptionState = ObservableField<SkillDescription>()
    val chatbotDataState = ObservableField<ChatbotData>()
    val countState = ObservableInt(1)
    val loadingState = ObservableBoolean(true)
    val expandedState = ObservableBoolean(false)
    val nameState = ObservableField<String>()
    val iconUrlState = ObservableField<String>()
    val descriptionTextState = ObservableField<String>()
    val extraMessageState = ObservableField<String>()
    val referenceState = ObservableField<String>()
    val volumeState = ObservableField<String>()
    val badgeTitleState = ObservableField<String>()
    val badgeImageState = ObservableField<String>()
    val bannerUrlState = ObservableField<String>()
    val bannerRatioState = ObservableField<String>()
    val discountPercentState = ObservableInt()
    val freeTodayState = ObservableBoolean()
    val inPackageState = ObservableBoolean()
    val showAdState = ObservableBoolean()
    val currentPriceState = ObservableInt()
    val ratingState = ObservableFloat()
    val tagsState = ObservableArrayList<String>()
    val descriptionImagesState = ObservableArrayList<String>()
    val evaluationsState = ObservableArrayList<Evaluation>()
    val reviewsState = ObservableArrayList<Review>()
    val relatedSkillsState = ObservableArrayList<RelatedSkill>()
    val giftState = ObservableField<GiftSkill>()
    val subSkillsState = ObservableArrayList<PremiumSubSkill>()
    val progressState = ObservableBoolean()
    val premiumState = ObservableBoolean()
    val allDoneState = ObservableBoolean()
    val premiumGuideLiveShow = ObservableBoolean()

    /**
     * Read once at construction, so a later language change is not reflected.
     */
    val isPreferenceNotJapan: Boolean = preference.getLanguage() != Language.Japan

    init {
        // Fans the new description out to every derived state. A null description resets prices to
        // 0, flags to false and lists to empty rather than keeping old values.
        descriptionState.onChanged { field ->
            val description = field.get()
            nameState.set(description?.name)
            iconUrlState.set(description?.iconUrl)
            descriptionTextState.set(description?.description)
            extraMessageState.set(description?.extraMessage)
            referenceState.set(description?.reference)
            volumeState.set(description?.volume)
            badgeTitleState.set(description?.badge?.title)
            badgeImageState.set(description?.badge?.imageUrl)
            htmlContent.value = description?.htmlContent
            priceMutable.value = description?.price ?: 0
            freeTodayState.set(description?.isFreeToday ?: false)
            inPackageState.set(description?.isInPackage ?: false)
            scrapStatusMutable.value = description?.isScrapped ?: false
            showAdState.set(description?.isShowAd ?: false)
            discountedMutable.value = description?.isDiscounted ?: false
            currentPriceState.set(description?.currentPrice ?: 0)
            ratingState.set(description?.rating?.toFloat() ?: 0f)
            discountPercentState.set(description?.discountPercent ?: 0)
            giftState.set(description?.gift)
            hasGiftMutable.value = description?.gift != null
            // Time-attack handling needs both the flag and an end date; a time attack without an
            // end date is treated as no time attack.
            if (description?.isTimeAttack == true && description.discountEndDate != null) {
                setDiscountEndTime(description.discountEndDate.toEpochMillis())
                timeAttackMutable.value = description.isTimeAttack
                timeAttackFlag.value = description.isTimeAttack
                // Overrides the discounted value set above, so purchasable can turn true for an
                // unpaid, priced time-attack skill even when the server marks it as not
                // discounted.
                discountedMutable.value = true
            } else {
                // timeAttackFlag is deliberately left unchanged on this path.
                timeAttackMutable.value = false
            }
            tagsState.updateListInPlace(description?.tags ?: ArrayList())
            descriptionImagesState.updateListInPlace(description?.descriptionImages ?: ArrayList())
            evaluationsState.updateListInPlace(description?.evaluations ?: ArrayList())
            reviewsState.updateListInPlace(description?.reviews ?: ArrayList())
            relatedSkillsState.updateListInPlace(description?.relatedSkills ?: ArrayList())
            bannerUrlState.set(description?.bannerImageUrl)
            // Missing sizes default to 1, giving "1:1"; a 1080 by 540 banner gives "1080:540".
            val width = description?.bannerImageWidth ?: 1
            val height = description?.bannerImageHeight ?: 1
            bannerRatioState.set("$width:$height")
            // Runs last, so the premium fields also reset when the description is null.
            applyPremiumState(description)
        }
    }

    val scrapStatusLive: LiveData<Boolean>
        get() = scrapStatusMutable

    val hasGiftLive: LiveData<Boolean>
        get() = hasGiftMutable

    val htmlContentLive: LiveData<String>
        get() = htmlContent

    val paidLive: LiveData<Boolean>
        get() = paidMutable

    val discountedLive: LiveData<Boolean>
        get() = discountedMutable

    val priceLive: LiveData<Int>
        get() = priceMutable

    val timeAttackLive: LiveData<Boolean>
        get() = timeAttackMutable

    val getFlag: LiveData<Boolean>
        get() = timeAttackFlag

    val purchaseEventLive: LiveData<Event2<SkillDescription>>
        get() = purchaseEvent

    val scrapEventLive: LiveData<Event2<Boolean>>
        get() = scrapEvent

    /**
     * When no description is set, each call returns a new default SkillDescription, so callers
     * never get null.
     */
    fun getDescriptionOrEmpty() = descriptionState.get() ?: SkillDescription()

    /**
     * Stays 0 until a time-attack description with an end date arrives; getScrollPosition returns
     * this epoch-millisecond value.
     */
    private var discountEndTime: Long = 0

    fun getScrollPosition(): Long {
        return discountEndTime
    }

    fun selectReview(reviewItem: Review) {
        selectedReviewMutable.value = Event2(reviewItem)
    }

    fun reportReview(reportType: ReviewReportType, reviewItem: Review, index: Int) {
        sendReviewReport(reportType, reviewItem)
    }

    fun sendReviewReport(reportType: ReviewReportType, reviewItem: Review) {
        // The last argument is true only for a BadUser report. The message event is posted on the
        // main thread when the call completes, and failures go to ErrorSubscriber.
        val disposable = api.setInvisibleReview(reviewItem.fixedMenuSeq, reviewItem.evaluationSeq, reportType is ReviewReportType.BadUser)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ErrorSubscriber() {
                override fun onComplete() {
                    reviewEventMutable.value = Event2(reportType.messageResId)
                }
            })

        disposables += disposable
    }

    fun setScrapped(scrapped: Boolean) {
        // Does nothing before a description exists, because the scrap call needs its seq.
        val desc = descriptionState.get() ?: return
        val disposable = scrapSkillRepository.updateScrap(desc.seq, scrapped)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ErrorSubscriber() {
                override fun onComplete() {
                    // Local scrap state changes only after the server completes, so a failed call
                    // leaves the previous value in place.
                    scrapStatusMutable.value = scrapped
                    scrapEvent.value = Event2(scrapped)
                }
            })
        disposables += disposable
    }

    /**
     * Each show...Dialog method only forwards to a RelatedSkillListener call, so what appears
     * depends on the listener passed in.
     */
    fun showReportDialog() {
        dialogHandler.showReport()
    }

    fun showLoginDialog() {
        dialogHandler.showLoading()
    }

    fun dismissPremiumGuide() {
        // Hides the guide now and records the current version under the same key that
        // applyPremiumState checks with isVersionChanged.
        premiumGuideLiveShow.set(false)
        preference.saveCurrentVersionFor(PreferenceKey.PremiumGuideCloseVersion)
    }

    fun onPurchaseClick() {
        // Gift info takes priority. Without it, the purchase event carries the current
        // description, or an empty one if none has loaded.
        if (giftInfoLive.value != null) {
            navigationEventMutable.value = Event2(Unit)
        } else {
            purchaseEvent.value = Event2(getDescriptionOrEmpty())
        }
    }

    fun showShareDialog() {
        dialogHandler.showError()
    }

    fun showGiftDialog() {
        dialogHandler.onLoadMore()
    }

    fun showTimeAttackDialog() {
        dialogHandler.hideLoading()
    }

    fun showExpireDialog() {
        dialogHandler.onRefreshComplete()
    }

    fun shareSkill() {
        // The listener is called before the share is logged with the current chatbot data and
        // description.
        dialogHandler.showEmpty()
        Analytics.tracker.logSkillShare(getChatbotData(), getDescriptionOrEmpty())
    }

    fun onViewReady() {
    }

    fun setDescription(skillDescription: SkillDescription) {
        // Bypasses the network and triggers the same fan-out as a fetched description, then ends
        // the loading state.
        descriptionState.set(skillDescription)
        loadingState.set(false)
    }

    fun clearPurchaseFlag() {
        // Only lowers the flag; timeAttackLive and the stored end time stay as they are.
        timeAttackFlag.value = false
    }

    fun openGiftCode() {
        // Does nothing until setGiftInfo has supplied gift info, and only then logs the event and
        // emits the code.
        val giftSkillInfo = giftInfoLive.value ?: return
        val currentGiftCode = giftSkillInfo.code
        val currentChatbotData = getChatbotData()
        val currentDescription = getDescriptionOrEmpty()
        Analytics.tracker.logGiftCodeOpen(currentChatbotData, currentDescription, giftSkillInfo)
        giftCodeMutable.value = Event2(currentGiftCode)
    }

    fun setGiftInfo(giftSkillInfo: GiftSkillInfo) {
        giftInfoMutable.value = giftSkillInfo
    }

    fun setDiscountEndTime(timeEndTime: Long) {
        discountEndTime = timeEndTime
    }

    fun requestChatbot(seq: Int, referral: String) {
        // Loading is cleared on success and, through doOnError, before the observer handles a
        // failure.
        loadingState.set(true)
        val disposable = api.fetchSkillDescription(seq)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { loadingState.set(false) }
            .subscribeWith(object : FallbackApiErrorObserver<SkillDescription>() {
                override fun showError(error: String) {
                    api.getFailHandler().handleError(error)
                }

                override fun onSuccess(result: SkillDescription) {
                    loadingState.set(false)
                    // Chatbot data is set before the description, and the analytics below read
                    // banner, gift and hasGift values that are filled from this result.
                    chatbotDataState.set(result.chatbot)
                    descriptionState.set(result)

                    if (result.isPremiumSkill) {
                        // Falls back to seq 0 when the result carries no chatbot.
                        val currentChatbotDataSeq = getChatbotData()?.seq ?: 0
                        val currentChatbotDataName = getChatbotData()?.name
                        Analytics.tracker.logSkillDescription(currentChatbotDataSeq, currentChatbotDataName, result, referral)
                    } else {
                        val currentChatbotData = getChatbotData()
                        val currentBannerUrl = bannerUrlState.get()
                        val currentHasGift: Boolean = hasGiftLive.value ?: false
                        val currentChatbotGiftChat = giftState.get()
                        Analytics.tracker.logNormalSkillDescription(
                            currentChatbotData,
                            result,
                            currentBannerUrl,
                            currentHasGift,
                            currentChatbotGiftChat?.description,
                            referral
                        )
                    }
                }
            })
        disposables += disposable
    }

    fun loadPremiumSkill(skillId: Int) {
        loadingState.set(true)
        // Its results replace the sub-skill, paid, progress and done values derived from the
        // description, until the next description change derives them again.
        val disposable = premiumApi.getPremiumSkill(skillId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { loadingState.set(false) }
            .subscribeWith(object : FallbackApiErrorObserver<PremiumSkillResponse>() {
                override fun showError(error: String) {
                    premiumApi.getFailHandler().handleError(error)
                }

                override fun onSuccess(response: PremiumSkillResponse) {
                    loadingState.set(false)
                    subSkillsState.updateListInPlace(response.getSubSkillArray())
                    paidMutable.value = response.isPaid
                    progressState.set(response.isInProgress)
                    // allDone comes from the response here, not from checking each sub-skill as
                    // applyPremiumState does.
                    allDoneState.set(response.isDone())
                }
            })
        disposables += disposable
    }

    fun sendAnalytics(isPremium: Boolean, buttonName: String? = null) {
        val values = getDescriptionOrEmpty()
        // Nothing is logged without chatbot data or a badge title; a missing volume is sent as
        // "-1".
        val chatbotData = getChatbotData() ?: return
        val chatbotrank = badgeTitleState.get() ?: return
        val bannerImage = bannerUrlState.get()
        val chatbotDescription = volumeState.get() ?: "-1"

        // Premium clicks use the button event with buttonName; other clicks use the plain skill
        // event.
        if (isPremium) {
            Analytics.tracker.logSkillButtonClick(chatbotData, values, bannerImage, chatbotrank, chatbotDescription, buttonName)
        } else {
            Analytics.tracker.logSkillClick(chatbotData, values, bannerImage, chatbotrank, chatbotDescription)
        }
    }

    private fun applyPremiumState(res: SkillDescription?) {
        premiumState.set(res?.isPremiumSkill ?: false)
        // The guide shows only when isVersionChanged reports a change since dismissPremiumGuide
        // saved the version.
        premiumGuideLiveShow.set(preference.isVersionChanged(PreferenceKey.PremiumGuideCloseVersion))
        val premiumSubSkills = res?.subSkills ?: ArrayList<PremiumSubSkill>()
        subSkillsState.updateListInPlace(premiumSubSkills)
        // An empty sub-skill list counts as all done, because all returns true for an empty
        // collection.
        allDoneState.set(premiumSubSkills.all { obj -> obj.state == PremiumSkillState.Done })
        paidMutable.value = res?.isPaid ?: false
        progressState.set(res?.isInProgress ?: false)
    }

    fun getChatbotData(): ChatbotData? {
        return chatbotDataState.get()
    }

    object Companion {
        @JvmStatic
        fun loadHtmlImpl(webview: WebView, text: String?) {
            WebViewUtils.loadHtml(webview, text)
        }

        @JvmStatic
        fun setExpiredDateImpl(textView: TextView, date: String?) {
            val context = textView.context ?: return

            // Inserts the given date into the expired-date string resource.
            textView.text = context.getString(R.string.gift_skill_screen_description_expired_date, date)
        }

        @JvmStatic
        fun setRatingImpl(textView: TextView, rating: Float) {
            val context = textView.context ?: return

            // A rating above 0, such as 4.5f, shows "4.5" with a main-colour tint. A rating of 0f
            // or below shows the no-rating label with a gray tint. Only the first compound
            // drawable is tinted, and a missing drawable is skipped.
            if (rating > 0f) {
                textView.compoundDrawables.getOrNull(0)?.setTint(ContextCompat.getColor(context, R.color.main_500))
                textView.text = rating.toString()
            } else {
                textView.compoundDrawables.getOrNull(0)?.setTint(ContextCompat.getColor(context, R.color.gray_400))
                textView.text = context.resources.getString(R.string.skill_description_screen_label_rating_none)
            }
        }

        @JvmStatic
        fun setIntroMarginImpl(textView: TextView, hasBanner: Boolean) {
            val context = textView.context ?: return
            // The view must sit in a LinearLayout, or this cast throws.
            val lp = textView.layoutParams as LinearLayout.LayoutParams

            val marginTop = if (hasBanner) {
                context.resources.getDimensionPixelSize(R.dimen.skill_description_skill_introduce_with_banner_image)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.skill_description_skill_introduce_without_banner_image)
            }

            lp.topMargin = marginTop
            // Assigning the params back applies the new top margin to the view.
            textView.layoutParams = lp
        }
    }
}
