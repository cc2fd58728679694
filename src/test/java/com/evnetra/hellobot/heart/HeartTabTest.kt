package com.evnetra.hellobot.heart

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BotPanelBinding
import app.databinding.FragmentMyProfileBinding
import app.databinding.HeartInfoBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.chatbot_product.MyChatbotProductsActivity
import com.evnetra.hellobot.heart_store.ObbeVoFragment
import com.evnetra.hellobot.heart_store.model.StoreProduct
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile2.ProfileFragment
import session.AppSession
import standin.server.StandInServer
import standin.server.State
import state.ChatbotProductState

/** J12: the HEART tab's balance and store, and the profile's ways to the hearts, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HeartTabTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /** A member with 40 hearts and 2 bonus hearts, whom the app has read again. */
    private fun signedInMember(): State.User {
        val user = StandInServer.current().state.userForAccessToken(AppSession.token())!!.apply { type = "email"; heart = 40; bonusHeart = 2 }
        AppSession.refresh()
        idleUntil { AppSession.user.isSignup() }
        return user
    }

    @Test
    fun heartTabShowsTheServersBalanceAndAStoreThatSellsNothingWithoutPlay() {
        val main = launchToMain()
        val user = signedInMember()
        main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.HEART.menuId
        idleUntil { (main.currentFragment as? HeartFragment)?.view != null }
        val heart = main.currentFragment as HeartFragment
        idleUntil { heart.binding.heartDescription.text.toString() == "42" }
        idleUntil { heart.binding.tabLayout.tabCount == 3 }
        assertEquals("Store", heart.binding.tabLayout.getTabAt(0)!!.text)
        // The store lists only the products Play knows, and there is no Play store here: no product row.
        val store = heart.childFragmentManager.fragments.filterIsInstance<ObbeVoFragment>().single()
        assertEquals(0, store.binding.recyclerView.adapter!!.itemCount)
        // A purchase as a product row's buy button starts it: Play cannot complete it, and no heart comes.
        store.onProductPurchased(StoreProduct().apply { productId = "heart_30"; productName = "30 hearts"; imageUrl = ""; extraProduct = ""; quantity = 30 })
        idleUntil { store.viewModel.purchaseRequested.get() && !store.viewModel.isPurchasing.get() }
        assertEquals(42, user.heart + user.bonusHeart)
        assertEquals("42", heart.binding.heartDescription.text.toString())
    }

    @Test
    fun profileOpensTheHeartInfoWithTheBalanceAndTheSubscriptionsWithNoneWithoutPlay() {
        val main = launchToMain()
        signedInMember()
        main.selectTab(MainTab.PROFILE)
        val profile = DataBindingUtil.findBinding<BotPanelBinding>((main.currentFragment as ProfileFragment).requireView())!!
        val menus = profile.profileSignIn as FragmentMyProfileBinding
        idleUntil { menus.root.isShown }

        menus.actionButton.performClick()
        val info = Robolectric.buildActivity(HeartInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val balance = DataBindingUtil.findBinding<HeartInfoBinding>(info.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.titleText
        idleUntil { balance.text.toString() == "42" }

        menus.tagLayout.performClick()
        val products = Robolectric.buildActivity(MyChatbotProductsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { products.viewModel.state.value == ChatbotProductState.Success(emptyList()) }
    }
}
