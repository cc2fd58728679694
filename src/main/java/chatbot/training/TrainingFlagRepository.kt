/*
 * Implementers post the given flag type and emit the server's ChatbotTrainingFlag, and they expose
 * the handler that goes with it for failures.
 */
package chatbot.training

import com.evnetra.hellobot.training.model.ChatbotTrainingFlag
import com.evnetra.hellobot.training.model.ChatbotTrainingFlagType
import failure.FailHandler
import io.reactivex.Single

/**
 * Sets a chatbot training notice flag on the server (POST v1/chatbot-training/notice-flag).
 */
interface TrainingFlagRepository {
    val failHandler: FailHandler

    fun updateTrainingFlag(flag: ChatbotTrainingFlagType): Single<ChatbotTrainingFlag>
}
