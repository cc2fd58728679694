/*
 * Holds the Android package names of the apps behind three share channels.
 */
package com.evnetra.hellobot.share.utils;

public class SharePackages {

    public static String KAKAO_PACKAGE = "com.kakao.talk";
    public static String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static String TWITTER_PACKAGE = "com.twitter.android";
}
