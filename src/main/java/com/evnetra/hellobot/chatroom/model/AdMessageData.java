package com.evnetra.hellobot.chatroom.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ad message holding an image address and an optional click target.
 */
public class AdMessageData extends MessageData {
    /**
     * 광고 이미지 주소
     */
    @NonNull
    private String adUrl;
    /**
     * 클릭 시 이동할 Url 주소
     */
    @Nullable
    private String linkUrl;

    /**
     * Constructor
     *
     * @param direction 출처
     * @param type 타입
     * @param typingSpeed 타이핑 속도
     * @param adUrl 광고 이미지 주소
     * @param linkUrl 클릭 시 이동할 Url 주소
     */
    public AdMessageData(Direction direction, Type type, int typingSpeed, boolean isShowTyping, @NonNull String adUrl, @Nullable String linkUrl) {
        // Uses the constructor that stamps the current time as the creation time.
        super(direction, type, typingSpeed, isShowTyping);
        this.adUrl = adUrl;
        this.linkUrl = linkUrl;
    }

    @NonNull
    public String getAdUrl() {
        return adUrl;
    }

    @Nullable
    public String getLinkUrl() {
        // Null means the ad has no click destination.
        return linkUrl;
    }
}
