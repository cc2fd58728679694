/*
 * Implementers supply a numeric seq and a display name, and both are read-only.
 */
package item

/**
 * An item of a list, known by its seq and shown by its name.
 */
interface ListItem {
    val seq: Int
    val name: String
}
