/*
 * Decodes fixed JSON answers through each model's decode and checks the rules the models apply.
 * Missing optional parts become null or -1, list elements that lack required values are dropped,
 * and a model that lacks its own required values decodes to null as a whole. JsonParser's typed
 * getters, its date parsing and a JsonEncoder round trip of ButtonData are checked the same way.
 * Each decode starts from a fresh model, and the result is cast back to that model's type.
 */
package com.evnetra.hellobot.util.parser

import com.evnetra.hellobot.chatroom.model.ButtonData
import com.evnetra.hellobot.heart_store.model.response.DepositHeartResponse
import com.evnetra.hellobot.home_section.model.NewSkill
import com.evnetra.hellobot.profile.model.response.ResultImagePreviewResponse
import com.evnetra.hellobot.giftSkill.model.GiftSkillStatus
import com.evnetra.hellobot.giftSkill.model.response.GiftSkillHistoriesResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hand-written org.json models decode server answers through JsonModel/BaseModel and JsonParser. */
@RunWith(RobolectricTestRunner::class)
class JsonModelDecodeTest {

    @Test
    fun heartDepositAnswerDecodesWithOptionalParts() {
        val full = JSONObject("""{"totalPurchaseCount":3,"heart":{"heart":120,"bonusHeart":30,"expireAfter7Days":5},
            "coupon":{"goodsName":"Coffee","couponCode":"C-1","willBeExpiredAt":1700000000000,"storeUrl":"http://127.0.0.1:18080/store","couponCount":1}}""")
        // The answer's "heart" object is read into inappHeartInfo, and "coupon" into coupon.
        val response = DepositHeartResponse().decode(full) as DepositHeartResponse
        assertEquals(3, response.totalPurchaseCount)
        assertEquals(120, response.inappHeartInfo!!.heart)
        assertEquals("C-1", response.coupon!!.couponCode)
        assertFalse(response.isCouponError)

        // a nested object that lacks a required value is dropped, the answer still decodes
        val partial = DepositHeartResponse().decode(JSONObject("""{"heart":{"heart":1},"isCouponError":true}""")) as DepositHeartResponse
        // totalPurchaseCount is absent and so decodes to -1, while isCouponError is still read
        // even though both nested parts are dropped.
        assertEquals(-1, partial.totalPurchaseCount)
        assertNull(partial.inappHeartInfo)
        assertNull(partial.coupon)
        assertTrue(partial.isCouponError)
    }

    @Test
    fun resultPreviewKeepsFourDecodableRelations() {
        val relation = """{"chatbotSeq":1,"tordaVelSeq":%d,"imageUrl":"u","storageCount":1,"tordaVel":{"name":"Tarot"}}"""
        // format fills tordaVelSeq with 1 to 6, giving six complete elements after the incomplete
        // first one.
        val relations = (1..6).joinToString(",") { relation.format(it) }
        val json = JSONObject("""{"storageCount":6,"menuRelations":[{"chatbotSeq":1},$relations]}""")
        val response = ResultImagePreviewResponse().decode(json) as ResultImagePreviewResponse
        // the first element lacks its required values and is skipped; six remain, four are kept
        assertEquals(listOf(1, 2, 3, 4), response.menuRelations.map { it.fixedMenuSeq })
        assertEquals("Tarot", response.menuRelations[0].fixedMenuName)
        // With no relations at all, the whole preview decodes to null.
        assertNull(ResultImagePreviewResponse().decode(JSONObject("""{"menuRelations":[]}""")))
    }

    @Test
    fun buttonRulesAndRoundTrip() {
        val promotion = """{"imageUrl":"i","productId":"heart_100","title":"100 hearts","originalPriceText":"3","priceText":"2","totalTime":60000,"endTimestamp":1700000000000}"""
        val paid = ButtonData().decode(JSONObject("""{"text":"Open","coin":3,"isShowAd":true,"tordaVelSeq":12,"promotionProduct":$promotion}""")) as ButtonData
        // a paid button never shows an ad, whatever the server says
        assertFalse(paid.isShowAd)
        assertEquals("heart_100", paid.promotion!!.productId)

        // what JsonEncoder writes decodes back to the same button
        val again = ButtonData().decode(JSONObject(JsonEncoder.encode(paid))) as ButtonData
        assertEquals(paid.text, again.text)
        assertEquals(12, again.fixedMenuSeq)
        assertEquals(60000L, again.promotion!!.totalTimeMillis)

        // Without coin the server's ad flag stays, and a promotionProduct given as a string
        // instead of an object decodes to a null promotion; a button lacking text decodes to null
        // as a whole.
        val free = ButtonData().decode(JSONObject("""{"text":"Next","isShowAd":true,"promotionProduct":"bad"}""")) as ButtonData
        assertTrue(free.isShowAd)
        assertNull(free.promotion)
        assertNull(ButtonData().decode(JSONObject("""{"coin":1}""")))
    }

