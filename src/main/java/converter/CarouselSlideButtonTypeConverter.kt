/*
 * Converts between the enum and its stored string. A null becomes null in both directions, and
 * reading looks the string up with the enum's getValue.
 */
package converter

import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonType

/**
 * Stores a CarouselSlideButtonType as its string value; an unknown value reads back as null.
 */
object CarouselSlideButtonTypeConverter {
    /**
     * JvmStatic makes both converters callable as plain static methods from Java.
     */
    @JvmStatic
    fun fromType(type: CarouselSlideButtonType?): String? = type?.value

    @JvmStatic
    fun toType(value: String?): CarouselSlideButtonType? = CarouselSlideButtonType.getValue(value)
}
