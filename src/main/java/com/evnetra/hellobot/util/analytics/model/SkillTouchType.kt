/*
 * Kinds of skill touch, each paired with a lowercase string value.
 */
package com.evnetra.hellobot.util.analytics.model

enum class SkillTouchType(
  val value: String
) {
  Skill("skill"), Info("info"), Chatbot("chatbot")
}
