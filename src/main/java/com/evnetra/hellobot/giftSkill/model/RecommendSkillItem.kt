/*
 * Supplies one shared DiffUtil callback for recommended skill items: ChatbotSkillSeq items match
 * by fixedMenuSeq, and any other pair matches by reference identity.
 */
package com.evnetra.hellobot.giftSkill.model

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq

/**
 * "추천" 스킬 아이템을 나타내는 인터페이스
 */
interface RecommendSkillItem {
    companion object {
        val DIFF = object : DiffUtil.ItemCallback<RecommendSkillItem>() {
            override fun areItemsTheSame(
                oldItem: RecommendSkillItem,
                newItem: RecommendSkillItem
            ): Boolean {
                return if (oldItem is ChatbotSkillSeq && newItem is ChatbotSkillSeq) {
                    oldItem.fixedMenuSeq == newItem.fixedMenuSeq
                } else {
                    // A mixed pair, or a pair that is not ChatbotSkillSeq, counts as the same item
                    // only when both are the same object.
                    oldItem === newItem
                }
            }

            // Content comparison relies on each implementation's equals.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: RecommendSkillItem,
                newItem: RecommendSkillItem
            ): Boolean = oldItem == newItem

        }
    }
}
