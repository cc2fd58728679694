/*
 * Draws a single-line top bar: a back icon and a title in a fixed-height row, followed by a
 * divider, all on the theme background. The caller's modifier applies only to the outer column,
 * and tapping back only invokes onBackClick, which does nothing by default.
 */
package app.common.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnetra.hellobot.R
import app.ui.component.Divider
import app.ui.dimens.Dimens
import app.ui.theme.ColorScheme
import app.ui.theme.TextStyles

@Composable
fun ActionToolbar(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {}
) {
    // Background comes after the size modifiers, so it covers the full width and the wrapped
    // height of the row plus the divider.
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight().background(ColorScheme.background)) {
        Row(
            modifier = Modifier.height(Dimens.toolbarHeight).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is a square whose side equals the toolbar height. Padding follows
            // clickable, so the whole square takes taps while the glyph is inset by 16dp.
            Icon(
                painter = painterResource(id = R.drawable.btn_back),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.toolbarHeight)
                    .clickable { onBackClick() }
                    .padding(16.dp),
                tint = ColorScheme.text
            )

            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = ColorScheme.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.titleLarge
            )
        }

        Divider(modifier = Modifier.background(ColorScheme.divider))
    }
}
