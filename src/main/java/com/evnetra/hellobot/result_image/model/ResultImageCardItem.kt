package com.evnetra.hellobot.result_image.model

/**
 * [기능] 결과이미지 카드 목록 아이템
 */
interface ResultImageCardItem
