/*
 * Maps action strings to skill action types; unknown or null strings give null.
 */
package com.evnetra.hellobot.home.model

enum class HomeSkillActionType(val type: String) {
  StartSkill("start_skill"),
  ShowDescription("show_description");

  companion object {
    fun getType(type: String?): HomeSkillActionType? {
      return values().find { it.type == type }
    }
  }
}
