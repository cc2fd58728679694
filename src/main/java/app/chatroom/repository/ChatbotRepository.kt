/*
 * Wraps chatbot-room network calls as RxJava Singles. Each method reads the cached access token,
 * builds a map body or multipart parts, sends them through the chat service (or its own
 * ServiceRepository for the relation call) and maps the response. Reader objects turn the raw
 * ResponseBody into text. For the usability checks, extractor and parser objects then pull out the
 * "data" object and its "isUsable" flag. All mapping sits before observeOn, so subscribers get
 * only the final value on the Android main thread.
 */
package app.chatroom.repository

import android.util.ArrayMap
import com.evnetra.hellobot.chatroom.model.response.RelationNextActionResponse
import com.evnetra.hellobot.util.parser.MessageParser
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse
import session.AppSession
import cache.AccountCacheStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseRepository
import network.ChatRepository
import network.MissingSessionException
import network.ServiceRepository
import io.reactivex.Single
import app.chatlog.TokenRepository
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.common.util.MapBodyConverter
import failure.FailHandler

/**
 * Tokens come from the injected AccountCacheStore, not from AppSession, which the sibling
 * repositories read directly.
 */
class ChatbotRepository(
        private val cache: AccountCacheStore,
        override val failHandler: FailHandler
) : BaseRepository {

    /**
     * Only fetchNextActionRelation uses this service; the other calls use
     * ChatRepository.chatService.
     */
    private var api = ServiceRepository(AppSession.instance, TokenRepository.instance)
    /**
     *  Check whether a block is usable.
     *
     * @param skillSeq skill sequence id of block is related with
     * @param blockSeq sequence id of block would be checked if it is usable
     */
    fun checkBlockUsable(skillSeq: Int, blockSeq: Int): Single<Boolean> {
        // Every call here first needs the cached access token; without one the returned Single
        // carries a MissingSessionException and no request is made.
        val accessToken = cache.accessToken() ?: return Single.error(MissingSessionException())

        // The order of the maps matters: the body is read as text, narrowed to its "data" JSON,
        // then read for "isUsable". For example, data holding isUsable true yields true, while a
        // body without "data" reaches the parser as an empty string, with false as its fallback.
        return ChatRepository.chatService
            .isBlockUsable(accessToken, skillSeq, blockSeq)
            .subscribeOn(Schedulers.io())
            .map(BlockBodyReader)
            .map(BlockDataExtractor)
            .map(BlockUsableParser)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     *  Check whether a skill is usable.
     */
    fun checkSkillUsable(skillSeq: Int): Single<Boolean> {
        val accessToken = cache.accessToken() ?: return Single.error(MissingSessionException())

        // Same three-step read as checkBlockUsable, using skill-specific objects that behave
        // identically to the block ones.
        return ChatRepository.chatService
                .isSkillUsable(accessToken, skillSeq)
                .subscribeOn(Schedulers.io())
                .map(SkillBodyReader)
                .map(SkillDataExtractor)
                .map(SkillUsableParser)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 나의 유형 알아보기 조회 - 다음 액션 api
     *
     * @param playDataSeq 플레이 데이터 식별자
     * @param skillSeq    스킬 식별자
     * @return RelationNextActionResponse 다음 액션을 포함한 결과 응답
     */
    fun fetchNextActionRelation(skillSeq: Int, playDataSeq: Int): Single<RelationNextActionResponse> {
        val accessToken = cache.accessToken() ?: return Single.error(MissingSessionException())

        // Both ids travel in one body converted by MapBodyConverter, not as separate request
        // parameters.
        val path = ArrayMap<String, Any>()

        path["playDataSeq"] = playDataSeq
        path["skillSeq"] = skillSeq

        val body = MapBodyConverter.convert(path)

        // This service already emits a parsed MoshiBaseResponse, so only its data is unwrapped; no
        // text reading is needed.
        return api.service
                .nextActionRelationReport(accessToken, body)
                .subscribeOn((Schedulers.io()))
                .map(RelationResultExtractor)
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendGift(chatbotSeq: Int, coin: Int, giftEmojiSeq: Int): Single<String> {
        val accessToken = cache.accessToken() ?: return Single.error(MissingSessionException())

        // The "type" value selects the message kind on the shared sendMessage endpoint, which the
        // image-cancel and fixed-menu calls also use with other types.
        val path = ArrayMap<String, Any>()
        path["chatbotSeq"] = chatbotSeq
        path["type"] = "gift"
        path["coin"] = coin
        // A seq of zero or below leaves giftEmojiSeq out entirely; for example, sendGift(7, 100,
        // 0) sends only chatbotSeq, type and coin.
        if (giftEmojiSeq > 0) {
            path["giftEmojiSeq"] = giftEmojiSeq
        }

        val body = MapBodyConverter.convert(path)

        return ChatRepository.chatService
                .sendMessage(accessToken, body)
                .subscribeOn(Schedulers.io())
                .map(GiftBodyReader)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     *
     * @param chatbotSeq 채팅중인 챗봇 seq
     * @param imgFile 전송할 이미지 파일
     * 입력이 null 인 경우, 업로드 취소(isCanceled)를 전송
     */
    fun sendImageMessage(chatbotSeq: Int, imgFile: File?): Single<String> {
        val accessToken = cache.accessToken() ?: return Single.error(MissingSessionException())

        // A file leads to a multipart upload, while null sends a plain message through sendMessage
        // that is flagged as cancelled.
        val request = if (imgFile != null) {
            val path = HashMap<String, RequestBody>()
            // Multipart text fields must be RequestBody values, so each one is encoded as
            // text/plain. isCanceled goes out as the string "false" here but as a boolean true in
            // the cancel branch.
            path["chatbotSeq"] = chatbotSeq.toString().toRequestBody("text/plain".toMediaType())
            path["type"] = "imageUpload".toRequestBody("text/plain".toMediaType())
            path["isCanceled"] = "false".toRequestBody("text/plain".toMediaType())
            val part = MultipartBody.Part
                    .createFormData("file",
                                    "image_upload.jpg",
                                    imgFile.asRequestBody("image/*".toMediaType()))
            ChatRepository.chatService
                    .sendMessageImageUpload(accessToken, path, part)
        } else {
            val path = ArrayMap<String, Any>()
            path["chatbotSeq"] =  chatbotSeq
            path["type"] =  "imageUpload"
            path["isCanceled"] = true

            val body = MapBodyConverter.convert(path)

            ChatRepository.chatService
                    .sendMessage(accessToken, body)
        }

        // Scheduling and body reading are applied once, to whichever request was chosen above.
        return request.subscribeOn(Schedulers.io())
                .map(ImageBodyReader)
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendFixedMenu(chatbotSeq: Int, fixedMenuSeq: Int, outroDiscountKey: String?): Single<String> {
        val accessToken = cache.accessToken() ?: return Single.error(MissingSessionException())

        val path = ArrayMap<String, Any>()
        path["chatbotSeq"] = chatbotSeq
        // The parameter fixedMenuSeq is sent under the key "tordaVelSeq" with type
        // "tordaVelBySeq".
        path["tordaVelSeq"] = fixedMenuSeq
        path["type"] = "tordaVelBySeq"

        // A null outroDiscountKey leaves the key out instead of sending null.
        if (outroDiscountKey != null) {
            path["outroDiscountKey"] = outroDiscountKey
        }

        val body = MapBodyConverter.convert(path)

        return ChatRepository.chatService
                .sendMessage(accessToken, body)
                .subscribeOn(Schedulers.io())
                .map(FixedMenuBodyReader)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * ResponseBody.string() buffers the whole body and closes it, so each body can be read only
     * once.
     */
    private object BlockBodyReader: (ResponseBody) -> String {
        override fun invoke(it: ResponseBody): String {
            return it.string()
        }
    }

    private object BlockDataExtractor: (String) -> String {
        override fun invoke(it: String): String {
            // orEmpty turns a missing "data" field into an empty string, so the parser never
            // receives null.
            return MessageParser.getJsonString(it, "data").orEmpty()
        }
    }

    private object BlockUsableParser: (String) -> Boolean {
        override fun invoke(it: String): Boolean {
            // Passes the boxed Boolean class and false as the fallback, then casts the helper's
            // result to Boolean.
            return MessageParser.getValueFromStringOr(
                Boolean::class.javaObjectType,
                it,
                "isUsable",
                false
            ) as Boolean
        }
    }

    private object SkillBodyReader: (ResponseBody) -> String {
        override fun invoke(it: ResponseBody): String {
            return it.string()
        }
    }

    private object SkillDataExtractor: (String) -> String {
        override fun invoke(it: String): String {
            return MessageParser.getJsonString(it, "data").orEmpty()
        }
    }

    private object SkillUsableParser: (String) -> Boolean {
        override fun invoke(it: String): Boolean {
            return MessageParser.getValueFromStringOr(
                Boolean::class.javaObjectType,
                it,
                "isUsable",
                false
            ) as Boolean
        }
    }

    /**
     * Returns the data payload of the Moshi-parsed envelope and drops the rest of the wrapper.
     */
    private object RelationResultExtractor: (MoshiBaseResponse<RelationNextActionResponse>) -> RelationNextActionResponse {
        override fun invoke(it: MoshiBaseResponse<RelationNextActionResponse>): RelationNextActionResponse {
            return it.data
        }
    }

    private object GiftBodyReader: (ResponseBody) -> String {
        override fun invoke(it: ResponseBody): String {
            return it.string()
        }
    }

    private object ImageBodyReader: (ResponseBody) -> String {
        override fun invoke(it: ResponseBody): String {
            return it.string()
        }
    }

    /**
     * GiftBodyReader, ImageBodyReader and this object only read the body to text, like
     * BlockBodyReader.
     */
    private object FixedMenuBodyReader: (ResponseBody) -> String {
        override fun invoke(it: ResponseBody): String {
            return it.string()
        }
    }
}
