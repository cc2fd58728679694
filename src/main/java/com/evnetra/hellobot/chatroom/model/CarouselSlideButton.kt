package com.evnetra.hellobot.chatroom.model

/**
 * Buttons point back to their slide through slideSeq; which of blockSeq, linkUrl or fixedMenuSeq
 * matters depends on type.
 */
interface CarouselSlideButton {

	/**
	 * 버튼 번호
	 */
	val index: Int

	/**
	 * 슬라이드 시퀀스 ID
	 */
	val slideSeq: Int

	/**
	 * 버튼 타입  skill: 고정메뉴,  block: 메시지 블록,  외부 URL
	 */
	val type: CarouselSlideButtonType

	/**
	 * URL 외부 링크 Url
	 */
	val linkUrl: String?

	/**
	 * 버튼 이름
	 */
	val title: String

	/**
	 * 메시지 블록 ID
	 */
	val blockSeq: Int

	/**
	 * 챗봇 ID
	 */
	val chatbotSeq: Int

	/**
	 * 고정메뉴 ID
	 */
	val fixedMenuSeq: Int

}
