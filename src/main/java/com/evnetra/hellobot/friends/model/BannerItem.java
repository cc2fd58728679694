/*
 * Empty common base of BannerData and BannerHeader, so either can be held as a BannerItem.
 */
package com.evnetra.hellobot.friends.model;

public class BannerItem {
}
