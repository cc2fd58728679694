/*
 * Section headers of a settings list, usable wherever a SettingItem is expected.
 */
package com.evnetra.hellobot.profile.model

enum class SettingHeader : SettingItem {
    Setting, Heartco, More, Account
}
