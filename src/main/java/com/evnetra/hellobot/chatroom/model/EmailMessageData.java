package com.evnetra.hellobot.chatroom.model;

import androidx.annotation.NonNull;

/**
 * 메시지 내용
 */
public class EmailMessageData extends MessageData {
    /**
     * 이메일
     */
    @NonNull
    private String email;

    /**
     * Constructor
     *
     * @param direction 출처
     * @param type 타입
     * @param typingSpeed 타이핑 속도
     * @param email 이메일
     */
    public EmailMessageData(Direction direction, Type type, int typingSpeed, boolean isShowTyping, @NonNull String email) {
        // Creation time is set to the current time by the superclass constructor.
        super(direction, type, typingSpeed, isShowTyping);
        this.email = email;
    }

    @NonNull
    public String getEmail() {
        // Never null by contract; the constructor stores the argument without checking it.
        return email;
    }
}
