/*
 * Declares the read-only price fields shared by decoded price info and carousel slides.
 */
package com.evnetra.hellobot.chatroom.model

interface CarouselSlidePrice {
    val priceType: CarouselSlidePriceType?
    val priceValue: Int
    val discountPriceValue: Int
    val currency: String?
}
