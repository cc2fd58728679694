/*
 * Holds one content banner for the friends screen. The constructor sets every value and only
 * getters follow, so a banner does not change after it is built. It is the BannerItem subtype that
 * carries data: title, image, a chatbot seq, an optional fixed menu name, a price, a free-today
 * flag, an optional link and an optional creation time.
 */
package com.evnetra.hellobot.friends.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.utils.parser.DateParser;

import java.util.Date;

public class BannerData extends BannerItem {
    public BannerData(@NonNull String title, @NonNull String imageUrl, int chatbotSeq, @Nullable String fixedMenuName, int price, boolean isFreeToday, @Nullable String linkUrl, @Nullable Date createAt) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.chatbotSeq = chatbotSeq;
        this.fixedMenuName = fixedMenuName;
        this.price = price;
        this.isFreeToday = isFreeToday;
        this.linkUrl = linkUrl;
        this.createAt = createAt;
    }

    @NonNull
    private String title;
    @NonNull
    private String imageUrl;
    /**
     * SkillBannerItemViewModel looks this seq up in Caches when a banner without a usable link is
     * tapped.
     */
    private int chatbotSeq;
    @Nullable
    private String fixedMenuName;
    private int price;
    private boolean isFreeToday;
    @Nullable
    private String linkUrl;
    @Nullable
    private Date createAt;

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    public int getChatbotSeq() {
        return chatbotSeq;
    }

    @Nullable
    public String getFixedMenuName() {
        return fixedMenuName;
    }

    @Nullable
    public String getLinkUrl() {
        return linkUrl;
    }

    public int getPrice() {
        return price;
    }

    public boolean isFreeToday() {
        return isFreeToday;
    }

    @Nullable
    public String getCreateAtString() {
        // Never yields null: a missing creation time gives the literal text "undefined", and any
        // other time is formatted with the "yyyy-MM-dd HH:mm:ss" pattern through DateParser.
        return createAt != null ? DateParser.dateToString("yyyy-MM-dd HH:mm:ss", createAt) : "undefined";
    }
}
