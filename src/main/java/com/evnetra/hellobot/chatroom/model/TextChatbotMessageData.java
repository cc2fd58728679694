package com.evnetra.hellobot.chatroom.model;

import androidx.annotation.NonNull;

/**
 * 입력 텍스트 메시지의 내용.
 */
public class TextChatbotMessageData extends MessageData {
    /**
     * 키보드 입력 타입
     */
    @NonNull
    private KeyboardType keyboardType;

    /**
     * Constructor
     * @param direction 출처
     * @param type 타입
     * @param typingSpeed 타이핑 속도
     * @param isShowTyping 타이핑 표시여부
     * @param keyboardType 키보드 입력 타입
     */
    public TextChatbotMessageData(Direction direction, Type type, int typingSpeed, boolean isShowTyping, @NonNull KeyboardType keyboardType) {
        // Creation time is the current time; getValue stays null for this type.
        super(direction, type, typingSpeed, isShowTyping);
        this.keyboardType = keyboardType;
    }

    @NonNull
    public KeyboardType getKeyboardType() {
        // Never null by contract; the constructor does not check it.
        return keyboardType;
    }
}
