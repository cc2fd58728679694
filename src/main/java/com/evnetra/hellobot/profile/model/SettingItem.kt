/*
 * Marker interface with no members; SettingHeader implements it to share one item type.
 */
package com.evnetra.hellobot.profile.model

interface SettingItem
