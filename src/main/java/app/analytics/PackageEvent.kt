/*
 * Defines the analytics events for package products: viewing the product and purchased lists,
 * touching products, and starting a package skill. The event name and parameters switch
 * exhaustively on the sealed subtype. The two view objects log no parameters, and the other events
 * fill a Bundle with typed puts.
 */
package app.analytics

import android.os.Bundle

sealed class PackageEvent : AnalyticsEvent {
    override val isEnabled: Boolean = true

    override val name: String
        get() =
            when (this) {
                is PackageProductsView -> "view_package_products"
                is PurchasedPackagesView -> "view_purchased_packages"
                is PackageProductsTouch -> "touch_package_products"
                is PackageSkillStart -> "start_package_skill"
            }

    /**
     * Each access builds a new Bundle from the event's current fields.
     */
    override val parameters: Bundle?
        get() =
            when (this) {
                is PackageProductsView, is PurchasedPackagesView -> null

                is PackageProductsTouch ->
                    Bundle().apply {
                        putString("referral", referral)
                    }

                is PackageSkillStart ->
                    Bundle().apply {
                        // skill_seq is written with putInt, so it is logged as an integer, while
                        // the other five values are strings.
                        putInt("skill_seq", skillSeq)
                        putString("package_title", packageTitle)
                        putString("skill_name", skillName)
                        putString("chatbot_name", chatbotName)
                        putString("referral_chatbot_name", referralChatbotName)
                        putString("referral", referral)
                    }
            }

    object PackageProductsView : PackageEvent()

    object PurchasedPackagesView : PackageEvent()

    class PackageProductsTouch(val referral: String) : PackageEvent()

    /**
     * Five of the six fields are Strings, so swapped positional arguments still compile and would
     * log values under the wrong keys.
     */
    class PackageSkillStart(
        val packageTitle: String,
        val skillSeq: Int,
        val skillName: String,
        val chatbotName: String,
        val referralChatbotName: String,
        val referral: String,
    ) : PackageEvent()
}
