/*
 * Pairs each share target with its three constants. The declaration order is the ordinal and the
 * order values() returns, so buttons built from values() appear as written here, with More last.
 */
package com.evnetra.hellobot.share.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evnetra.hellobot.R

/**
 * The places a result or a captured conversation can be shared to; value is the name analytics log,
 * title the name the user reads beside its button.
 */
enum class ShareChannel(val value: String, @DrawableRes val imageResource: Int, @StringRes val title: Int) {
    KakaoTalk("kakaotalk", R.drawable.icon_share_circle_kakao, R.string.share_channel_kakao),
    Facebook("facebook", R.drawable.icon_share_circle_facebook, R.string.share_channel_facebook),
    Instagram("instagram", R.drawable.icon_share_circle_instagram, R.string.share_channel_instagram),
    Twitter("twitter", R.drawable.icon_share_circle_twitter, R.string.share_channel_twitter),
    Line("line", R.drawable.icon_share_circle_line, R.string.share_channel_line),
    More("more", R.drawable.icon_share_circle_more, R.string.share_channel_more),
}
