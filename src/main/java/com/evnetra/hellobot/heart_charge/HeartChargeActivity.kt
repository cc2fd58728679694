/*
 * Hosts HeartChargeFragment full screen, with the bar's heart counts bound to a
 * HeartBalanceViewModel that follows the account in AppSession. The fragment is added only on a
 * fresh start, because after recreation the fragment manager restores it.
 */
package com.evnetra.hellobot.heart_charge

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.HeartChargeActivityBinding
import com.evnetra.hellobot.BR
import heart.charge.HeartBalanceViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import session.AppSession

/**
 * The free charge as a screen of its own (profile menu): HeartChargeFragment outside the HEART tab.
 */
class HeartChargeActivity : AppCompatActivity() {

    private lateinit var binding: HeartChargeActivityBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeartChargeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The bar's counts: the account's free (bonus) hearts, which the charges add to.
        val balance = HeartBalanceViewModel(AppSession)
        binding.setVariable(BR.viewModel, balance)
        // Both counts are refreshed on every account change until onDestroy clears the
        // subscription.
        disposables += AppSession.observeAccount().observeOn(AndroidSchedulers.mainThread()).subscribe {
            balance.bonusHeartCount.set(it.bonusHeart)
            balance.heartCount.set(it.heart)
        }
        if (savedInstanceState == null) {
            // commitNow adds the fragment before onCreate returns; false marks it as outside the
            // heart tab, so its close button shows.
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, HeartChargeFragment.newInstance(false))
                .commitNow()
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
