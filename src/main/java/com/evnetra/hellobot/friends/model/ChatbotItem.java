package com.evnetra.hellobot.friends.model;

/**
 * Base type letting a list hold header, friend and footer items together.
 */
public class ChatbotItem {
    // 타입을 구분해서 헤더/프렌즈/푸터를 나누기 위함
}
