package com.evnetra.hellobot.result_image.model

/**
 * [기능] 보관소 목록 아이템
 */
interface ResultCollectionItem
