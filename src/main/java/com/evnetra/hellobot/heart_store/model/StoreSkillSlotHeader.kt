/*
 * A stateless store item used as a header, where any two instances compare equal and hash alike.
 */
package com.evnetra.hellobot.heart_store.model

class StoreSkillSlotHeader : StoreItem {
    override fun equals(other: Any?): Boolean {
        // Exact class comparison is used, so null or any other item type compares unequal.
        return this === other || StoreSkillSlotHeader::class.java == other?.javaClass
    }

    override fun hashCode(): Int {
        // A hash taken from the class keeps equal instances hashing alike, consistent with equals.
        return StoreSkillSlotHeader::class.java.hashCode()
    }
}
