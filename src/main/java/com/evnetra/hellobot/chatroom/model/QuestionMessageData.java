/*
 * Chat message holding a question and its answer buttons, built either with the current time or
 * with a given creation time.
 */
package com.evnetra.hellobot.chatroom.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;

/**
 * 질문 메시지 데이터
 */
public class QuestionMessageData extends MessageData {
    /**
     * 질문 제목
     */
    @NonNull
    private String question;
    /**
     * 답변 리스트
     */
    @NonNull
    private ArrayList<ButtonData> answers;

    public QuestionMessageData(Direction direction, Type type, int typingSpeed, boolean isShowTyping, @NonNull String question, @NonNull ArrayList<ButtonData> answers) {
        super(direction, type, typingSpeed, isShowTyping);
        this.question = question;
        this.answers = answers;
    }

    public QuestionMessageData(Direction direction, Type type, Date ctime, int typingSpeed, boolean isShowTyping, @NonNull String question, @NonNull ArrayList<ButtonData> answers) {
        super(direction, type, ctime, typingSpeed, isShowTyping);
        this.question = question;
        this.answers = answers;
    }

    /**
     * Overrides the base getValue, which returns null, so the question text serves as this
     * message's value.
     */
    @Nullable
    public String getValue() { return question; }

    @NonNull
    public String getQuestion() {
        return question;
    }

    @NonNull
    public ArrayList<ButtonData> getAnswers() {
        // Returns the stored list itself, the same one passed to the constructor, so changes by a
        // caller are seen by this message.
        return answers;
    }
}
