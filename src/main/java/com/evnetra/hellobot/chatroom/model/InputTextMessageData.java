package com.evnetra.hellobot.chatroom.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 텍스트 입력 메시지 데이터
 */
public class InputTextMessageData extends MessageData {

    /**
     * 키보드 타입
     */
    @NonNull
    private KeyboardType keyboardType;
    /**
     * 접두사
     */
    @Nullable
    private String prefix;
    /**
     * 접미사
     */
    @Nullable
    private String postfix;
    /**
     * 최대 길이
     */
    private int size;

    /**
     * Constructor
     * @param direction 출처
     * @param type 타입
     * @param typingSpeed 타이핑 속도
     * @param keyboardType 키보드 타입
     * @param prefix 접두사
     * @param postfix 접미사
     * @param size 최대 길이
     */
    public InputTextMessageData(Direction direction, Type type, int typingSpeed, boolean isShowTyping, @NonNull KeyboardType keyboardType, @Nullable String prefix, @Nullable String postfix, int size) {
        // Creation time is the current time; the arguments are stored unchecked.
        super(direction, type, typingSpeed, isShowTyping);
        this.keyboardType = keyboardType;
        this.prefix = prefix;
        this.postfix = postfix;
        // Stored as given; this class does not check the length or that it is positive.
        this.size = size;
    }

    @NonNull
    public KeyboardType getKeyboardType() {
        return keyboardType;
    }

    @Nullable
    public String getPrefix() {
        // Null when no prefix is shown around the input.
        return prefix;
    }

    @Nullable
    public String getPostfix() {
        return postfix;
    }

    public int getSize() {
        return size;
    }

}
