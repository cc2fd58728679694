package com.evnetra.hellobot.chatroom.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.chatroom.utils.OnTypingChangeListener;

import java.util.Date;

/**
 * 메시지 데이터 객체.
 */
public class MessageData
{
    /**
     * 메시지 데이터 출처
     */
    public enum Direction
    {
        /**
         * 사용자
         */
        User("user"),
        /**
         * 챗봇
         */
        Chatbot("chatbot");

        /**
         * Value
         */
        public final String value;

        /**
         * Constructor
         * @param value Value
         */
        Direction(String value)
        {
            // Wire string compared by getValue; must stay unique across constants.
            this.value = value;
        }

        /**
         * value 에 해당하는 Direction 반환
         * @param value value
         * @return Direction
         */
        public static Direction getValue(String value)
        {
            // Unknown or null strings yield null rather than throwing, so callers must null-check.
            if (value == null) return null;

            for (Direction t : Direction.values()) {
                if (t.value.equals(value)) {
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * 메시지 데이터 타입
     */
    public enum Type
    {
        /**
         * 광고
         */
        Ad("ad"),
        /**
         * 이메일
         */
        Email("email"),
        /**
         * 이미지
         */
        Image("image"),
        /**
         * 입력 텍스트
         */
        InputText("input text"),
        /**
         * 질문
         */
        Question("question"),
        /**
         * 빠른 답변
         */
        QuickReply("quick reply"),
        /**
         * 타로카드
         */
        Tarot("tarot"),
        /**
         * 텍스트
         */
        Text("text"),
        /**
         * 링크
         */
        Url("url");

        /**
         * Value
         */
        public final String value;

        /**
         * Constructor
         * @param value Value
         */
        Type(String value)
        {
            // Wire strings may contain spaces, for example "input text", and are compared exactly,
            // case-sensitive.
            this.value = value;
        }

        /**
         * value 에 해당하는 Type 반환
         * @param value value
         * @return Type
         */
        public static Type getValue(String value)
        {
            // Linear scan; returns null for null or unrecognized values.
            if (value == null) return null;

            for (Type t : Type.values()) {
                if (t.value.equals(value)) {
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * 챗봇 메시지의 키보드 타입
     */
    public enum KeyboardType
    {
        /**
         * 기본 키보드
         */
        Default("default"),
        /**
         * 숫자 전용 키보드
         */
        Number("number");

        /**
         * Value
         */
        public final String value;

        /**
         * Constructor
         * @param value Value
         */
        KeyboardType(String value)
        {
            this.value = value;
        }

        /**
         * value 에 해당하는 KeyboardType 반환
         * @param value value
         * @return Type
         */
        public static KeyboardType getValue(String value)
        {
            // Returns null for null or unknown input; callers pick any fallback keyboard.
            if (value == null) return null;

            for (KeyboardType t : KeyboardType.values()) {
                if (t.value.equals(value)) {
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * 메시지 생성 시간
     */
    @NonNull
    private Date ctime;
    /**
     * 데이터 출처
     */
    @NonNull
    private Direction direction;
    /**
     * 모시지 타입
     */
    @NonNull
    private Type type;

    /**
     * Typing fields start as: no typing indicator, zero skips, not typing.
     */
    private int typingSpeed = 0;
    private boolean isShowTyping = false;
    private int skipCount = 0;
    private boolean isTyping = false;

    /**
     * Constructor
     * @param direction 데이터 출처
     * @param type 메시지 타입
     * @param ctime 메시지 생성 시간
     * @param typingSpeed 타이핑 속도
     * @param isShowTyping 타이핑 표시 여부
     */
    public MessageData(@NonNull Direction direction, @NonNull Type type, @NonNull Date ctime, int typingSpeed, boolean isShowTyping)
    {
        this.direction = direction;
        this.type = type;
        this.ctime = ctime;
        this.typingSpeed = typingSpeed;
        this.isShowTyping = isShowTyping;
    }

    public MessageData(Direction direction, Type type, int typingSpeed, boolean isShowTyping)
    {
        // Stamps the current time as the creation time.
        this(direction, type, new Date(), typingSpeed, isShowTyping);
    }

    /**
     * 데이터 출처 반환
     * @return 데이터 출처
     */
    @NonNull
    public Direction getDirection()
    {
        return direction;
    }

    /**
     * 데이터 타입 반환
     * @return 데이터 타입
     */
    @NonNull
    public Type getType()
    {
        return type;
    }

    /**
     * 메시지 생성 시간 반환
     * @return 메시지 생성 시간
     */
    @NonNull
    public Date getCtime()
    {
        return ctime;
    }

    /**
     * 타이핑 속도 반환
     * @return 타이핑 속도
     */
    public int getTypingSpeed()
    {
        return typingSpeed;
    }

    /**
     * 메시지를 보여줄바 타이핑 표시여부
     * @return true: TYPING 으로 보여주어야함. false: 타입핑 필요 없음.
     */
    public boolean isShowTyping()
    {
        return isShowTyping;
    }

    /**
     * skipCount is a plain counter; this class attaches no meaning to its value.
     */
    public void resetSkipCount() { skipCount = 0; }

    public void upSkipCount() { skipCount++; }

    public int getSkipCount() { return skipCount;}

    /**
     * Updates the typing state and notifies the listener only when it actually changes.
     */
    public void setIsTyping(boolean _typing, OnTypingChangeListener listener) {

        // Typing can never be switched on for a message that does not show typing; switching off
        // is always allowed.
        if (_typing && !isShowTyping()) return;

        boolean update = isTyping != _typing;
        isTyping = _typing;

        // The listener is skipped when the state did not change, the listener is null, or typing
        // is not shown.
        if (listener != null && update && isShowTyping()) {
            listener.updateTyping(this, _typing);
        }
    }

    public boolean isTyping() {
        return isTyping;
    }

    /**
     * 텍스트 메시지 데티어일 경우 값
     * @return 텍스트 메시지
     */
    @Nullable
    public String getValue() { return null; }

}
