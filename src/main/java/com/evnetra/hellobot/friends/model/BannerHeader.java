/*
 * Empty BannerItem subtype; only its class sets it apart from BannerData.
 */
package com.evnetra.hellobot.friends.model;

public class BannerHeader extends BannerItem {
}
