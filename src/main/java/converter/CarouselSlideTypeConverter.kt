/*
 * Converts between the slide type and its string value, and null passes through as null.
 */
package converter

import com.evnetra.hellobot.chatroom.model.CarouselSlideType

/**
 * Stores a CarouselSlideType as its string value; an unknown value reads back as null.
 */
object CarouselSlideTypeConverter {
    /**
     * JvmStatic lets Java call these converters as static methods.
     */
    @JvmStatic
    fun fromType(type: CarouselSlideType?): String? = type?.value

    @JvmStatic
    fun toType(value: String?): CarouselSlideType? = CarouselSlideType.getValue(value)
}
