/*
 * Maps the server's notice-flag strings to enum constants.
 */
package com.evnetra.hellobot.training.model

/**
 * Which chatbot-training notice the account has seen; type is the server's value.
 */
enum class ChatbotTrainingFlagType(val type: String) {
    None("none"),
    Tooltip("tooltip"),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive. Null or an unknown string gives null, not None.
         */
        fun getType(type: String?): ChatbotTrainingFlagType? = values().find { it.type == type }
    }
}