    @Test
    fun newSkillBannerOpensAtLeftTime() {
        val before = System.currentTimeMillis()
        // leftTime 60000 is added to the clock at decode time, so expireTime is at least the time
        // taken before the call plus 60000; isActive is true here although isOpen is false.
        val skill = NewSkill().decode(JSONObject("""{"seq":7,"groupSeq":2,"imageUrl":"http://127.0.0.1:18080/i.png","isOpen":false,"leftTime":60000}""")) as NewSkill
        assertEquals(7, skill.seq)
        assertTrue(skill.isActive)
        assertTrue(skill.expireTime >= before + 60000)
        // groupSeq and leftTime may be missing, but without seq the decode gives null.
        assertNotNull(NewSkill().decode(JSONObject("""{"seq":8,"imageUrl":"i","isOpen":true}""")))
        assertNull(NewSkill().decode(JSONObject("""{"imageUrl":"i","isOpen":true}""")))
    }

    @Test
    fun parserValuesFollowTheAskedType() {
        val obj = JSONObject("""{"expires":5,"name":"A","tags":["a",1,"b",null],"gone":null}""")
        // The int 5 comes back as a Long when Long is asked for, and a missing key gives the
        // default -1.
        assertEquals(5L, JsonParser.getValueOr(Long::class.java, obj, "expires", 0L))
        assertEquals(-1, JsonParser.getValueOr(Integer::class.java, obj, "missing", -1))
        // Asking for Int where the value is a string gives null rather than a conversion, and a
        // JSON null gives null as well.
        assertNull(JsonParser.getValue(Int::class.java, obj, "name"))
        assertNull(JsonParser.getValue(String::class.java, obj, "gone"))
        // getList keeps only elements of the asked type, so the number 1 and the null are dropped
        // from tags.
        assertEquals(listOf("a", "b"), JsonParser.getList(String::class.java, obj, "tags"))
        // Text with milliseconds and a trailing Z parses, while free text gives null instead of
        // throwing.
        assertNotNull(JsonParser.parseDate(JSONObject("""{"at":"2024-03-01T10:00:00.000Z"}"""), "at"))
        assertNull(JsonParser.parseDate(JSONObject("""{"at":"yesterday"}"""), "at"))
    }

    @Test
    fun giftHistoryDropsUnknownStatuses() {
        val json = JSONObject("""{"totalCount":3,"nextQuery":"q2","presents":[
            {"code":"A1","status":"paymentCompleted","price":30,"willBeExpiredAt":1700000000000,"name":"Tarot"},
            {"code":"B2","status":"refunded","price":30},
            {"code":"C3","status":"expired","price":50,"updatedAt":1700000000000}]}""")
        val history = GiftSkillHistoriesResponse().decode(json) as GiftSkillHistoriesResponse
        // B2's status "refunded" is dropped as unknown, though totalCount still says 3 and
        // nextQuery is kept.
        assertEquals(listOf("A1", "C3"), history.giftSkills.map { it.code })
        assertEquals("q2", history.nextQuery)
        // Destructuring takes the two kept entries in order: the paymentCompleted one, then the
        // expired one.
        val (bought, expired) = history.giftSkills
        // Of these two, the expired entry is the one that offers re-purchase and has a fail
        // description.
        assertFalse(bought.isVisibilityRePurchaseButton)
        assertNull(bought.openGiftSkillFailDescriptionRes)
        assertEquals(GiftSkillStatus.Expired, expired.status)
        assertTrue(expired.isVisibilityRePurchaseButton)
        assertNotNull(expired.openGiftSkillFailDescriptionRes)
    }
}
