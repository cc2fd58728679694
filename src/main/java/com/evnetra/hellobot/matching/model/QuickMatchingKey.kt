/*
 * Maps JSON key strings to quick-matching constants, each tagged with a step number; Type and
 * TypeId both sit at step 1.
 */
package com.evnetra.hellobot.matching.model

enum class QuickMatchingKey(val key: String, val step: Int) {
    ChatbotSeq("chatbotSeq", 0),
    Type("type", 1),
    TypeId("typeId", 1),
    RequestMessage("requestUserMessage", 2), SelectionId("selectionId", 3),
    Coin("coin", 3),
    Options("options", 4);

    companion object {
        @JvmStatic
        fun getKey(key: String?): QuickMatchingKey? {
            // Matches key exactly and case-sensitively; null or unknown input yields null.
            return QuickMatchingKey.values().find { it.key == key }
        }
    }
}
