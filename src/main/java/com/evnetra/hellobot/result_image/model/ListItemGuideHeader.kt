package com.evnetra.hellobot.result_image.model

import app.ui.text.UiText
import com.evnetra.hellobot.aiprofile.model.AiProfileImageItem
import com.evnetra.hellobot.aiprofile.model.AiProfileThumbnailItem

/**
 * The guide row shown above a list of results; guide is its text, resolved when it is shown.
 */
data class ListItemGuideHeader(val guide: UiText) : AiProfileImageItem, AiProfileThumbnailItem
