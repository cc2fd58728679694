/*
 * Narrows HomeData's chatbots and fixedMenus to nullable SparseArrays, so a response may carry
 * neither.
 */
package meta

import android.util.SparseArray
import home.HomeData
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem

/**
 * A response that carries the chatbots and fixed menus its skills refer to, by seq.
 */
interface SkillHistoryMeta : HomeData {
    override val chatbots: SparseArray<ChatbotData>?
    override val fixedMenus: SparseArray<FixedMenuItem>?
}
