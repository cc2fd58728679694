/*
 * Empty ChatbotItem subtype with no fields or behaviour of its own.
 */
package com.evnetra.hellobot.friends.model;

public class ChatbotFooter extends ChatbotItem {
}
