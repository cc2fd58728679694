/*
 * Decodes server JSON through a Moshi built like the app's and checks the app's models and
 * adapters: defaults fill absent fields, missing required fields fail with a located message, and
 * the response envelope and tables keyed by seq decode into their types. The custom factories are
 * added before KotlinJsonAdapterFactory, which the builder places last, so a SparseArray or
 * ArrayList type reaches the app's adapters before the reflective one.
 */
package com.evnetra.hellobot.home.model

import android.util.SparseArray
import com.evnetra.hellobot.notiCenter.model.response.NotiCountResponse
import com.evnetra.hellobot.util.parser.moshi.MoshiArrayListJsonAdapter
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse
import com.evnetra.hellobot.util.parser.moshi.SparseArrayJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Server answers decoded through the app's Moshi adapters, as the app's Moshi is built (its factories, Kotlin last). */
@RunWith(RobolectricTestRunner::class)
class MoshiAdaptersTest {
    /**
     * Moshi asks factories in the order added, and addLast keeps the Kotlin factory behind every
     * other one.
     */
    private val moshi = Moshi.Builder()
        .add(SparseArrayJsonAdapter.factory)
        .add(MoshiArrayListJsonAdapter.factory)
        .addLast(KotlinJsonAdapterFactory())
        .build()

    @Test
    fun newSkillSectionAppliesDefaults() {
        val section = moshi.adapter(NewHomeItem.NewSkill::class.java).fromJson(
            """{"banners":[{"imageUrl":"a.png","isOpen":true,"leftTime":0,"chatbotSeq":3,"tordaVelSeq":9},{"imageUrl":"b.png","extra":1}]}"""
        )!!
        // The five JSON values fill the item in order, so isOpen true, leftTime 0, chatbotSeq 3
        // and tordaVelSeq 9 all come through.
        assertEquals(NewSkillItem("a.png", true, 0L, 3, 9), section.banners[0])
        // absent values take the model's defaults
        assertEquals(NewSkillItem("b.png", false, -1L, 0, 0), section.banners[1])

        val error = assertThrows(JsonDataException::class.java) {
            moshi.adapter(NewHomeItem.NewSkill::class.java).fromJson("""{"banners":[{"isOpen":true}]}""")
        }
        // imageUrl has no default, so a banner without it fails, and the message points into the
        // banners array.
        assertTrue(error.message!!.startsWith("Required value 'imageUrl' missing at $.banners"))
    }

    @Test
    fun homePackageDefaultsAndMissingValue() {
        val adapter = moshi.adapter(PackageAtHome::class.java)
        val pkg = adapter.fromJson("""{"seq":1,"price":900,"originalPrice":1200,"title":"Love","mainImageUrl":"m.png"}""")!!
        // Absent from the JSON, these three fields show the model's defaults.
        assertEquals(0.0f, pkg.evalAvgScore)
        assertTrue(pkg.fixedMenuSeqs.isEmpty())
        assertNull(pkg.badge)
        // Encoding and decoding again gives an equal object, so the defaults survive a round trip.
        assertEquals(pkg, adapter.fromJson(adapter.toJson(pkg)))

        val error = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"seq":1,"originalPrice":1,"title":"t","mainImageUrl":"m"}""")
        }
        // price has no default; its absence is reported at the root path "$".
        assertEquals("Required value 'price' missing at $", error.message)
    }

    @Test
    fun envelopeAndSeqKeyedTables() {
        // The generic type must be built explicitly so Moshi knows what the envelope's data holds.
        val type = Types.newParameterizedType(MoshiBaseResponse::class.java, NotiCountResponse::class.java)
        val counts = moshi.adapter<MoshiBaseResponse<NotiCountResponse>>(type)
            .fromJson("""{"data":{"notiCount":5,"unreadNotiCount":2}}""")!!
        assertEquals(NotiCountResponse(5, 2), counts.data)

        val levels: JsonAdapter<SparseArray<LevelInfo>> =
            moshi.adapter(Types.newParameterizedType(SparseArray::class.java, LevelInfo::class.java))
        // Object keys are seq numbers in strings; null values are kept as nulls.
        val table = levels.fromJson("""{"12":{"levelValue":"3","levelName":"Friend"},"15":{"levelValue":null,"levelName":null}}""")!!
        assertEquals("Friend", table[12].levelName)
        assertNull(table[15].levelValue)
        // Key 13 was never in the JSON, so it is absent from the table.
        assertFalse(table.indexOfKey(13) >= 0)
        // A key that is not a number cannot become a SparseArray key and fails the decoding.
        assertThrows(JsonDataException::class.java) { levels.fromJson("""{"first":{"levelValue":"1","levelName":"a"}}""") }
    }
}
