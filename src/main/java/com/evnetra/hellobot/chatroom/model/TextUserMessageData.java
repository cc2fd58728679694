package com.evnetra.hellobot.chatroom.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

/**
 * 텍스트 메시지 내용.
 */
public class TextUserMessageData extends MessageData {
    /**
     * Shared placeholder user text message with no link; one instance is reused by every caller.
     */
    public static final @NonNull TextUserMessageData empty = new TextUserMessageData(
            Direction.User, Type.Text, 0, false, "우리의 대화는 비밀로 펑!", null);

    /**
     * 텍스트 메시지 내용
     */
    @NonNull
    private String text;

    /**
     * 클릭 시 이동할 Url 주소
     */
    @Nullable
    private String linkUrl;

    /**
     * Constructor
     * @param direction 출처
     * @param type 타입
     * @param typingSpeed 타이핑 속도
     * @param text 텍스트 메시지 내용
     * @param linkUrl 클릭 시 이동할 Url 주소
     */
    public TextUserMessageData(Direction direction, Type type, int typingSpeed, boolean isShowTyping,
                               @NonNull String text, @Nullable String linkUrl) {
        // Creation time is the current time.
        super(direction, type, typingSpeed, isShowTyping);
        this.text = text;
        this.linkUrl = linkUrl;
    }

    /**
     * Constructor
     * @param direction 출처
     * @param type 타입
     * @param ctime 메시지 생성 시간
     * @param typingSpeed 타이핑 속도
     * @param text 텍스트 메시지 내용
     * @param linkUrl 클릭 시 이동할 Url 주소
     */
    public TextUserMessageData(Direction direction, Type type, Date ctime, int typingSpeed, boolean isShowTyping,
                               @NonNull String text, @Nullable String linkUrl) {
        // Keeps a given creation time, for example for loaded history.
        super(direction, type, ctime, typingSpeed, isShowTyping);
        this.text = text;
        this.linkUrl = linkUrl;
    }

    @Nullable
    @Override
    public String getValue() {
        // getValue and getText return the same string.
        return text;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @Nullable
    public String getLinkUrl() {
        // Null when the text has no click target.
        return linkUrl;
    }
}
