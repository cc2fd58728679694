/*
 * Keeps the tarot deck choice in AppPreferences. A bound checked flag starts from the stored type,
 * and each change saves the matching type asynchronously, so the screen's state and the preference
 * move together.
 */
package com.evnetra.hellobot.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.chatlog.AppPreferences
import app.common.util.observeChange
import app.databinding.ActivityTarotSettingBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.profile.model.TarotType
import profileviewmodel.NativeAdHolder

/** The tarot card type setting screen of the settings menu. */
class TarotSettingActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityTarotSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_tarot_setting)
        binding.setLifecycleOwner(this)
        // The first choice is the app's own deck; the one chosen is kept and sent with the chat.
        val choice = NativeAdHolder()
        // Checked means the Hellobot deck; any other stored value, or none, starts unchecked.
        choice.checked.set(AppPreferences.instance.getTarotCardType() == TarotType.Hellobot)
        // Unchecking always saves Classic, so only the two enum values are ever written.
        choice.checked.observeChange {
            AppPreferences.instance.saveTarotCardTypeAsync(if (it.get()) TarotType.Hellobot else TarotType.Classic)
        }
        // The holder is bound to the layout's nativeAd variable, which drives the choice's checked
        // view.
        binding.setNativeAd(choice)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, TarotSettingActivity::class.java))
        }
    }
}
