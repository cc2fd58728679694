/*
 * These conversions read LocalDensity, so they can only run inside a composition, and they follow
 * the current density.
 */
package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A size in dp as sp, at the current density. */
@Composable
fun Dp.toSp(): TextUnit = with(LocalDensity.current) { this@toSp.toSp() }

/** Pixels as dp, at the current density. */
@Composable
fun pxToDp(px: Number): Dp = with(LocalDensity.current) { px.toFloat().toDp() }

/**
 * The JvmName keeps this extension from clashing on the JVM with pxToDp(Number), which has the
 * same signature.
 */
@Composable
@JvmName("pxToDpOf")
fun Number.pxToDp(): Dp = pxToDp(this)
