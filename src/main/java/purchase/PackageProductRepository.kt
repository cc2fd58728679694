package purchase

import session.AppSession
import com.evnetra.hellobot.package_product.model.PackageProduct
import com.evnetra.hellobot.package_product.model.response.PurchasePackageResponse
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.ResponseBody
import network.ChatRepository
import network.MissingSessionException
import org.json.JSONException
import org.json.JSONObject
import failure.FailHandler

class PackageProductRepository(override val failHandler: FailHandler? = null) : PackageGuideApi {

    /**
     * Without a session token this returns an errored Single and sends no request. Otherwise it
     * reads the body, takes its "data" field and decodes the "packageProducts" list on the io
     * scheduler, then delivers the result on the Android main thread.
     */
    override fun fetchPackageProducts(): Single<List<PackageProduct>> {
        val token = AppSession.token() ?: return Single.error(MissingSessionException())
        return ChatRepository.chatService
            .getPurchasePackages(token)
            .subscribeOn(Schedulers.io())
            .map { ResponseBodyToString.bodyToString(it)}
            .map { DataFieldExtractor.extractData(it)}
            .map { PackageProductListParser.parseProductList(it)}
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same token check as fetchPackageProducts, but decodes the "data" object directly
     * into one PurchasePackageResponse rather than a list.
     */
    fun purchasePackage2(packageId: Int): Single<PurchasePackageResponse> {
        val token = AppSession.token() ?: return Single.error(MissingSessionException())
        return ChatRepository.chatService
            .purchasePackage(token,packageId)
            .subscribeOn(Schedulers.io())
            .map { PurchaseResponseBodyToString.bodyToString(it) }
            .map { PurchasePackageResponseParser.parseResponse(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private object ResponseBodyToString {
        fun bodyToString(responseBody: ResponseBody): String {
            // An OkHttp body can be consumed only once, so each response is read to a string
            // exactly here.
            return responseBody.string()
        }
    }

    private object DataFieldExtractor {
        fun extractData(data: String): String {
            // If getJsonString gives null, orEmpty passes an empty string on, and JSONObject
            // rejects it, so the list parser returns an empty list.
            return MessageParser.getJsonString(data, "data").orEmpty()
        }

    }

    private object PackageProductListParser {
        fun parseProductList(str: String): List<PackageProduct> {
            // Starts empty so a malformed payload ends the stream with an empty list, not an
            // error.
            var array: List<PackageProduct> = ArrayList()
            try {
                val obj = JSONObject(str)
                array = MessageParser.getJsonModelList(PackageProduct::class.java, obj, "packageProducts")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return array
        }
    }

    private object PurchaseResponseBodyToString {
        fun bodyToString(responseBody: ResponseBody): String {
            return responseBody.string()
        }
    }

    private object PurchasePackageResponseParser {
        fun parseResponse(it: String): PurchasePackageResponse {
            // Stays null when "data" is missing or JSON null, or when any caught exception occurs.
            var response : PurchasePackageResponse? = null
            try {
                val o = JSONObject(it)
                if (!o.isNull("data")) {
                    // A blank instance is created by reflection only to call decode on it. If the
                    // safe cast of the decoded result fails, response also stays null.
                    val modelObj = PurchasePackageResponse::class.java.newInstance() as JsonModel
                    val jsonObject = o.getJSONObject("data")
                    response = modelObj.decode(jsonObject) as? PurchasePackageResponse
                }
            } catch (e: ClassCastException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
            // A null response throws here, and map turns that into an error on the returned
            // Single.
            return response!!
        }
    }
}
