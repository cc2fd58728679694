/*
 * Launching goes through start(), which puts the chatbot seq into the intent. onCreate reads it
 * back, using −1 when the extra is missing, and passes it to ProfileHellobotFragment.newInstance.
 * The activity supplies the Hilt component and the view model factory that the fragment relies on.
 */
package com.evnetra.hellobot.friend_profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A chatbot's profile screen: hosts ProfileHellobotFragment for the chatbot of the intent, and
 * gives it the activity component its injection and view models come from.
 */
class FriendProfileActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Created on first use, so the component is built only when something asks for it.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy on top.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ProfileHellobotFragment.newInstance(intent.getIntExtra(EXTRA_CHATBOT_SEQ, -1)))
                .commit()
        }
    }

    companion object {
        const val EXTRA_CHATBOT_SEQ = "chatbot_seq"

        fun start(activity: Activity, chatbotSeq: Int) {
            activity.startActivity(
                Intent(activity, FriendProfileActivity::class.java).putExtra(EXTRA_CHATBOT_SEQ, chatbotSeq)
            )
        }
    }
}
