/*
 * Backs a data-bound profile screen. It copies the cached account into observable fields and, for
 * a logged-in user, loads emoji storages, result histories, relation results, rank promotion items
 * and AI profiles from the API. observeAccount is the entry point: each distinct account from the
 * cache is first applied to the fields on the main thread, and then the five fetches start again.
 * Each fetch runs on the io scheduler, returns to the main thread to fill a list or field, and
 * sends failures to the API's error handler. Taps become one-shot Event values on LiveData or
 * MenuNavigator calls, and the companion's static adapters format the rank and birth text.
 */
package profileviewmodel

import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.base.DisposableViewModelBase
import app.base.KeyValueStore
import app.chatbot.remote.MenuNavigator
import app.chatlog.AppPreferences
import app.common.util.RxUtil
import app.common.util.getActivity
import app.config.AppConfig
import cache.AccountCacheStore
import com.evnetra.hellobot.R
import com.evnetra.hellobot.aiprofile.model.AiProfile
import com.evnetra.hellobot.profile.model.HellobotMenu
import com.evnetra.hellobot.profile.model.response.MyEmojiStoragesResponse
import com.evnetra.hellobot.relation_reports.model.RelationResultPreview
import com.evnetra.hellobot.result_image.model.response.ResultHistoriesResponse
import com.evnetra.hellobot.user.SignupActivity
import com.evnetra.hellobot.user.model.Account
import app.ui.lifecycle.Event
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import network.FallbackApiErrorObserver
import rank.RankPromotionViewModel
import service.EmojiApi
import java.util.Locale
import kotlin.UninitializedPropertyAccessException

/**
 * Each successful emoji storage fetch writes its map into emojiHolder. listener receives the menu
 * navigation from the birthday, menu, profile and rank referral handlers.
 */
