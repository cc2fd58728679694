package com.evnetra.hellobot.notiCenter

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** J16: the notification centre (the home toolbar's bell opens it) lists the user's notifications from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class NotiCenterTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    @Test
    fun theNotificationCentreListsTheServersNotifications() {
        val main = launchToMain()
        val centre = Robolectric.buildActivity(NotiCenterActivity::class.java, Intent(main, NotiCenterActivity::class.java)).setup().get()
        val list = centre.findViewById<RecyclerView>(R.id.noti_list)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
    }
}
