/*
 * Loads and deletes the signed-in account's reports through the shared chat service. Each call
 * first takes the token from the account cache and, when none is cached, fails with
 * MissingSessionException without sending any request.
 */
package report.data

import com.evnetra.hellobot.report.model.response.ReportsResponse
import com.evnetra.hellobot.util.parser.JsonModel
import cache.AccountCacheStore
import network.ChatRepository
import network.MissingSessionException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import failure.FailHandler

class ReportRepository(private val cache: AccountCacheStore,
                       override val failHandler: FailHandler,
): ReportDataSource {

    override fun getReports(index: Int): Single<ReportsResponse> {
        val token = cache.getToken() ?: return Single.error(MissingSessionException())
        // The body is read as a string and parsed on the IO scheduler, and only the result
        // switches to the main thread.
        return ChatRepository.chatService.getReports(token, index)
            .subscribeOn(Schedulers.io())
            .map { it.string() }
            .map { response ->
                var reponseObj: ReportsResponse? = null
                // Any caught parse failure, or a null "data", leaves reponseObj null, so the !!
                // throws and the Single ends in an error instead of emitting.
                try {
                    val json = JSONObject(response)
                    if (!json.isNull("data")) {
                        // The model is created reflectively and filled by decode, and the safe
                        // cast yields null if decode returns another type.
                        val dataObject = json.getJSONObject("data").let {
                            val model: JsonModel =
                                ReportsResponse::class.java.newInstance() as JsonModel
                            model.decode(it)
                        } as? ReportsResponse
                        reponseObj = dataObject
                    }
                } catch(e: ClassCastException){
                    e.printStackTrace()
                }catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                }
                reponseObj!!
            }.observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteReport2(id:Int):Completable{
        val token = cache.getToken() ?: return Completable.error(MissingSessionException())

        // Unlike getReports, there is no observeOn here, so completion is not moved to the main
        // thread.
        return ChatRepository.chatService.deleteReport(token,id).subscribeOn(Schedulers.io())
    }
}
