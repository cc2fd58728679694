/*
 * Defines the items of an exhibit screen; ProductSection holds one section's header text, colors
 * and skills.
 */
package com.evnetra.hellobot.exhibition.model

sealed class ExhibitUIItem {
    data class ProductSection(
        val seq: Int,
        val shortCutTag: String?,
        val imageUrl: String?,
        val mainTitle: String?,
        val mainTitleColor : String?,
        val subTitle: String?,
        val subTitleColor : String?,
        val skillList: List<ExhibitSkillData>
    ) : ExhibitUIItem()

    /**
     * ShortCut is nested here but is not an ExhibitUIItem subtype, and selected is mutable.
     */
    data class ShortCut(
        val shortCutTag: String?,
        var selected: Boolean = false
    )
}
