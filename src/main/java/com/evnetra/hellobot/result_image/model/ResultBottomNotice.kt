package com.evnetra.hellobot.result_image.model

/**
 * [기능] 결과 하단 공지사항 정보
 */
data class ResultBottomNotice(
    /** 제목 */
    val title: String,

    /** 공지사항 */
    val notices: ArrayList<String>
)
