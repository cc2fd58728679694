/*
 * Reward types are rebuilt from the stored publisher settings on every lookup, so each lookup sees
 * the current settings.
 */
package util

import co.vellezo.offerwall.data.RewardType
import rank.PubAppConfigStore

/**
 * The offerwall's reward types: the publisher-app settings (PubAppConfigStore) whose value is a
 * reward type's JSON.
 */
object RewardTypeManager {
    private fun rewardTypes(): List<RewardType> {
        val pref = PubAppConfigStore.preferences ?: return emptyList()
        // Settings with no value, or with JSON that fails to parse, are skipped rather than
        // reported.
        return PubAppConfigStore.getConfigs(pref).mapNotNull { config ->
            config.value?.let { runCatching { RewardType.fromJson(it) }.getOrNull() }
        }
    }

    fun findById(id: Int): RewardType? = rewardTypes().firstOrNull { it.id == id }

    /** The reward type of the highest priority, the one named where an ad names none. */
    fun defaultType(): RewardType? = rewardTypes().maxByOrNull { it.priority }
}
