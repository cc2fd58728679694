/*
 * Shows a modal bottom sheet that lists the strings in strList, one full-width tappable row each,
 * with no content behind it. The caller owns initState and so decides when the sheet first opens.
 * A tap on a row reports the row's index through onClick, stores the row's string as the
 * selection, and then flips the sheet's visibility. Because the sheet is open whenever a row can
 * be tapped, that flip closes it.
 */
package aiprofile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetStringSelection(
    strList: List<String>,
    initState: ModalBottomSheetState,
    onClick: (Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The selection starts at the first item, so strList must not be empty, or the first
    // composition throws IndexOutOfBoundsException. The remember has no keys, so the stored value
    // survives recomposition even when strList changes.
    val (selected, setSelected) = remember { mutableStateOf(strList[0]) }
    // Hides the sheet when it is visible, shows it otherwise.
    val toggle = { coroutineScope.launch { if (initState.isVisible) initState.hide() else initState.show() } }
    // The trailing content lambda is empty, so this layout renders only the sheet, and initState
    // alone decides whether the sheet shows.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The index passed to onClick is the item's position in strList, so the caller can
                // look the string up again, even when strings repeat.
                strList.forEachIndexed { i, item ->
                    val thisOnClick: () -> Unit =
                        remember(onClick, i, setSelected, item, toggle) {
                            {
                                onClick(i)
                                setSelected(item)
                                // This runs after onClick and the selection update, so the
                                // caller's handler starts before the sheet begins to hide.
                                toggle()
                            }
                        }
                    Text(
                        text = item,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable(onClick = thisOnClick)
                                .padding(horizontal = 16.dp, vertical = 18.dp),
                    )
                }
            }
        },
        sheetState = initState,
    ) {}
}
