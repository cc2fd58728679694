/*
 * Aliases in the layout package that delegate straight to VerticalSpacer and HorizontalSpacer.
 */
package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.component.HorizontalSpacer
import app.ui.component.VerticalSpacer

@Composable
fun VerticalSpace(height: Dp) = VerticalSpacer(height)

@Composable
fun HorizontalSpace(width: Dp) = HorizontalSpacer(width)
