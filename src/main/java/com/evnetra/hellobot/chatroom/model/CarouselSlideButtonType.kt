/*
 * Maps the JSON type strings to carousel button kinds.
 */
package com.evnetra.hellobot.chatroom.model

enum class CarouselSlideButtonType(val value: String) {
	Skill("skill"),
	Block("block"),
	Url("url");

	companion object {
		/**
		 * Linear search; null or unmatched strings give null.
		 */
		fun getValue(value: String?): CarouselSlideButtonType? {
			for (item in values()) {
				if (item.value == value) {
					return item
				}
			}
			return null
		}
	}
}
