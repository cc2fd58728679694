/*
 * Marker interface with no members, implemented by AiProfileDetailImage so it can be typed as an
 * image item.
 */
package com.evnetra.hellobot.aiprofile.model

interface AiProfileImageItem
