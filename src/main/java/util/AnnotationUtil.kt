/*
 * Three names for the same empty set; @JvmStatic lets Java adapters call any of them statically.
 */
package util

/**
 * The empty qualifier set the app's hand-written Moshi adapters pass to Moshi.adapter(type,
 * annotations, fieldName) for a property without a JsonQualifier.
 */
object AnnotationUtil {
    @JvmStatic
    fun emptySet(): Set<Annotation> = kotlin.collections.emptySet()

    @JvmStatic
    fun emptyAnnotations(): Set<Annotation> = kotlin.collections.emptySet()

    @JvmStatic
    fun noAnnotations(): Set<Annotation> = kotlin.collections.emptySet()
}
