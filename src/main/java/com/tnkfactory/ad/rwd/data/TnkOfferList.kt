package com.tnkfactory.ad.rwd.data

import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.BannerItem
import com.tnkfactory.ad.rwd.PubInfo
import com.tnkfactory.ad.rwd.data.view.AdListCuration

/**
TnkOfferList 는 광고 목록 응답의 결과값 데이터를 정리한 리스트이다.


@property[cat_set] 카테고리 정보
@property[crt_set] 큐레이션 정보
@property[ad_list] 광고 목록
@property[bnr_list] 배너 정보
@property[pub_info] 매체 정보
@constructor TnkOfferList 를 생성한다.
 */
class TnkOfferList(
    val cat_set: TnkRwdFilter,
    val crt_set: ArrayList<AdListCuration>,
    val ad_list: ArrayList<AdListVo>,
    val bnr_list: ArrayList<BannerItem>,
    val pub_info: PubInfo,
)
