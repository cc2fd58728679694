package com.evnetra.hellobot.util.custom

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's alert dialog builder (the app's dialog theme unless one is given).
 */
open class AlertDialogBuilder @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    AlertDialog.Builder(context, themeResId)
