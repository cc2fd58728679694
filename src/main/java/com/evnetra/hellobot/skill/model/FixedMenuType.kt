/*
 * Lists the three kinds of fixed-menu rows and maps each one to its wire string; getValue turns
 * such a string back into its constant.
 */
package com.evnetra.hellobot.skill.model

/**
 * value holds the wire string, which differs from the constant name, for example Menu is
 * "clickableMenu".
 */
enum class FixedMenuType(val value: String) {
    DivisionLine("divisionLine"),
    Menu("clickableMenu"),
    PremiumSkill("premiumSkill");

    companion object {
        /**
         * Returns null both for a null input and for a string matching no constant.
         */
        fun getValue(value: String?): FixedMenuType? {
            // A linear, case-sensitive search, so "clickablemenu" returns null while
            // "clickableMenu" gives Menu.
            return values().find {
                it.value == value
            }
        }
    }
}