class MyProfileViewModel(
    private val api: EmojiApi,
    private val cache: AccountCacheStore,
    private val emojiHolder: KeyValueStore,
    val rankPromotionViewModel: RankPromotionViewModel,
    private val listener: MenuNavigator,
) : DisposableViewModelBase() {

    val profileUrl = ObservableField<String>()
    val displayName = ObservableField<String>()
    /**
     * Set to 0 when there is no account or when reading the account's heart count throws.
     */
    val totalHeart = ObservableInt()
    val gauge = ObservableInt()
    val hasSubscription = ObservableBoolean()
    val testerState = ObservableBoolean()

    /**
     * Carries the rank promotion link URL as it is at tap time, which can be null.
     */
    private val aiProfileClickEvent = MutableLiveData<Event<String?>>()
    val aiProfileClickLive: LiveData<Event<String?>> = aiProfileClickEvent

    private val promotionClickEvent = MutableLiveData<Event<Unit>>()
    val promotionClickLive: LiveData<Event<Unit>> = promotionClickEvent

    /**
     * Fed by onAiProfileClick with the tapped AiProfile.
     */
    private val rankClickEvent = MutableLiveData<Event<AiProfile>>()
    val rankClickLive: LiveData<Event<AiProfile>> = rankClickEvent

    /**
     * Holds a plain list rather than an Event, so a new observer gets the latest AI profiles
     * again.
     */
    private val aiProfileListEvent = MutableLiveData<List<AiProfile>>()
    val aiProfileListLive: LiveData<List<AiProfile>> = aiProfileListEvent

    /**
     * When true, applyAccount clears rankImageUrl, and the binding adapters hide the level and
     * replace the rank name with a prompt.
     */
    val rankHidden = ObservableBoolean()
    val rankImageUrl = ObservableField<String>()
    val rankName = ObservableField<String>()
    val rankLevel = ObservableInt()
    val emojiCount = ObservableInt()
    /**
     * Only ever set to true, in observeResultHistories; nothing in this class sets it back to
     * false.
     */
    val promotionEnabled = ObservableBoolean()
    val storageCount = ObservableInt(0)

    /**
     * Each list is cleared before it is refilled, so a repeated fetch replaces items instead of
     * appending. historyItems takes result.histories, relationResultItems takes the relation
     * previews, and emojiStorageItems takes the rank promotion list.
     */
    val historyItems = ObservableArrayList<Any>()
    val relationResultItems = ObservableArrayList<Any>()
    val emojiStorageItems = ObservableArrayList<Any>()

    private fun observeRankPromotion() {
        disposables += observeAccountChanges()
                .observeOn(Schedulers.io())
                .switchMapSingle { api.fetchRankPromotion() }
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : FallbackApiErrorObserver<List<Any>>() {
                    // Replaces the list contents with the rank promotion result.
                    override fun onSuccess(result: List<Any>) {
                        emojiStorageItems.clear()
                        emojiStorageItems.addAll(result)
                    }

                    override fun onError(errorMessage: String) {
                        api.errorHandler().showError(errorMessage)
                    }
                })
    }

    private fun observeResultHistories() {
        disposables += observeAccountChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The config flag is checked every time the history pipeline passes its login
                    // gate, before the fetch starts.
                    if (AppConfig.isRankPromotionEnabled()) {
                        promotionEnabled.set(true)
                    }
                }
                .observeOn(Schedulers.io())
                .switchMapSingle { api.fetchResultHistories() }
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : FallbackApiErrorObserver<ResultHistoriesResponse>() {
                    override fun onSuccess(result: ResultHistoriesResponse) {
                        // storageCount comes from the history response, not from the emoji storage
                        // fetch.
                        storageCount.set(result.storageCount)
                        historyItems.clear()
                        historyItems.addAll(result.histories)
                    }

                    override fun onError(errorMessage: String) {
                        api.errorHandler().showError(errorMessage)
                    }
                })
    }

    private fun observeRelationResults() {
        disposables += observeAccountChanges()
                .observeOn(Schedulers.io())
                .switchMapSingle { api.fetchRelationResults() }
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : FallbackApiErrorObserver<List<RelationResultPreview>>() {
                    override fun onSuccess(result: List<RelationResultPreview>) {
                        relationResultItems.clear()
                        relationResultItems.addAll(result)
                    }

                    override fun onError(errorMessage: String) {
                        api.errorHandler().showError(errorMessage)
                    }
                })
    }

    private fun applyAccount(userAccount: Account?) {
        // True only when the stored country code equals Locale.KOREA.country, for example a stored
        // "KR".
        koreanCountry.set(AppPreferences.instance.getCountryCode() == Locale.KOREA.country)
        profileUrl.set(userAccount?.profileUrl)
        // Covers two cases: a null account gives 0 through the elvis, and a heart count read
        // before initialization throws, which the catch also turns into 0.
        try {
            // may be accessed before initialization
            totalHeart.set(userAccount?.totalHeart ?: 0)
        } catch (e: UninitializedPropertyAccessException) {
            totalHeart.set(0)
        }
        gauge.set(userAccount?.gauge ?: 0)
        // A tester's name gets " (Tester)" appended. A null account leaves the field null.
        displayName.set(if (userAccount?.isTester == true) "${userAccount.name} (Tester)" else userAccount?.name)
        testerState.set(userAccount?.isTester == true)
        hasSubscription.set(userAccount?.subscriptionInfo != null)
        rankName.set(userAccount?.rank?.name)
        rankLevel.set(userAccount?.rank?.level ?: 0)
        // A hidden rank still sets rankName and rankLevel; only the image URL is cleared here, and
        // the adapters use rankHidden for the rest.
        val hidden = userAccount?.isRankHidden ?: false
        rankImageUrl.set(if (!hidden) userAccount?.rank?.smallImageUrl else null)
        rankHidden.set(hidden)
        signedUp.set(userAccount?.isSignup() ?: false)
        publicName.set(userAccount?.publicName)
        publicProfileUrl.set(userAccount?.publicProfileUrl)
        // -1 marks an unknown birth part; setBirthText drops any value of 0 or below.
        birthYear.set(userAccount?.birthYear ?: -1)
        birthMonth.set(userAccount?.birthMonth ?: -1)
        birthDay.set(userAccount?.birthDay ?: -1)
        hasHoroscope.set(userAccount?.horoscope != null)
        // -1 stands in when the account has no horoscope, and hasHoroscope is false then.
        horoscopeNameRes.set(userAccount?.horoscope?.nameRes ?: -1)
        hasProperties.set(userAccount?.hasProperties ?: false)
    }

    /**
     * Reads only the first login state and then completes. A true state yields exactly one item,
     * so each fetch runs at most once per call. A false state yields an empty stream, so the
     * callers' singleOrError signals NoSuchElementException instead of a value.
     */
    private fun observeAccountChanges(): Observable<Boolean> {
        // keeps only true emissions
        return cache.observeLoginState()
            .take(1L)
            .filter { it }
    }

    private fun observeAiProfiles() {
        disposables += observeAccountChanges()
                .observeOn(Schedulers.io())
                .switchMapSingle { api.fetchAiProfiles() }
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : FallbackApiErrorObserver<List<AiProfile>>() {
                    override fun onSuccess(aiProfiles: List<AiProfile>) {
                        // postValue hands the list to the main thread asynchronously, even though
                        // this callback already runs there.
                        aiProfileListEvent.postValue(aiProfiles)
                    }

                    override fun onError(errorMessage: String) {
                        api.errorHandler().showError(errorMessage)
                    }
                })
    }

    private fun observeEmojiStorages() {
        disposables += observeAccountChanges()
                .observeOn(Schedulers.io())
                .switchMapSingle { api.fetchEmojiStorages() }
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : FallbackApiErrorObserver<MyEmojiStoragesResponse>() {
                    override fun onSuccess(response: MyEmojiStoragesResponse) {
                        // The storage map goes to emojiHolder before the total is counted.
                        emojiHolder.update(response.emojiStorages)
                        // Sums totalCount across all entries. For example, two storages holding 3
                        // and 4 give emojiCount 7, and an empty map gives 0.
                        var count = 0
                        response.emojiStorages.forEach { entry ->
                            count += entry.value.totalCount
                        }
                        emojiCount.set(count)
                    }

                    override fun onError(errorMessage: String) {
                        api.errorHandler().showError(errorMessage)
                    }
                })
    }

    // View Actions

    fun observeAccount() {
        // The sync subscription is held in the same disposables as the fetch pipelines.
        disposables += cache.cacheSync()
        // distinctUntilChanged skips an account equal to the previous one, so repeated equal
        // emissions neither reapply the fields nor refetch.
        val observable = cache.accountStream()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
        disposables += RxUtil.subscribeObservable(observable) {
                // Every account emission applies the account to the bound fields and then starts
                // the five fetch pipelines again.
                applyAccount(it)
                observeEmojiStorages()
                observeResultHistories()
                observeRelationResults()
                observeRankPromotion()
                observeAiProfiles()
            }
    }

    fun onAiProfileClick(profile: AiProfile) {
        // setValue must run on the main thread, so this is meant to be called from UI callbacks.
        rankClickEvent.setValue(Event(profile))
    }

    fun onProfileEventClick() {
        // Reads linkUrl at the moment of the tap, so the event carries whatever
        // rankPromotionViewModel holds then.
        aiProfileClickEvent.setValue(Event(rankPromotionViewModel.linkUrl.get()))
    }

    fun onBirthDayClick() {
        listener.onMenuClicked(HellobotMenu.BirthDay)
    }

    fun onPromotionBannerClick() {
        promotionClickEvent.setValue(Event(Unit))
    }

    fun onSignupClick(view: View) {
        // Does nothing if the view has no context or the context resolves to no activity.
        // "profile_tab" is passed to the signup screen.
        view.context?.let { context ->
            context.getActivity()?.let { activity ->
                SignupActivity.start(activity, null, "profile_tab")
            }
        }
    }

    fun onMenuClick(menu: HellobotMenu) {
        listener.onMenuClicked(menu)
    }

    fun onProfileMenuClick() {
        listener.onMenuClicked(HellobotMenu.Profile)
    }

    fun onRankReferralClick(referral: String) {
        // Opens the Rank menu with "profile" before the referral is logged.
        listener.onMenuClicked(HellobotMenu.Rank, "profile")
        Analytics.RelationAnalytics.logReferral(referral)
    }

    /**
     * Static binding adapters that turn the observable fields into TextView text and visibility.
     */
    companion object ProfileBindingAdapters {
        @JvmStatic
        fun setRankLevelText(textView: TextView, level: Int, isHidden: Boolean) {
            // Returns without changing the view if it has no context.
            val context = textView.context ?: return
            textView.text = context.getString(R.string.profile_screen_label_rank_level, level)
            // Level 3 with isHidden false is VISIBLE. Level 0, or any level while hidden, is GONE,
            // but the text is still set.
            textView.visibility = if (!isHidden && level > 0) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun setRankNameText(textView: TextView, name: String?, isHidden: Boolean) {
            val context = textView.context ?: return
            // A hidden rank or a null name shows the rank check prompt instead of the name.
            textView.text = if (!isHidden && name != null) {
                context.getString(R.string.profile_screen_description_rank_name, name)
            } else {
                context.getString(R.string.profile_screen_description_rank_check)
            }
        }

        @JvmStatic
        fun setBirthText(textView: TextView, year: Int, month: Int, day: Int) {
            val context = textView.context ?: return
            // Index 0 is the year, 1 the month and 2 the day. For example, year 1990, month -1 and
            // day 5 gives the year label and the day label joined by one space. If all three are 0
            // or below, the text is empty.
            textView.text = arrayOf(year, month, day)
                .mapIndexed { index, value ->
                    when {
                        value <= 0 -> null
                        index == 1 -> context.getString(R.string.profile_label_birth_month, value)
                        index == 2 -> context.getString(R.string.profile_label_birth_day, value)
                        else -> context.getString(R.string.profile_screen_label_birth_year, value)
                    }
                }
                .filterNotNull()
                .joinToString(" ")
        }
    }

    /**
     * Filled by applyAccount along with the name and avatar fields above.
     */
    val publicProfileUrl = ObservableField<String>()
    val publicName = ObservableField<String>()

    val hasProperties = ObservableBoolean(false)

    /**
     * Starts at -1 so a screen shown before any account arrives displays no birth text.
     */
    val birthYear = ObservableInt(-1)
    val birthMonth = ObservableInt(-1)
    val birthDay = ObservableInt(-1)

    /**
     * Holds a string resource id, or -1 while there is no horoscope.
     */
    val horoscopeNameRes = ObservableInt(-1)
    val hasHoroscope = ObservableBoolean(false)

    val loading = ObservableBoolean(false)

    /**
     * Mirrors Account.isSignup(), and is false when there is no account.
     */
    val signedUp = ObservableBoolean()
    val koreanCountry = ObservableBoolean()

    /** Shown only where the profile opens as a screen of its own; the tab has no back button. */
    val isBackButtonVisible = ObservableBoolean(false)

    private val backClickEvent = MutableLiveData<Event<Unit>>()
    /**
     * One-shot back navigation event, emitted by onBackClick on the main thread.
     */
    val backClickLive: LiveData<Event<Unit>> = backClickEvent

    fun onBackClick() {
        backClickEvent.setValue(Event(Unit))
    }
}
