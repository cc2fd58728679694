/*
 * Sends each request as a JSON POST to the base URL joined with a path, and wraps the outcome in a
 * ResultState. The public calls only build the request body. post opens the connection, writes the
 * body and reads the status, and for a 2xx status it parses the body into a ValueObject.
 */
package com.tnkfactory.ad.rwd.api

import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.framework.vo.ValueObject
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Calls of the ad server. Each call blocks (run it off the main thread) and answers the parsed
 * response, or an error with the HTTP status (or -1 when the server could not be reached).
 */
class ServiceTask(private val baseUrl: String) {

    fun getPlacementAdList(placementId: String): ResultState<ValueObject> =
        post("placement/ad_list", JSONObject().put("placement_id", placementId))

    fun getNewsAdList(): ResultState<ValueObject> = post("offerwall/news_list", JSONObject())

    fun setFavor(appId: Long, like: Boolean): ResultState<ValueObject> =
        post("offerwall/like", JSONObject().put("app_id", appId).put("like_yn", if (like) "Y" else "N"))

    private fun post(path: String, body: JSONObject): ResultState<ValueObject> {
        var connection: HttpURLConnection? = null
        return try {
            // Trailing slashes are trimmed from the base URL, so a base ending in / still joins
            // the path with a single slash.
            connection = (URL(baseUrl.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                connectTimeout = 10_000
                readTimeout = 10_000
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
            }
            // use closes the output stream after writing, before responseCode is read.
            connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            // Any status outside 200..299 becomes an error that carries that status, and the
            // response body is not read.
            if (code !in 200..299) {
                ResultState.Error(TnkError(code, connection.responseMessage ?: "error"))
            } else {
                val text = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                ResultState.Success(ValueObject.fromJson(text))
            }
        } catch (e: Exception) {
            // Any exception, including a timeout or a JSON parse failure, becomes an error with
            // code -1, and the exception is passed along with it.
            ResultState.Error(TnkError(-1, e.message ?: e.toString(), e))
        } finally {
            // Runs on every path; connection is still null only when building the URL or opening
            // the connection threw.
            connection?.disconnect()
        }
    }
}
