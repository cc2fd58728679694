/*
 * Null-safe Cursor readers: each returns null or the given default when the column is SQL NULL or
 * the read throws, printing the exception.
 */
@file:JvmName("SQLiteAdDataSourceKt")

package co.vellezo.offerwall.data.source.local

import android.database.Cursor

fun Cursor.optString(columnIndex: Int): String? = try {
    if (!isNull(columnIndex)) getString(columnIndex) else null
} catch (e : Exception) {
    e.printStackTrace()
    null
}

fun Cursor.optInt(columnIndex: Int, defaultValue: Int): Int = try {
    if (!isNull(columnIndex)) getInt(columnIndex) else defaultValue
} catch (e : Exception) {
    e.printStackTrace()
    defaultValue
}

/**
 * A value the cursor cannot read as a float also yields defaultValue.
 */
fun Cursor.optFloat(columnIndex: Int, defaultValue: Float): Float = try {
    if (!isNull(columnIndex)) getFloat(columnIndex) else defaultValue
} catch (e : Exception) {
    e.printStackTrace()
    defaultValue
}
