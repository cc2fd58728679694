/*
 * onResponse passes to onSuccess(call, response), which reads the body as a string and routes it,
 * while a network failure reaches onResponseBody with null. Null bodies become empty strings
 * before onSuccess(String) or onFailure(String), so those two never see null.
 */
package network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback of the chat endpoints: a 2xx answer's body goes to onResetDone and then onSuccess, an
 * error answer's body (or nothing, when the call failed) to onResponseBody and then onFailure.
 */
abstract class ChatCallback : Callback<ResponseBody> {

    open fun onSuccess(result: String) {}

    open fun onFailure(result: String) {}

    /**
     * An override of onResetDone or onResponseBody that does not call super stops onSuccess or
     * onFailure from running.
     */
    open fun onResetDone(signResponse: String?) {
        onSuccess(signResponse ?: "")
    }

    open fun onResponseBody(httpResponseString: String?) {
        onFailure(httpResponseString ?: "")
    }

    open fun onSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            onResetDone(response.body()?.string())
        } else {
            onResponseBody(response.errorBody()?.string())
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        onSuccess(call, response)
    }

    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
        onResponseBody(null)
    }
}
