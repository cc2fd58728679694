/*
 * Parses a dot-separated numeric version string and orders versions segment by segment; equals
 * uses the same comparison, so versions that compare as 0 are equal.
 */
package co.vellezo.offerwall.data

/**
 * 점으로 구분된 숫자 형식의 버전을 비교한다.
 */
class Version(private val version: String) : Comparable<Version> {

    init {
        // Only digits with single dots between them pass: "1.2" is accepted, while "1..2", ".1" or
        // "1.2." throw.
        if (!version.matches(Regex("[0-9]+(\\.[0-9]+)*"))) {
            throw IllegalArgumentException("Invalid version format")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        return (other is Version) && compareTo(other) == 0
    }

    override fun compareTo(other: Version): Int {
        val thisParts = this.version.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
        val thatParts = other.version.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
        // A shorter version's missing segments count as 0, so 1.2 equals 1.2.0. Segments compare
        // as integers, so 1.10 is above 1.9.
        val length = Math.max(thisParts.size, thatParts.size)

        for (i in 0 until length) {
            val thisPart = if (i < thisParts.size)
                Integer.parseInt(thisParts[i])
            else
                0

            val thatPart = if (i < thatParts.size)
                Integer.parseInt(thatParts[i])
            else
                0

            if (thisPart < thatPart)
                return -1
            if (thisPart > thatPart)
                return 1
        }
        return 0
    }
}
