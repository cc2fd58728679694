/*
 * Collects a birth date through a `BirthdayState` picker and saves it to the account. It mirrors
 * the picker's validity into `valid` and keeps `horoscopeNameRes` in step with the chosen month
 * and day. The picker month is zero-based, so it gets +1 before it goes to the month subject or
 * the server, and the cached month gets -1 when it is loaded back. On a successful submit, the
 * cached birth fields are updated and the listener is called.
 */
package app.dormant

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.base.DisposableViewModelBase
import cache.AccountCacheStore
import com.evnetra.hellobot.user.model.Horoscope
import app.login.ClickCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import network.FallbackApiErrorObserver
import tracking.Tracker
import user.remote.UserApi
import app.common.util.RxUtil
import app.common.util.observe

class BirthdayViewModel(private val api: UserApi, private val cache: AccountCacheStore, private val analytics: Tracker, private val listener: ClickCallback) : DisposableViewModelBase() {
	private val validSubscription: Disposable
	private var submitSubscription: Disposable? = null
	private val monthSubject = BehaviorSubject.create<Int>()
	private val daySubject = BehaviorSubject.create<Int>()
	val valid = ObservableBoolean()
	val picker = BirthdayState(api)
	/**
	 * -1 means no horoscope. It stays -1 until both month and day have been picked.
	 */
	val horoscopeNameRes = ObservableInt(-1)

	init {
		val b = picker.validity.distinctUntilChanged().subscribeOn(AndroidSchedulers.mainThread())
		validSubscription = RxUtil.subscribeObservable(b) { b -> this.valid.set(b) }
		// `combineLatest` emits only after both subjects hold a value. After that, each change of
		// either field recalculates the horoscope.
		disposables += RxUtil.subscribeObservable(Observables.combineLatest(monthSubject, daySubject)
				.distinctUntilChanged()
				.observeOn(AndroidSchedulers.mainThread())) { (month, day) ->
					val horoscope = Horoscope.calculateHoroscope(month, day)
					// A null horoscope falls back to -1, the same as the initial value.
					horoscopeNameRes.set(horoscope?.nameRes ?: -1)
				}
		
		// These callbacks are registered before the cache prefill below, so prefilled fields can
		// reach the subjects. For example, picker month 2 sends 3.
		observe(picker.month) { monthSubject.onNext(it.get() + 1) }
		observe(picker.dayOfMonth) { daySubject.onNext(it.get()) }

		val user = cache.user
		// Zero or negative cached values count as unset, and the picker keeps its default for
		// them. For example, a cached month of 3 becomes picker month 2.
		if (user.birthYear > 0) picker.year.set(user.birthYear)
		if (user.birthMonth > 0) picker.month.set(user.birthMonth - 1)
		if (user.birthDay > 0) picker.dayOfMonth.set(user.birthDay)
	}

	fun submitBirthday() {
		val year = picker.year.get()
		val month = picker.month.get() + 1
		val day = picker.dayOfMonth.get()
		// Tracking runs on every tap, even when `submit` returns null and nothing is sent.
		analytics.trackBirthday(year, month, day, Horoscope.calculateHoroscope(month, day))

		picker.submit(true)?.apply {
			// A previous request still in flight is disposed, so only the latest submit can update
			// the cache.
			if (submitSubscription != null && submitSubscription?.isDisposed() != true) {
				submitSubscription?.dispose()
			}
			submitSubscription = this.subscribeWith(object : FallbackApiErrorObserver<String>() {
				override fun showError(error: String) {
					api.failHandler.handleError(error)
				}

				override fun onSuccess(result: String) {
					// The cache gets the year, month and day captured when the button was tapped,
					// not the picker's values when the response arrives.
					cache.update {
						it.birthYear = year
						it.birthMonth = month
						it.birthDay = day
					}
					listener.onItemClicked()
				}
			})
		}
	}
}
