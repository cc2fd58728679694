package app.ui.clicks

import android.view.View
import gr.m_2

/**
 * Each subscription installs its own click listener, so only the latest subscriber on a view
 * receives clicks.
 */
fun View.clicks(): m_2<Unit> = ViewClickObservable(this)
