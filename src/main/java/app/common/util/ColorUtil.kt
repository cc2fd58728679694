package app.common.util

/**
 * Whether this is a colour Color.parseColor takes as hex: "#RRGGBB" or "#AARRGGBB".
 */
fun String.isHexColor(): Boolean = matches(Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})"))
