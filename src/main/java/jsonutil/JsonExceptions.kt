/*
 * Wraps Moshi's internal Util so that adapters written by hand throw the same JsonDataException
 * messages and use the same constructor marker class as generated ones. @JvmField and @JvmStatic
 * make every member a plain static to Java callers.
 */
package jsonutil

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.`internal`.Util

/**
 * The errors and the constructor marker the app's hand-written Moshi adapters use, as Moshi's
 * generated adapters get them from Moshi's internal Util.
 */
object JsonExceptions {

    /** The class of the marker parameter that ends a Kotlin constructor taking default values. */
    @JvmField
    val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = Util.DEFAULT_CONSTRUCTOR_MARKER!!

    /**
     * constructorMarkerClass and defaultConstructorMarker are two more names for
     * DEFAULT_CONSTRUCTOR_MARKER and always return that same class.
     */
    @JvmStatic
    val constructorMarkerClass: Class<*>
        get() = DEFAULT_CONSTRUCTOR_MARKER

    @JvmStatic
    val defaultConstructorMarker: Class<*>
        get() = DEFAULT_CONSTRUCTOR_MARKER

    /** "Required value 'x' missing at $.path". */
    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader)

    /** "Non-null value 'x' was null at $.path". */
    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader)
}
