/*
 * Lists the two tabs of the result image screen, each holding the resource id of its title string.
 */
package com.evnetra.hellobot.result_image.model

import com.evnetra.hellobot.R

enum class ResultImageTab(val titleId: Int) {
  Collection(R.string.result_image_screen_title_collection), History(R.string.result_image_screen_title_history)
}
