/*
 * Parcelable contract for banners that expose an image URL.
 */
package com.evnetra.hellobot.home_section.model.model_interface

import android.os.Parcelable

interface SkillBanner: Parcelable {
    val imageUrl: String
}
