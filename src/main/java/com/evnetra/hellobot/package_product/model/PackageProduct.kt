/*
 * Builds one package from JSON. decode reads its fixed fields and parses "fixedMenus" into skills
 * through JsonParser. It then gives each skill the package title and joins the chatbot names into
 * chatbotInfo. It returns null on any JSONException or an empty skill list, so callers must treat
 * null as a rejected package. equals and hashCode use the decoded fields but leave out isExpanded.
 */
package com.evnetra.hellobot.package_product.model

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class PackageProduct: JsonModel("Package Product"), PackageItem {

    var seq: Int = 0
    lateinit var title: String
    lateinit var mainImageUrl: String
    lateinit var skills: ArrayList<PackageProductSkill>
    lateinit var chatbotInfo: String
    var isExpanded: Boolean = true
        set(value) { field = value }

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            seq = obj.getInt("packageSeq")
            title = obj.getString("title")
            mainImageUrl = obj.getString("mainImageUrl")
            // A missing or unparsable "fixedMenus" falls back to an empty list, which the next
            // line rejects.
            skills = JsonParser.parseArray(obj.optString("fixedMenus"), PackageProductSkill::class.java) ?: ArrayList()
            if (skills.isEmpty()) { return null }
            // Skills do not carry a package title in their own JSON, so it is set here after
            // parsing.
            skills.forEach { it.packageTitle = title }
            // For example, skills with chatbot names A and B give "A, B".
            chatbotInfo = skills.map { it.chatbotName }.toList().joinToString(", ")
            end()
        } catch (e: JSONException) {
            error()
            e.printStackTrace()

            return null
        }

        return this
    }

    /**
     * isExpanded is left out, so expanding or collapsing a package does not change its equality.
     * The lateinit fields throw if this is called before decode has set them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageProduct) return false

        if (seq != other.seq) return false
        if (title != other.title) return false
        if (mainImageUrl != other.mainImageUrl) return false
        if (chatbotInfo != other.chatbotInfo) return false
        if (skills != other.skills) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seq
        result = 31 * result + title.hashCode()
        result = 31 * result + mainImageUrl.hashCode()
        result = 31 * result + chatbotInfo.hashCode()
        result = 31 * result + skills.hashCode()
        return result
    }
}
