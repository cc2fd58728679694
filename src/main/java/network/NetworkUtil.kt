/*
 * Answers whether the device currently has a usable network. It uses the capabilities API on
 * Android 10 and later, and the older NetworkInfo API below that.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.evnetra.hellobot.base.BaseApplication

object NetworkUtil {

    /**
     * Looked up once, when the object is first used, so BaseApplication.instance must already
     * exist by then.
     */
    private val connectivityManager =
        BaseApplication.instance.appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isNetworkAvailable(): Boolean {
        // On Q and later only Wi-Fi, cellular, Ethernet or Bluetooth count. No active network, no
        // capabilities, or any other transport gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            // A network that is still connecting counts as available.
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }
    }
}
