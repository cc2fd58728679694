/*
 * Declares what home-related responses share: chatbot and fixed-menu lookups keyed by an int seq.
 * Either lookup may be null.
 */
package home

import android.util.SparseArray
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem

/**
 * Server data that carries the chatbots and fixed menus it refers to, by seq; the session caches
 * them (ServiceRepository.cacheHomeData).
 */
interface HomeData {
    val chatbots: SparseArray<ChatbotData>?
    val fixedMenus: SparseArray<FixedMenuItem>?
}
