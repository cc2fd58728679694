/*
 * Sends a chatbot training flag type to the chat service for the cached session and emits the flag
 * the server returns as a Single. The request, body reading and parsing run on the io scheduler:
 * the body becomes a string, TrainingFlagJsonParser turns it into a ChatbotTrainingFlag, and the
 * flag's update is called with the cache before the result is delivered on the Android main
 * thread.
 */
package chatbot.training

import android.util.ArrayMap
import com.evnetra.hellobot.training.model.ChatbotTrainingFlag
import com.evnetra.hellobot.training.model.ChatbotTrainingFlagType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cache.ChatbotSessionCache
import io.reactivex.Single
import network.ChatRepository
import network.MissingSessionException
import app.common.util.MapBodyConverter
import failure.FailHandler

class ChatbotTrainingFlagRepository(
        private val cache: ChatbotSessionCache,
        override val failHandler: FailHandler)
    : TrainingFlagRepository {

    override fun updateTrainingFlag(flag: ChatbotTrainingFlagType): Single<ChatbotTrainingFlag> {
        // Without a cached session id no request is made and the Single fails at once with
        // MissingSessionException.
        val sid = cache.sessionId ?: return Single.error(MissingSessionException())

        val param = ArrayMap<String, Any>()
        param["type"] = flag.type

        return ChatRepository.chatService.setChatbotTrainingFlag(sid, MapBodyConverter.convert(param))
                .subscribeOn(Schedulers.io())
                .map(ResponseBodyStringReader::readBodyString)
                .map(TrainingFlagJsonParser::parseTrainingFlag)
                .doOnSuccess { it.update(cache) }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
