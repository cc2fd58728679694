package com.evnetra.hellobot.chatroom.model;

import androidx.annotation.NonNull;

/**
 * 링크 메시지 내용
 */
public class UrlMessageData extends MessageData {
    /**
     * Url 주소
     */
    @NonNull
    private String url;

    /**
     * Constructor
     * @param direction 출처
     * @param type 타입
     * @param typingSpeed 타이핑 속도
     * @param url Url 주소
     */
    public UrlMessageData(Direction direction, Type type, int typingSpeed, boolean isShowTyping, @NonNull String url) {
        // Creation time is the current time; the URL is stored unchecked.
        super(direction, type, typingSpeed, isShowTyping);
        this.url = url;
    }

    @NonNull
    public String getUrl() {
        // getValue stays null for URL messages.
        return url;
    }
}
