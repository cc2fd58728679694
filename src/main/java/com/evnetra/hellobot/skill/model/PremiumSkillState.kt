/*
 * Lists premium skill states, each pairing an uppercase value with a camelCase event string;
 * getValue finds a state by value.
 */
package com.evnetra.hellobot.skill.model

enum class PremiumSkillState(val value: String, val eventValue: String) {
   Locked("LOCKED", "locked"),
   Waiting("WAITING", "waiting"),
   InProgress("IN_PROGRESS", "inProgress"),
   Done("DONE", "done");

   companion object {
      fun getValue(value: String?): PremiumSkillState? {
         return values().firstOrNull { it.value == value }
      }
   }
}
