/*
 * Exposes the cached account's profile fields as observables for a profile screen and forwards
 * each tap to an ActionListener. Nothing is bound until observeAccount is called. From then on,
 * each account the cache emits is copied into the fields on the main thread, with the subscription
 * held in the base class's disposables. The nested binder turns the birth year, month and day into
 * localised text and shows a grey placeholder when none of them is known.
 */
package app.dormant

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.ScreenViewModel
import cache.AccountCacheStore
import app.login.ActionListener
import com.evnetra.hellobot.R
import com.evnetra.hellobot.user.model.Account
import io.reactivex.rxkotlin.plusAssign
import schedulers.AppSchedulers
import app.common.util.subscribeOnNext

class ProfileBirthdayViewModel(
    private val accountCache: AccountCacheStore,
    private val listener: ActionListener,
) : ScreenViewModel(accountCache) {
    private val profileUrl = ObservableField<String>()
    private val name = ObservableField<String>()
    private val providerName = ObservableField<String>()
    private val email = ObservableField<String>()
    private val publicProfileUrl = ObservableField<String>()
    private val publicName = ObservableField<String>()
    /**
     * -1 marks an unknown date part or horoscope until an account arrives; the binders treat any
     * value of zero or below as unset.
     */
    private val birthYear = ObservableInt(-1)
    private val birthMonth = ObservableInt(-1)
    private val birthDay = ObservableInt(-1)
    private val horoscope = ObservableInt(-1)
    private val character = ObservableField<String>()
    private val loaded = ObservableBoolean()

    private fun bindAccount(account: Account) {
        profileUrl.set(account.profileUrl)
        name.set(account.name)
        providerName.set(account.type.value)
        email.set(account.email)
        publicName.set(account.publicName)
        publicProfileUrl.set(account.publicProfileUrl)
        birthYear.set(account.birthYear)
        birthMonth.set(account.birthMonth)
        birthDay.set(account.birthDay)
        // horoscope holds a string resource id, or -1 when the account has none, which
        // setDescriptionText turns into the placeholder description.
        horoscope.set(account.horoscope?.nameRes ?: -1)
        character.set(account.getCharacter())
    }

    fun onProfileImageClick() {
        listener.onProfileImageClick()
    }

    fun onNameClick() {
        listener.onNameClick()
    }

    fun onBirthClick() {
        listener.onBirthClick()
    }

    fun onCharacterClick() {
        listener.onCharacterClick()
    }

    fun onHoroscopeClick() {
        listener.onHoroscopeClick()
    }

    fun getBirthDay() = birthDay

    fun getBirthMonth() = birthMonth

    fun getBirthYear() = birthYear

    fun getCharacter() = character

    fun getHoroscope() = horoscope

    fun getName() = name

    fun getProfileUrl() = profileUrl

    fun getPublicName() = publicName

    fun getPublicProfileUrl() = publicProfileUrl

    fun getLoaded() = loaded

    fun observeAccount() {
        disposables += accountCache.observeAccount().observeOn(AppSchedulers.mainThread()).subscribeOnNext {
                bindAccount(it)
            }
    }

    object BirthdayTextBinder {
        @JvmStatic
        fun setBirthText(
            textView: TextView,
            year: Int,
            month: Int,
            day: Int,
        ) {
            val context = textView.context ?: return

            val sentence =
                listOf(year, month, day)
                    .mapIndexedNotNull { i, v ->
                        if (v > 0) {
                            val id =
                                when (i) {
                                    0 -> R.string.profile_screen_label_birth_year
                                    1 -> R.string.profile_label_birth_month
                                    2 -> R.string.profile_label_birth_day
                                    else -> R.string.profile_screen_label_birth_year
                                }
                            context.getString(id, v)
                        } else {
                            null
                        }
                    }

            // With no known part, the placeholder description is shown in grey; otherwise the
            // parts are joined with single spaces in dark text.
            if (sentence.isEmpty()) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.gray_500))
                textView.text = context.getString(R.string.birth_screen_description_birth)
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.gray_900))
                textView.text = sentence.joinToString(" ")
            }
        }

        @JvmStatic
        fun setDescriptionText(
            textView: TextView,
            value: Int,
        ) {
            val context = textView.context ?: return
            textView.text =
                if (value > 0) {
                    // Any positive value is taken as a string resource id.
                    context.getString(value)
                } else {
                    context.getString(R.string.birth_screen_description_birth)
                }
        }
    }
}
