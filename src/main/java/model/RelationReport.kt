package model

/**
 * A relation report as stored in the relation_reports table; id is given by the database.
 */
class RelationReport(
    val title: String,
    val imageUrl: String,
    val tordaVelSeq: Int,
    val tordaVelName: String,
    val playDataSeq: Int
) {
    var id: Long = 0
}
