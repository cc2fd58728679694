/*
 * Compose buttons built on one Material Button. PrimaryButton fixes the shape, colours, padding
 * and bold label, and both PurchaseButton overloads delegate to it. The shorter overload also
 * fixes the label to the purchase string and makes the button full width at 52dp high.
 */
package app.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorScheme
import com.evnetra.hellobot.R

/** The app's main action button: a rounded button in the primary colour. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ColorScheme.primary,
            contentColor = ColorScheme.white,
            disabledBackgroundColor = ColorScheme.neutral,
            disabledContentColor = ColorScheme.textDisabled,
        ),
        contentPadding = PaddingValues(horizontal = 32.dp, vertical = 14.dp),
    ) {
        // The font size is in sp, so the label grows with the user's font scale while the padding,
        // in dp, does not.
        Text(text = text, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}

/** The purchase button of the product sheets. */
@Composable
fun PurchaseButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = PrimaryButton(text, modifier, enabled, onClick)

/** The purchase button with the usual "purchase" label, across the sheet. */
@Composable
fun PurchaseButton(enabled: Boolean, onClick: () -> Unit) =
    PrimaryButton(
        stringResource(R.string.common_label_purchase),
        Modifier.fillMaxWidth().height(52.dp),
        enabled,
        onClick,
    )
