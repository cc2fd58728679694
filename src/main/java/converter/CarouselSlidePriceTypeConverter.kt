/*
 * Converts between the price type and its string value, and null maps to null in both directions.
 */
package converter

import com.evnetra.hellobot.chatroom.model.CarouselSlidePriceType

/**
 * Stores a CarouselSlidePriceType as its string value; an unknown value reads back as null.
 */
object CarouselSlidePriceTypeConverter {
    /**
     * JvmStatic exposes these converters as static methods to Java callers.
     */
    @JvmStatic
    fun fromType(type: CarouselSlidePriceType?): String? = type?.value

    @JvmStatic
    fun toType(value: String?): CarouselSlidePriceType? = CarouselSlidePriceType.getValue(value)
}
