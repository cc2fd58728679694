/*
 * Groups A/B test variants as sealed families of objects, and each object carries the string type
 * that names its variant. getABTestType maps a raw string back to the matching variant within one
 * family.
 */
package com.evnetra.hellobot.util

sealed class ABTests constructor(val type: String) {

    companion object {
        // Returns the object subclass of E whose type matches the given value
        inline fun <reified E : ABTests> getABTestType(type: String): ABTests? {
            with(E::class) {
                // Uses Kotlin reflection on direct subclasses only. An unknown string, such as "C"
                // for SkillDescriptionSummaryLayoutType, returns null, and calling this on ABTests
                // itself also finds nothing because its direct subclasses are classes, not
                // objects.
                return sealedSubclasses.map { it.objectInstance }.find { it?.type == type }
            }
        }
    }

    sealed class PushOptInRequest(type: String) : ABTests(type) {
        object Normal : PushOptInRequest("normal")
        object Onboarding : PushOptInRequest("onboarding")
    }

    sealed class HomeSearchType(type: String) : ABTests(type) {
        object SearchBar : HomeSearchType("search_bar")
        object SearchIcon : HomeSearchType("search_icon")
    }

    sealed class SkillDescriptionSummaryLayoutType(type: String) : ABTests(type) {
        object A : SkillDescriptionSummaryLayoutType("A")
        object B : SkillDescriptionSummaryLayoutType("B")
    }

    sealed class SeeContentByOneTouchPaidOption(type: String) : ABTests(type) {
        object True : SeeContentByOneTouchPaidOption("true")
        object False : SeeContentByOneTouchPaidOption("false")
    }
}
