package com.evnetra.hellobot.share.model

import androidx.annotation.DrawableRes
import com.evnetra.hellobot.R

/**
 * The places a result or a captured conversation can be shared to; value is the name analytics log.
 */
enum class ShareChannel(val value: String, @DrawableRes val imageResource: Int) {
    KakaoTalk("kakaotalk", R.drawable.icon_share_circle_kakao),
    Facebook("facebook", R.drawable.icon_share_circle_facebook),
    Instagram("instagram", R.drawable.icon_share_circle_instagram),
    Twitter("twitter", R.drawable.icon_share_circle_twitter),
    Line("line", R.drawable.icon_share_circle_line),
    More("more", R.drawable.icon_share_circle_more),
}
