package profile

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.MainTab
import profile2.ProfileFragment

/**
 * Deep links to the PROFILE tab (host profile): Main opened by the link shows the profile tab, and
 * a menu named in the path (e.g. profile/scrap) opens that menu's screen.
 */
object ProfileNavigator {

    fun open(activity: AppCompatActivity, deepLinkUri: Uri) {
        (activity as? MainActivity)?.selectTab(MainTab.PROFILE)
        ProfileFragment.handleDeepLink(activity, deepLinkUri)
    }
}
