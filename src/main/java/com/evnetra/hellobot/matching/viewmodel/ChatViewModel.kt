/*
 * Observable fields that the activity_matching_room layout binds to. Nothing here loads data: the
 * owner fills the title, subtitle, status, avatars and items, and the bound views follow each
 * change.
 */
package com.evnetra.hellobot.matching.viewmodel

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BindingObservableBase

/**
 * The matching room screen (activity_matching_room): its title and subtitle, the status line over
 * the send bar, the two profile images (index 1 is the main one, index 0 the second), the messages
 * and the back button. The chat dialogs have their own chat.ChatViewModel.
 */
class ChatViewModel : BindingObservableBase() {
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    /**
     * Starts false, so the subtitle shows until this is set.
     */
    val subtitleHidden = ObservableBoolean()
    /** The send bar shows only while this is not empty. */
    val statusText = ObservableField<String>()
    /**
     * Two entries are needed for both images: index 1 is the main image, index 0 the second.
     */
    val avatarUrls = ObservableArrayList<String>()
    val items = ObservableArrayList<Any>()

    /** Leaves the screen. */
    fun onBackButtonClick(view: View) {
        (view.context as? Activity)?.finish()
    }
}
