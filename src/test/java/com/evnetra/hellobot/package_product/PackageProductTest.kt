package com.evnetra.hellobot.package_product

import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import io.reactivex.Notification
import io.reactivex.Single
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import purchase.PackageProductRepository
import retrofit2.HttpException
import session.AppSession
import standin.server.StandInServer

/** J13: packages are listed and bought with hearts; a short balance answers PP001, which opens the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class PackageProductTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /** The repository answers on the main thread, so the looper runs until it has. */
    private fun <T : Any> await(single: Single<T>): Notification<T> {
        var result: Notification<T>? = null
        single.materialize().subscribe { n -> result = n }
        idleUntil { result != null }
        return result!!
    }

    @Test
    fun packageIsBoughtWithHeartsOnlyWhenTheBalanceCoversIt() {
        launchToMain()
        val user = StandInServer.current().state.userForAccessToken(AppSession.token())!!.apply { type = "email"; heart = 10 }
        val repository = PackageProductRepository()
        val packages = await(repository.fetchPackageProducts()).value!!
        assertTrue(packages.isNotEmpty())

        val short = await(repository.purchasePackage2(packages[0].seq))
        assertTrue((short.error as HttpException).response()!!.errorBody()!!.string().contains("PP001"))
        assertEquals(10, user.heart)

        user.heart = 60
        val bought = await(repository.purchasePackage2(packages[0].seq)).value!!
        assertEquals(10, bought.heartInfo.heart)
        assertEquals(10, user.heart)
    }
}
