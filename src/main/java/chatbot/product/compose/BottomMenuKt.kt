/*
 * Shows a modal bottom sheet holding one tappable line of styled text. Tapping the text calls
 * onClick, and a dismiss request on the sheet calls onDismiss. The caller owns the SheetState and
 * decides whether the sheet is shown.
 */
package chatbot.product.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

/**
 * The opt-in is needed because ModalBottomSheet and SheetState are experimental Material3 APIs.
 * The suppression covers the fixed padding values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("MagicNumber")
@Composable
public fun BottomMenu(menuText: AnnotatedString, initState: SheetState, onClick: () -> Unit, onDismiss: () -> Unit) {
    // onClick does not hide the sheet here, so the caller must close it through the state or by
    // removing the composable.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier,
        sheetState = initState,
        content = {
            Column {
                // clickable comes before padding, so the padded area, including the 48dp bottom
                // space, also responds to taps.
                Text(
                    text = menuText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = { onClick() },
                        )
                        .padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp,
                            bottom = 48.dp,
                        ),
                )
            }
        }
    )
}
