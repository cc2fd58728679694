package com.evnetra.app.image

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Image loading options shared by the lists.
 */
object ImageOptions {
    /** Images fade in over the placeholder. */
    fun defaultOptions(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
