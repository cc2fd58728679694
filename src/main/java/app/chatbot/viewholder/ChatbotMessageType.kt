/*
 * value differs from the enum name, so the lowercase string is what matches the type received.
 */
package app.chatbot.viewholder

/**
 * Kinds of chatbot message text; value is the type string the view holders receive.
 */
enum class ChatbotMessageType(val value: String) {
    GUIDE_TRAINING("guide_training")
}
