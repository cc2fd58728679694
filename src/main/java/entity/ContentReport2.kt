package entity

/**
 * A content report as stored in the content_reports table; id is given by the database.
 */
class ContentReport2(
    val title: String,
    val imageUrl: String,
    val webviewUrl: String,
    val isDeleted: Boolean
) {
    var id: Long = 0
}
