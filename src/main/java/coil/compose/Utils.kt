// Its own class name: as UtilsKt it would take the place of coil-compose-base's UtilsKt, whose
// members (requestOfWithSizeResolver, ...) AsyncImage calls.
@file:JvmName("ContentPainterUtilsKt")

package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import coil.request.ImageRequest
import coil.size.Scale
import kotlin.math.roundToInt

/**
 * Coerce a float [width] to be inside the [Constraints]
 */
internal fun Constraints.coerceWidth(width: Float): Float =
    width.coerceIn(minWidth.toFloat(), maxWidth.toFloat())

/**
 * Coerce a float [height] to be inside the [Constraints]
 */
internal fun Constraints.coerceHeight(height: Float): Float =
    height.coerceIn(minHeight.toFloat(), maxHeight.toFloat())

/**
 * Constraints fixed to a zero width and height.
 */
val zeroConstraints: Constraints = Constraints.fixed(0, 0)

/** Convert a [ContentScale] to a [Scale]. */
internal fun ContentScale.toScale() = when (this) {
    // Fit and Inside keep the whole image in bounds. Every other ContentScale, including custom
    // ones, maps to FILL.
    ContentScale.Fit, ContentScale.Inside -> Scale.FIT
    else -> Scale.FILL
}

/** Convert a [Size] to an [IntSize]. */
internal fun Size.toIntSize() = IntSize(width.roundToInt(), height.roundToInt())

/** Convert an [Any] to an [ImageRequest]. */
@Composable
@ReadOnlyComposable
internal fun requestOf(model: Any?): ImageRequest {
    // An ImageRequest passes through unchanged. Any other model, including null, becomes the data
    // of a new request built with the current context.
    return if (model is ImageRequest) {
        model
    } else {
        ImageRequest.Builder(LocalContext.current)
            .data(model)
            .build()
    }
}
