/*
 * UiText holding a string resource id and its format arguments.
 */
package app.ui.text

import androidx.annotation.StringRes

class ResourceText(
    @StringRes val resId: Int,
    vararg val formatArgs: Any
) : UiText()
