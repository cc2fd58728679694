/*
 * Draws a pill-shaped Material button, since RoundedCornerShape(50) is a percentage that makes the
 * ends fully round. The background, content colour and label colour all switch together between
 * the enabled and disabled palettes of AppColors, with fixed padding and the label style from
 * AppTypography.
 */
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTypography

// Round button
@Composable
fun ButtonRound50(
    text: String,
    modifier: Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = Button(
    shape = RoundedCornerShape(50),
    onClick = { onClick() },
    modifier = modifier,
    enabled = enabled,
    colors =
        if (enabled) {
            ButtonDefaults.buttonColors(backgroundColor = AppColors.enabledBackground(), contentColor = AppColors.enabledContent())
        } else {
            ButtonDefaults.buttonColors(backgroundColor = AppColors.disabledBackground(), contentColor = AppColors.disabledContent())
        },
    contentPadding = PaddingValues(horizontal = 35.dp, vertical = 14.dp),
) {
    // The label colour is chosen again here because Text is given an explicit colour, so it must
    // follow the same enabled flag as the button's contentColor.
    val colorId = if (enabled) AppColors.enabledContent() else AppColors.disabledContent()

    Text(
        text,
        color = colorId,
        style = AppTypography.textStyle(AppTypography.label()),
    )
}
