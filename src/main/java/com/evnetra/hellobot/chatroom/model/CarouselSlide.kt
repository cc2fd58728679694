package com.evnetra.hellobot.chatroom.model

/**
 * Price fields come from CarouselSlidePrice; seq identifies the slide that buttons refer to by
 * slideSeq.
 */
interface CarouselSlide: CarouselSlidePrice {

	/**
	 * 슬라이드 시퀀스 ID
	 */
	val seq: Int

	/**
	 * 슬라이드 번호
	 */
	val index: Int

	/**
	 * 슬라이드 타입
	 */
	val type: CarouselSlideType

	/**
	 * 이미지 Url
	 */
	val imageUrl: String?

	/**
	 * 타이틀
	 */
	val title: String?

	/**
	 * 서브 타이틀
	 */
	val subText: String?

	/**
	 * 챗봇 ID
	 */
	val chatbotSeq: Int

	/**
	 * 고정메뉴 ID
	 */
	val fixedMenuSeq: Int
}
