package com.evnetra.hellobot.aiprofile.model

/**
 * Marker interface for AI profile thumbnail items.
 */
interface AiProfileThumbnailItem
