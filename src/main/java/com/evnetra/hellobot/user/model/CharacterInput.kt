/*
 * Extends a CharacterItem with a nullable value, which starts as null when built from an existing
 * item. equals and hashCode add that value to the parent's comparison, so inputs that differ only
 * in value are unequal.
 */
package com.evnetra.hellobot.user.model

class CharacterInput(
    seq: Int,
    text: String,
    var value: String?
) : CharacterItem(seq, text) {

    constructor(item: CharacterItem) : this(item.seq, item.text, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharacterInput) return false
        if (!super.equals(other)) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
