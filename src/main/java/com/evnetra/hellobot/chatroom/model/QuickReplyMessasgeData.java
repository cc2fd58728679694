/*
 * Chat message carrying only a list of quick-reply buttons; it keeps the base getValue, so its
 * value is null.
 */
package com.evnetra.hellobot.chatroom.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 빠른 답장 메시지 데이터
 */
public class QuickReplyMessasgeData extends MessageData {
    /**
     * 답변 리스트
     */
    @NonNull
    private ArrayList<ButtonData> replies;

    public QuickReplyMessasgeData(Direction direction, Type type, int typingSpeed, boolean isShowTyping, @NonNull ArrayList<ButtonData> replies) {
        super(direction, type, typingSpeed, isShowTyping);
        // Keeps the caller's list, not a copy.
        this.replies = replies;
    }

    @NonNull
    public ArrayList<ButtonData> getReplies() {
        return replies;
    }
}
