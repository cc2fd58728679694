/*
 * Exercises the HEART tab, the heart history screens and the profile's heart entries for a
 * signed-in member, against StandInServer and StandInPlayStore. heartTab signs a member in, sets
 * the server-side balance, lets a test adjust the user and then opens the tab. Each test acts
 * through the UI and checks both the numbers on screen and the fields of the server's user record.
 * shownText searches only shown views. toastAfter counts toasts before acting, so an earlier toast
 * with the same text cannot end the wait.
 */
package com.evnetra.hellobot.heart

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentProfileBinding
import app.databinding.FragmentMyProfileBinding
import com.android.billingclient.api.StandInPlayStore
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.chatbot_product.MyChatbotProductsActivity
import com.evnetra.hellobot.heart_charge.HeartChargeActivity
import com.evnetra.hellobot.heart_charge.HeartChargeFragment
import com.evnetra.hellobot.heart_store.CouponDialog
import com.evnetra.hellobot.heart_store.HeartStoreFragment
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.user.AccountTest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.server.HeartRoutes
import standin.server.StandInServer
import standin.server.State
import state.ChatbotProductState

/** The HEART tab's balance, store, free charge and coupon, and the profile's ways to the hearts, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HeartTabTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()

        /** The shown view under root whose text is text. */
        fun shownText(root: View, text: String): TextView? {
            // Returns null as soon as root is not shown, so a hidden parent hides its whole
            // subtree from the search.
            if (!root.isShown) return null
            if (root is TextView && root.text.toString() == text) return root
            // Depth-first in child order; the first match found is returned.
            if (root is ViewGroup) for (i in 0 until root.childCount) shownText(root.getChildAt(i), text)?.let { return it }
            return null
        }

        /** Runs action and waits for the toast it shows. */
        fun toastAfter(text: String, action: () -> Unit) {
            val before = ShadowToast.shownToastCount()
            action()
            // Needs both a new toast since the action and the latest toast carrying the text.
            idleUntil { ShadowToast.shownToastCount() > before && ShadowToast.getTextOfLatestToast() == text }
        }
    }

    /** The member's menus of the PROFILE tab. */
    private fun profileMenus(main: MainActivity): FragmentMyProfileBinding {
        // The PROFILE tab's binding, with its signed-in include cast to the member's menus
        // binding; the cast fails if another layout is bound there.
        val menus = DataBindingUtil.findBinding<FragmentProfileBinding>(AccountTest.profileTab(main))!!.profileSignIn as FragmentMyProfileBinding
        idleUntil { menus.root.isShown }
        return menus
    }

    /** A member with 40 hearts and 2 bonus hearts, signed in from the start, on the HEART tab. */
    private fun heartTab(email: String, prepare: (State.User) -> Unit = {}): Triple<MainActivity, State.User, HeartFragment> {
        val (main, user) = AccountTest.signedIn(email, "secret12", "Hearts")
        // Set on the server record after sign-in, so the tab opened afterwards loads these values.
        user.heart = 40; user.bonusHeart = 2
        // prepare runs after the balance is set and before the tab opens, so its changes are part
        // of what the tab first loads.
        prepare(user)
        main.findViewById<View>(MainTab.HEART.menuId).performClick()
        idleUntil { (main.currentFragment as? HeartFragment)?.isVisible == true }
        val heart = main.currentFragment as HeartFragment
        // The balance shown is hearts plus bonus hearts: 40 + 2 gives "42".
        idleUntil { heart.binding.heartDescription.text.toString() == "42" && heart.binding.tabLayout.tabCount == 3 }
        return Triple(main, user, heart)
    }

    @Test
    fun theStoreSellsPlaysProductsAndOnlyAVerifiedPurchaseWouldGiveHearts() {
        val (_, user, heart) = heartTab("store-buy@example.com")
        assertTrue(heart.binding.tabLayout.isShown && heart.binding.tabPager.height > 0)
        assertEquals(listOf("Store", "Offerwall", "Free charge"), (0 until 3).map { heart.binding.tabLayout.getTabAt(it)!!.text.toString() })
        // single() requires exactly one store fragment among the HEART fragment's children.
        val store = heart.childFragmentManager.fragments.filterIsInstance<HeartStoreFragment>().single()
        // The products with the prices Play gives, the goods in the bar below.
        idleUntil { listOf("₩3,300", "₩9,900", "₩29,000", "₩5,500", "Hellobot sticker set 50").all { shownText(store.requireView(), it) != null } }

        // The buy button of 100 hearts: Play's flow ends unpaid and no heart comes.
        val buy = shownText(store.requireView(), "₩9,900")!!.parent as View
        buy.performClick()
        // purchaseRequested set with isPurchasing cleared means the purchase flow started and has
        // finished.
        idleUntil { store.viewModel.purchaseRequested.get() && !store.viewModel.isPurchasing.get() }
        assertEquals(40, user.heart)

        // Paid in Play, the receipt still goes to the server, which cannot verify it here: refused, no heart.
        StandInPlayStore.payNextPurchase()
        // The server refuses the receipt, which shows the retry toast.
        toastAfter(heart.getString(R.string.common_server_toast_plz_retry)) { buy.performClick() }
        idleUntil { !store.viewModel.isPurchasing.get() }
        assertEquals(40, user.heart)
        // Both the server record and the displayed total stay as before.
        assertEquals("42", heart.binding.heartDescription.text.toString())
    }

    @Test
    fun freeChargeAddsAHeartTheTabShowsAgainOnReturnAndTheHeartInfoLists() {
        // The gauge is set before the tab opens, so the first charge works from 90.
        val (main, user, heart) = heartTab("store-charge@example.com") { it.extra.put("gauge", 90) }
        heart.binding.tabLayout.getTabAt(2)!!.view.performClick()
        idleUntil { heart.childFragmentManager.fragments.any { it is HeartChargeFragment && it.isResumed } }
        val charge = heart.childFragmentManager.fragments.filterIsInstance<HeartChargeFragment>().single()
        charge.requireView().findViewById<View>(R.id.large_charge_button).performClick()
        // One free charge adds a heart: 42 becomes 43.
        idleUntil { heart.binding.heartDescription.text.toString() == "43" }

        // Hearts given while another tab shows appear when the HEART tab shows again.
        main.findViewById<View>(MainTab.HOME.menuId).performClick()
        // Earned on the server while HOME shows; 43 + 5 = 48 must appear once HEART shows again.
        HeartRoutes.earn(user, 5, "attendance")
        main.findViewById<View>(MainTab.HEART.menuId).performClick()
        idleUntil { heart.binding.heartDescription.text.toString() == "48" }

        val menus = profileMenus(main)
        menus.actionButton.performClick()
        val info = Robolectric.buildActivity(HeartInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = info.findViewById<View>(R.id.heart_list)
        // Both entries must be listed: the attendance reward just earned and the free charge made
        // above.
        idleUntil { shownText(list, "attendance") != null && shownText(list, "free charge") != null }
        assertTrue(shownText(info.window.decorView, "48") != null)
    }

    @Test
    fun moreListsEveryHeartEarnedNewestFirstPageByPageAndNoneShowsTheEmptyState() {
        val (main, user) = AccountTest.signedIn("history@example.com", "secret12", "Hearts")
        val menus = profileMenus(main)
        menus.actionButton.performClick()
        val empty = AccountTest.follow(main, HeartInfoActivity::class.java).get()
        // A new member has earned nothing, so the empty state shows.
        idleUntil { shownText(empty.window.decorView, "No hearts earned yet") != null }
        // The "More" entry is not shown while the list is empty.
        assertTrue(shownText(empty.window.decorView, "More") == null)

        // More hearts earned than a page of the server's: "More" shows every one.
        (1..25).forEach { HeartRoutes.earn(user, it, "reward $it") }
        menus.actionButton.performClick()
        val info = AccountTest.follow(main, HeartInfoActivity::class.java).get()
        idleUntil { shownText(info.window.decorView, "More") != null }
        shownText(info.window.decorView, "More")!!.performClick()
        val history = AccountTest.follow(info, EarnedHeartHistoryActivity::class.java).get()
        assertTrue(shownText(history.window.decorView, "Heart history") != null)
        val list = history.findViewById<RecyclerView>(R.id.history_list)
        idleUntil { shownText(list, "reward 25") != null && shownText(list, "reward 24") != null }
        fun row(title: String) = shownText(list, title)!!.parent as View
        // Newest first: reward 25 sits above reward 24, so its top is smaller.
        assertTrue(row("reward 25").top < row("reward 24").top)
        // Scrolls to the end on every pass, so later pages load until "reward 1" is bound.
        idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); shownText(list, "reward 1") != null }
        val last = row("reward 1")
        // 25 items means every page was fetched and none repeated.
        assertEquals(25, list.adapter!!.itemCount)
        // The oldest row shows its amount and sits below reward 2.
        assertTrue(shownText(last, "1 hearts") != null && row("reward 2").top < last.top)
        // The subtitle holds a date of four, two and two digits separated by dots.
        assertTrue(last.findViewById<TextView>(R.id.subtitle_text).text.matches(Regex("\\d{4}\\.\\d{2}\\.\\d{2}")))
        history.findViewById<View>(R.id.backButton).performClick()
        assertTrue(history.isFinishing)
    }

    @Test
    fun theCouponOpensFromTheTabAndAUsedCouponIsRefused() {
        // The coupon is issued before the tab opens, so the tab loads with it.
        val (_, user, heart) = heartTab("store-coupon@example.com") { HeartRoutes.issueCoupon(it, "Hellobot sticker") }
        idleUntil { shownText(heart.requireView(), "Coupon") != null }
        (shownText(heart.requireView(), "Coupon")!!.parent as View).performClick()
        idleUntil { (heart.childFragmentManager.findFragmentByTag("CouponDialog") as? CouponDialog)?.isResumed == true }
        val dialog = (heart.childFragmentManager.findFragmentByTag("CouponDialog") as CouponDialog).requireView()
        // Waits until the issued coupon's label, built from the member's seq, is shown in the
        // popup.
        idleUntil { shownText(dialog, "HB${user.seq}-1") != null }

        // Sent from elsewhere meanwhile: the server refuses it and the popup stays.
        user.extra.getJSONArray("coupons").getJSONObject(0).put("sended", true)
        dialog.findViewById<TextView>(R.id.memo_input).text = "010"
        dialog.findViewById<TextView>(R.id.code_input).text = "1234"
        dialog.findViewById<TextView>(R.id.phone_input).text = "5678"
        // The first child of each agreement container is its CheckBox, and both boxes are ticked.
        listOf(R.id.container_policy_agree, R.id.container_third_party_agree).forEach { (dialog.findViewById<ViewGroup>(it).getChildAt(0) as CheckBox).performClick() }
        val send = dialog.findViewById<View>(R.id.apply_button)
        // Waits until the apply button is enabled, so the click below is not ignored.
        idleUntil { send.isEnabled }
        toastAfter(heart.getString(R.string.common_server_toast_plz_retry)) { send.performClick() }
        // After the refusal, the popup is still shown.
        assertTrue(dialog.isShown)
    }

    @Test
    fun profileOpensTheChatbotProductsWithTheirEmptyState() {
        val main = AccountTest.signedIn("store-products@example.com", "secret12", "Hearts").first
        val menus = profileMenus(main)
        // tagLayout on the member's menus opens the chatbot products screen.
        menus.tagLayout.performClick()
        val products = Robolectric.buildActivity(MyChatbotProductsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Equality with Success of an empty list means loading finished and returned no products.
        idleUntil { products.viewModel.state.value == ChatbotProductState.Success(emptyList()) }
    }

    @Test
    fun theFreeChargeScreenShowsItsTitleAndTheProfileGaugeFollowsTheServer() {
        // The gauge starts at 50 on the server record.
        val (main, user) = AccountTest.signedIn("gauge@example.com", "secret12", "Gauge") { it.extra.put("gauge", 50) }
        val profile = AccountTest.profileTab(main)
        val gauge = profile.findViewById<TextView>(R.id.date_text)
        // The profile tab shows the gauge value in date_text.
        idleUntil { gauge.text.toString() == "50" }
        shownText(profile, main.getString(R.string.freeheart_button_charge))!!.performClick()
        val charge = AccountTest.follow(main, HeartChargeActivity::class.java).get()
        assertTrue(shownText(charge.window.decorView, "Get free hearts") != null && charge.supportActionBar == null) // its own bar only
        charge.findViewById<View>(R.id.large_charge_button).performClick()
        // One charge raises the server gauge from 50 to 60.
        idleUntil { user.extra.getInt("gauge") == 60 }
        charge.finish()
        // After the charge screen finishes, the profile tab picks up the new gauge and shows 60.
        idleUntil { gauge.text.toString() == "60" }
    }
}
