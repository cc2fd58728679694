/*
 * Plain package-name strings; LINE has two, the second named as its fallback.
 */
package sharetarget

/**
 * Packages of the apps a share intent is addressed to.
 */
object ShareTargets {
    const val KAKAO_TALK_PACKAGE = "com.kakao.talk"
    const val FACEBOOK_PACKAGE = "com.facebook.katana"
    const val TWITTER_PACKAGE = "com.twitter.android"
    const val LINE_PACKAGE = "jp.naver.line.android"
    const val LINE_FALLBACK_PACKAGE = "com.linecorp.linelite"
}
