package request

import app.common.util.MapBodyConverter
import okhttp3.RequestBody

/** The map as a JSON request body. */
fun Map<String, *>.asRequestBody(): RequestBody = MapBodyConverter.convert(this)
