/*
 * Carries nullable name and description text plus a drawable id, defaulting to
 * img_tarotcard_select.
 */
package com.evnetra.hellobot.widget.model

import com.evnetra.hellobot.R

data class DefaultWidget(
	val name : String?,
	val description : String?,
	val imageResource : Int = R.drawable.img_tarotcard_select
)
