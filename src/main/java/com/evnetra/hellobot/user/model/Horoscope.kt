/*
 * Maps a birth month and day to a western zodiac sign, and each sign carries a string resource id
 * for its label.
 */
package com.evnetra.hellobot.user.model

import com.evnetra.hellobot.R
import com.evnetra.hellobot.util.custom.NumberUtils

enum class Horoscope(val nameRes: Int) {
    Aries(R.string.edit_birth_screen_label_horoscope_aries), Taurus(R.string.edit_birth_screen_label_horoscope_taurus), Gemini(R.string.edit_birth_screen_label_horoscope_gemini),
    Cancer(R.string.edit_birth_screen_label_horoscope_cancer), Leo(R.string.edit_birth_screen_label_horoscope_leo), Virgo(R.string.edit_birth_screen_label_horoscope_virgo),
    Libra(R.string.edit_birth_screen_label_horoscope_libra), Scorpio(R.string.edit_birth_screen_label_horoscope_scorpio), Sagittarius(R.string.edit_birth_screen_label_horoscope_sagittarius),
    Capricorn(R.string.edit_birth_screen_label_horoscope_capricorn), Aquarius(R.string.edit_birth_screen_label_horoscope_aquarius), Pisces(R.string.edit_birth_screen_label_horoscope_pisces),
    ;

    companion object {
        fun calculateHoroscope(month: Int, day: Int): Horoscope? {
            if (month <= 0 || day <= 0) {
                return null
            }
            // month and day joined as MMDD, e.g. 0315
            val found = String.format("%02d%02d", month, day)
            // Joining as MMDD keeps dates in calendar order as integers: March 15 becomes 315,
            // which falls in the Pisces range 219 until 321.
            val value = NumberUtils.toIntOrDefault(found, -1)
            if (value <= 0) {
                return null
            }
            // Upper bounds are excluded, so 219 is Pisces, not Aquarius; values below 120 or from
            // 1225 up fall to else and give Capricorn. Days are not checked against the month, so
            // month 2 with day 31 becomes 231 and gives Pisces.
            return when (value) {
                in 120 until 219 -> Aquarius
                in 219 until 321 -> Pisces
                in 321 until 420 -> Aries
                in 420 until 521 -> Taurus
                in 521 until 622 -> Gemini
                in 622 until 723 -> Cancer
                in 723 until 823 -> Leo
                in 823 until 924 -> Virgo
                in 924 until 1023 -> Libra
                in 1023 until 1123 -> Scorpio
                in 1123 until 1225 -> Sagittarius
                else -> Capricorn
            }
        }
    }
}
