/*
 * fromLabel matches labels exactly, case included, so "Man" falls back to UNKNOWN.
 */
package vellezo.core

enum class Gender(val label: String) {
    UNKNOWN("other"),
    MALE("man"),
    FEMALE("woman");

    companion object GenderParser {
        fun fromLabel(value: String) = Gender.values().firstOrNull { it.label == value } ?: UNKNOWN
    }

}
