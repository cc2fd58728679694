package app.resources

/**
 * Ids of views that library layouts create.
 */
object ViewIds {
    /** The sheet of a BottomSheetDialog. */
    val bottomSheet: Int = com.google.android.material.R.id.design_bottom_sheet
}
