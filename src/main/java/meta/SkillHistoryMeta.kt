package meta

import android.util.SparseArray
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.TordaVelItem

/**
 * A response that carries the chatbots and fixed menus its skills refer to, by seq.
 */
interface SkillHistoryMeta {
    val chatbots: SparseArray<ChatbotData>?
    val fixedMenus: SparseArray<TordaVelItem>?
}
