/*
 * Decides whether a device matches an ad's install-based targeting by asking the package manager
 * about each listed package. checkTargeting runs the AND, NOT, OR1 and OR2 rules in that order and
 * stops at the first rule that fails.
 */
package com.tnkfactory.ad.rwd

import android.content.Context
import android.content.pm.PackageManager
import com.tnkfactory.ad.off.data.AdListVo

object Utils {

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and the
     * catch turns that into false.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Whether the device is a target of the ad by its installed apps (comma separated package
     * lists): every inst_apps_and app installed, no inst_apps_not app installed, and at least
     * ia_or1_cnt / ia_or2_cnt apps of inst_apps_or1 / inst_apps_or2 installed (1 when the count is 0).
     */
    fun checkTargeting(context: Context, adItem: AdListVo): Boolean {
        val and = packages(adItem.inst_apps_and)
        if (!and.all { isPackageInstalled(context, it) }) return false
        val not = packages(adItem.inst_apps_not)
        if (not.any { isPackageInstalled(context, it) }) return false
        // For example, if or1 lists a,b,c with a count of 2 and only a is installed, then 1 < 2
        // and the ad is rejected.
        if (!orPassed(context, packages(adItem.inst_apps_or1), adItem.ia_or1_cnt)) return false
        return orPassed(context, packages(adItem.inst_apps_or2), adItem.ia_or2_cnt)
    }

    private fun orPassed(context: Context, apps: List<String>, count: Int): Boolean {
        // An empty list sets no rule, so it passes whatever the count is.
        if (apps.isEmpty()) return true
        return apps.count { isPackageInstalled(context, it) } >= maxOf(count, 1)
    }

    /**
     * Blank pieces are dropped, so "" or trailing commas give no packages, and "a, ,b" gives a and
     * b.
     */
    private fun packages(list: String): List<String> = list.split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
