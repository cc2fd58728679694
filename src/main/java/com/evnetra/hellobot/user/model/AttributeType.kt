/*
 * Names the birth, gender and character attributes by string keys; getValue returns the constant
 * whose key matches exactly, else null.
 */
package com.evnetra.hellobot.user.model

enum class AttributeType(val value: String) {
    BirthYear("birthYear"), BirthMonth("birthMonth"), BirthDay("birthDay"), Gender("gender"), Character("character");

    companion object {
        fun getValue(value: String?): AttributeType? {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }

            return null
        }
    }
}
