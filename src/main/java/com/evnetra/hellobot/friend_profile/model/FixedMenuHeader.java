/*
 * Both values are fixed at construction and are read by FixedMenuHeaderViewModel, which joins them
 * into the header text.
 */
package com.evnetra.hellobot.friend_profile.model;

/**
 * Header row of a fixed-menu list: a title and how many menus follow it.
 */
public class FixedMenuHeader extends FixedMenuItem {
    private final String title;
    private final int count;

    public FixedMenuHeader(String title, int count) {
        this.title = title;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
