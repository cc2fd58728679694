package coil.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.roundToInt

/**
 * A [Modifier] that draws a [Painter] into the modified composable's bounds, applying the
 * given [alignment], [contentScale], and [alpha].
 */
internal class ContentPainterModifier(
    private val painter: Painter,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
) : InspectorValueInfo(debugInspectorInfo {
    /**
     * Inspector properties mirror every constructor parameter, so tooling shows the same values
     * that equals compares.
     */
    name = "content"
    properties["painter"] = painter
    properties["alignment"] = alignment
    properties["contentScale"] = contentScale
    properties["alpha"] = alpha
    properties["colorFilter"] = colorFilter
}), LayoutModifier, DrawModifier {

    /**
     * Compute the painter's destination size using [ContentScale].
     */
    private fun computeScaledSize(size: Size): Size {
        // Nothing to scale into an empty size.
        if (size.isEmpty()) return Size.Zero

        // Use the painter's intrinsic size as the source size; without one, keep the given size.
        val srcSize = painter.intrinsicSize
        // Without an intrinsic size there is no aspect ratio to keep, so the painter fills the
        // given size.
        if (srcSize == Size.Unspecified) return size

        // Decide destination size for painter using width/height of src, if either src width or height are Infinity,
        // it means that it contains no size information, use provided size directly.
        val dstSizePx = Size(
            width = if (srcSize.width.isFinite()) srcSize.width else size.width,
            height = if (srcSize.height.isFinite()) srcSize.height else size.height
        )

        // The factor maps the source size onto the target; for example, ContentScale.Fit of
        // 400x200 into 100x100 gives 0.25.
        val scaleFactor = contentScale.computeScaleFactor(dstSizePx, size)
        // A non-finite factor, such as one from a zero source dimension, falls back to the given
        // size instead of multiplying by it.
        if (!scaleFactor.scaleX.isFinite() || !scaleFactor.scaleY.isFinite()) return size

        // With the example above, the result is 100x50.
        return scaleFactor * dstSizePx
    }

    /**
     * Return the constraints to use when determining this modifier's size.
     */
    private fun constrainSize(constraints: Constraints): Constraints {
        // Both dimensions are already fixed.
        val hasSpecifiedSize = constraints.hasFixedWidth && constraints.hasFixedHeight
        // Both dimensions are fixed, so there is nothing left to choose.
        if (hasSpecifiedSize) return constraints

        val hasBoundedConstraints = constraints.hasBoundedWidth && constraints.hasBoundedHeight
        // When both bounds are finite and one dimension is fixed, both dimensions take their
        // maximums.
        val canFillMaxBounds = hasBoundedConstraints &&
            (constraints.hasFixedWidth || constraints.hasFixedHeight)
        val intrinsicSize = painter.intrinsicSize

        // If the size is unspecified, then attempt to fill the max bounds or return this value
        if (intrinsicSize == Size.Unspecified) {
            return if (hasBoundedConstraints) {
                // Raising the minimums to the maximums forces the child to fill the bounded space.
                constraints.copy(minWidth = constraints.maxWidth, minHeight = constraints.maxHeight)
            } else {
                constraints
            }
        }

        // Scale the intrinsic size to fit inside the constraints
        val intrinsicWidth = if (canFillMaxBounds) {
            constraints.maxWidth.toFloat()
        } else if (intrinsicSize.width.isFinite()) {
            // A finite intrinsic width is clamped into [minWidth, maxWidth]. An infinite one falls
            // back to minWidth.
            constraints.coerceWidth(intrinsicSize.width)
        } else {
            constraints.minWidth.toFloat()
        }
        val intrinsicHeight = if (canFillMaxBounds) {
            constraints.maxHeight.toFloat()
        } else if (intrinsicSize.height.isFinite()) {
            constraints.coerceHeight(intrinsicSize.height)
        } else {
            constraints.minHeight.toFloat()
        }
        // For example, intrinsic 400x200 under max 100x100 is coerced to 100x100, then Fit scales
        // it to 100x50.
        val scaledSize = computeScaledSize(Size(intrinsicWidth, intrinsicHeight))

        // Only the minimums change, and constrainWidth/constrainHeight keep the rounded values
        // inside the original range.
        return constraints.copy(
            minWidth = constraints.constrainWidth(scaledSize.width.roundToInt()),
            minHeight = constraints.constrainHeight(scaledSize.height.roundToInt())
        )
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child is measured with the adjusted constraints, and this layout takes exactly the
        // child's size.
        val placeable = measurable.measure(constrainSize(constraints))
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    override fun ContentDrawScope.draw() {
        // The drawn size is recomputed from the actual draw bounds, which may differ from the
        // measured size.
        val srcSize = computeScaledSize(size)

        // Compute the offset to translate the content based on the given alignment.
        val position = alignment.align(srcSize.toIntSize(), size.toIntSize(), layoutDirection)

        // Translate the painter by the given alignment then draw it.
        translate(position.x.toFloat(), position.y.toFloat()) {
            // The painter is drawn before drawContent, so the modified content appears on top of
            // it.
            with(painter) { draw(srcSize, alpha, colorFilter) }
        }

        // Draw the rest of the content normally
        drawContent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPainterModifier) return false
        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // compareTo treats NaN as equal to NaN, which matches Float.hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, so equal modifiers hash alike.
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentPainterModifier(" +
            "painter=$painter, alignment=$alignment, " +
            "contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
    }
}
