package com.evnetra.hellobot.chatroom.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

/**
 * 사용자 메시지 데이터
 */
public class UserMessageData extends MessageData {
    /**
     * 메시지 텍스트
     */
    @NonNull
    private String text;

    public UserMessageData(Type type, @NonNull String text) {
        // The user's own text; typing is off and speed is 0.
        super(Direction.User, type, 0, false);
        this.text = text;
    }

    public UserMessageData(Type type, Date ctime, @NonNull String text) {
        // Same as above, but with a given creation time.
        super(Direction.User, type, ctime, 0, false);
        this.text = text;
    }

    @Nullable
    public String getValue() { return text; }

    @NonNull
    public String getText() {
        return text;
    }

}
