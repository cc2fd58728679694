package app.common.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** The fragment manager of the activity behind this context, if it has one. */
fun Context.findFragmentManager(): FragmentManager? = (getActivity() as? FragmentActivity)?.supportFragmentManager
