/*
 * Shows a dialog for one ad offering three choices: hide that ad, clear all hidden ads, or back
 * out. The hidden list lives in Settings, keyed by appId, and the onSuccess callback runs after
 * either change.
 */
package com.tnkfactory.ad

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.Keep
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.Resources
import com.tnkfactory.ad.rwd.Settings
import java.text.MessageFormat

@Keep
class TnkAdHideUtil {
    /**
     * 팝업 창을 띄우고 광고 숨김 처리를 위해 호출 한다.
     * @param context - Context
     * @param adItem - AdListVo
     * @param onSuccess - 숨김 또는 숨김 해제 후 호출 될 콜백.
     */
    fun hideApp(
        context: Context,
        adItem: AdListVo,
        onSuccess: () -> Unit,
        onCancel: () -> Unit // 미동작
    ) {
        // MessageFormat puts adItem.title in place of {0} in the hide_app_message pattern; single
        // quotes in the pattern are read as escape syntax.
        val hideMsg = MessageFormat(Resources.getResources().hide_app_message)
            .format(arrayOf<Any?>(adItem.title))
        AlertDialog.Builder(context).apply {
            setMessage(hideMsg)
            // Read once while the dialog is built, so a click uses the appId from that moment.
            val appId: Long = adItem.appId

            setPositiveButton( Resources.getResources().hide_app_confirm, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    Settings.addHiddenApp(context, appId)
                    onSuccess()
                }
            })

            // Clears the whole hidden list, not only this ad, then still calls onSuccess.
            setNeutralButton( Resources.getResources().hide_app_cancel, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    Settings.clearHiddenApp(context)
                    onSuccess()
                }
            })

            // Only dismisses the dialog; no callback runs, and onCancel is never invoked by this
            // method.
            setNegativeButton( Resources.getResources().cancel ) { _, _ -> }

        }.show()
    }

}
