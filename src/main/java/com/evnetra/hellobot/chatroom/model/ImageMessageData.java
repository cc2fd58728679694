package com.evnetra.hellobot.chatroom.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

/**
 * 메시지 내용
 */
public class ImageMessageData extends MessageData {
    /**
     * Fixed label returned by getValue for every image message instead of the URL.
     */
    private static String value = "사진";

    /**
     * 이미지 url
     */
    @NonNull
    private String imageUrl;
    /**
     * 클릭 시 이동할 Url 주소
     */
    @Nullable
    private String linkUrl;
    /**
     * Width and height are stored exactly as given, with no range or zero check.
     */
    private int width;
    private int height;

    /**
     * Constructor
     *
     * @param direction 출처
     * @param type 타입
     * @param typingSpeed 타이핑 속도
     * @param imageUrl 이미지 url
     * @param linkUrl 클릭 시 이동할 Url 주소
     */
    public ImageMessageData(Direction direction, Type type, int typingSpeed, boolean isShowTyping, @NonNull String imageUrl, @Nullable String linkUrl, int width, int height) {
        // This overload uses the current time as the creation time.
        super(direction, type, typingSpeed, isShowTyping);
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.width = width;
        this.height = height;
    }

    /**
     * Constructor
     * @param direction 출처
     * @param type 타입
     * @param ctime 메시지 생성 시간
     * @param typingSpeed 타이핑 속도
     * @param imageUrl 이미지 url
     * @param linkUrl 클릭 시 이동할 Url 주소
     */
    public ImageMessageData(Direction direction, Type type, Date ctime, int typingSpeed, boolean isShowTyping, @NonNull String imageUrl, @Nullable String linkUrl, int width, int height) {
        // This overload keeps a given creation time, for example for restored history.
        super(direction, type, ctime, typingSpeed, isShowTyping);
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.width = width;
        this.height = height;
    }

    @Nullable
    @Override
    public String getValue() {
        // Always returns the fixed label, so the @Nullable on this method never applies here.
        return value;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getLinkUrl() {
        return linkUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
