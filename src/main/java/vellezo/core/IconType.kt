/*
 * Its two constants carry no data beyond their names.
 */
package vellezo.core

/** How the offerwall's action bar shows its help button: as an icon, or as the text "이용문의". */
enum class IconType {
    Icon,
    Text
}
