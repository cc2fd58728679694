/*
 * UiText holding a literal format string and its format arguments.
 */
package app.ui.text

class PlainText (
    val text: String,
    vararg val formatArgs: Any
) : UiText()
