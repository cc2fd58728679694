package com.evnetra.hellobot.relation_reports.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 테스트 아이템 Model
 * @property seq 테스트 시퀀스
 * @property name 테스트 제목
 * @property resultName 테스트 결과 이름
 */
@JsonClass(generateAdapter = true)
data class RelationReportPlayData(
    @Json(name = "seq") var seq:Int = 0,
    @Json(name = "name") var name:String = "",
    @Json(name = "resultName") var resultName:String = ""
)
