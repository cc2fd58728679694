/*
 * Wraps a typed DataResponse payload found under the JSON "data" key.
 */
package com.evnetra.hellobot.matchingchat.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseResponse<T: DataResponse>(val data: T)
