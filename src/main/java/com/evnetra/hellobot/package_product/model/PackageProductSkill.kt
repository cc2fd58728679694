/*
 * Adds package data to FixedMenu decoding: chatbot and storage sequence numbers, the chatbot name
 * and whether the item was already used. decode runs the parent decode first and returns null if
 * that fails. It then reads its own keys and marks the menu as in a package. packageTitle is never
 * read here; PackageProduct.decode sets it after parsing. equals and hashCode add these fields on
 * top of the parent's.
 */
package com.evnetra.hellobot.package_product.model

import android.annotation.SuppressLint
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("ParcelCreator")
class PackageProductSkill : FixedMenu() {

    var chatbotSeq: Int = 0
    var itemStorageSeq: Int = 0
    lateinit var chatbotName: String
    lateinit var packageTitle: String
    var alreadyUsed: Boolean = false

    override fun decode(obj: JSONObject): JsonModel? {
        // If the parent decode fails, the package keys are never read.
        super.decode(obj) ?: return null

        try {
            itemStorageSeq = obj.getInt("itemStorageSeq")
            chatbotSeq = obj.getInt("chatbotSeq")
            chatbotName = obj.getString("chatbotName")
            alreadyUsed = obj.getBoolean("itemStorageUsed")

            // The package flag is set only after every package key has parsed.
            isInPackage = true
            end()
        } catch (e: JSONException) {
            error()
            e.printStackTrace()

            return null
        }

        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a plain FixedMenu never equals a PackageProductSkill,
        // whichever side equals is called on.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PackageProductSkill

        if (chatbotSeq != other.chatbotSeq) return false
        if (itemStorageSeq != other.itemStorageSeq) return false
        if (chatbotName != other.chatbotName) return false
        // packageTitle is lateinit, so comparing or hashing a skill before its package has set the
        // title throws.
        if (packageTitle != other.packageTitle) return false
        if (alreadyUsed != other.alreadyUsed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + chatbotSeq
        result = 31 * result + itemStorageSeq
        result = 31 * result + chatbotName.hashCode()
        result = 31 * result + packageTitle.hashCode()
        result = 31 * result + alreadyUsed.hashCode()
        return result
    }
}
