/*
 * Defines a parcelable banner image with a mutable url, plus a DiffUtil callback that compares
 * items by equality.
 */
package com.evnetra.hellobot.home_section.model.model_interface

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

interface SkillBannerImage : Parcelable, SkillBannerItem {
    var imageUrl: String

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<SkillBannerImage>() {
            // Both checks use equals, so a changed field makes DiffUtil treat the row as a new
            // item instead of rebinding it.
            override fun areItemsTheSame(
                oldItem: SkillBannerImage,
                newItem: SkillBannerImage
            ): Boolean =
                oldItem == newItem

            // Silences lint's warning about equals on interface types.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: SkillBannerImage,
                newItem: SkillBannerImage
            ): Boolean =
                oldItem == newItem
        }
    }
}
