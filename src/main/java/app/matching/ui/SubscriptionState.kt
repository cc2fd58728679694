/*
 * Holds one profile image URL and an OK action for a screen; the URL starts as null, and
 * confirming finishes the activity passed in.
 */
package app.matching.ui

import android.app.Activity
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/**
 * The failed matching screen: the profile image of the chatbot that was searched with, and the OK
 * button, which closes the screen.
 */
class SubscriptionState : BaseObservable() {
    val chatbotProfileUrl = ObservableField<String?>()

    fun onConfirmClick(activity: Activity) {
        activity.finish()
    }
}
