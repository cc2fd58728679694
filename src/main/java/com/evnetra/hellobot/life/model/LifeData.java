/*
 * Immutable value for one life list entry: all five fields are final and are set only by the
 * constructor, which takes the strings as given, nulls included.
 */
package com.evnetra.hellobot.life.model;

/**
 * One entry of the life (goods) list: a title and subtitle with an image, opening a link.
 */
public class LifeData {
    private final int seq;
    private final String title;
    private final String subtitle;
    private final String imageUrl;
    private final String linkUrl;

    public LifeData(int seq, String title, String subtitle, String imageUrl, String linkUrl) {
        this.seq = seq;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }
}
