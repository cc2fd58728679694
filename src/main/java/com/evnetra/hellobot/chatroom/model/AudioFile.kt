/*
 * Realm-persisted audio reference holding a remote URL and an optional local path.
 */
package com.evnetra.hellobot.chatroom.model

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class AudioFile() : RealmModel {
	var audioUrl: String = ""
	var path: String? = null

	constructor(audioUrl: String, path: String? = null) : this() {
		this.audioUrl = audioUrl
		this.path = path
	}
}
