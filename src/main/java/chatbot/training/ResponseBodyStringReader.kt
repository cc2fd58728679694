/*
 * Reads a whole OkHttp response body into one string for use as a map step.
 */
package chatbot.training

import java.io.IOException
import okhttp3.ResponseBody

object ResponseBodyStringReader {
    @Throws(IOException::class)
    fun readBodyString(body: ResponseBody): String {
        return body.string()
    }
}
