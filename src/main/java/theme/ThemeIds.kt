/*
 * Style resource ids; bottomSheetStyle matches GiftSkillFailDialog's getTheme.
 */
package theme

import com.evnetra.hellobot.R

/**
 * Styles of the base dialog fragments.
 */
object ThemeIds {
    val dialogStyle: Int = R.style.AppTheme_Dialog
    val bottomSheetStyle: Int = R.style.TransparentSheetDialog
}
