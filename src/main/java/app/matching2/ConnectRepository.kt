/*
 * A narrow front for three matching calls, each passed straight to a MatchingRepositoryImpl built
 * from the given ServiceRepository, with no caching or checks added.
 */
package app.matching2

import network.ServiceRepository

/** The meet-again and privacy-agreement calls of the matching dialogs. */
class ConnectRepository(networkManager: ServiceRepository) {
    private val matching = MatchingRepositoryImpl(networkManager)

    /** Asks to meet the channel's partner again, paying price hearts. */
    fun startMatching(channelId: String, price: Int) = matching.startMatchingAgain2(channelId, price)

    fun getMatchingAgainDetail(channelId: String) = matching.getMatchingAgainDetail(channelId)

    fun updateMatchingAgree(agree: Boolean) = matching.updateMatchingAgree2(agree)
}
