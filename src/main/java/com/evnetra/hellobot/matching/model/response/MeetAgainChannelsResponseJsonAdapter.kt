/*
 * Converts MeetAgainChannelsResponse to and from a JSON object with a myInfo key and a channels
 * array, handing each value to an adapter looked up from the Moshi instance. myInfo is optional
 * and channels is required, so only channels is checked after the object ends.
 */
package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.evnetra.hellobot.matching.model.MatchingChannelInfo
import com.evnetra.hellobot.matching.model.MatchingUserInfo

internal class MeetAgainChannelsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MeetAgainChannelsResponse>() {

    private val options = JsonReader.Options.of("myInfo", "channels")

    /**
     * Declared nullable so that a JSON null or an absent myInfo becomes null without an error.
     */
    private val nullableMatchingUserInfoAdapter: JsonAdapter<MatchingUserInfo?> =
        moshi.adapter(MatchingUserInfo::class.java, emptySet(), "myInfo")

    private val arrayListOfMatchingChannelInfoAdapter: JsonAdapter<ArrayList<MatchingChannelInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java, MatchingChannelInfo::class.java
            ), emptySet(), "channels"
        )

    override fun toString(): String = "GeneratedJsonAdapter(MeetAgainChannelsResponse)"

    override fun fromJson(reader: JsonReader): MeetAgainChannelsResponse {
        var myInfo: MatchingUserInfo? = null
        var channels: ArrayList<MatchingChannelInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> myInfo = nullableMatchingUserInfoAdapter.fromJson(reader)
                // Unlike myInfo, a JSON null here throws unexpectedNull straight away.
                1 -> channels = arrayListOfMatchingChannelInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "channels", "channels", reader
                        )
                -1 -> {
                    // Keys other than myInfo and channels are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A channels key that was never seen throws missingProperty; an empty array is accepted
        // and gives an empty list.
        return MeetAgainChannelsResponse(
            myInfo = myInfo,
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    /**
     * Throws on a null response; myInfo is written even when it is null, leaving that case to the
     * nested adapter.
     */
    override fun toJson(writer: JsonWriter, MeetAgainChannelsResponse: MeetAgainChannelsResponse?) {
        if (MeetAgainChannelsResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("myInfo")
        nullableMatchingUserInfoAdapter.toJson(writer, MeetAgainChannelsResponse.myInfo)
        writer.name("channels")
        arrayListOfMatchingChannelInfoAdapter.toJson(writer, MeetAgainChannelsResponse.channels)
        writer.endObject()
    }
}
