/*
 * Report and Collection result tabs, each holding its label as a string-resource UiText.
 */
package com.evnetra.hellobot.relation_reports.model

import com.evnetra.hellobot.R
import app.ui.text.ResourceText
import app.ui.text.UiText

enum class RelationResultTab(val text: UiText) {
	Report(ResourceText(R.string.relation_collect_screen_title_tap_relationshipmap)),
	Collection(ResourceText(R.string.relation_collect_screen_title_tap_collect)),
}
