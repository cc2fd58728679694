/*
 * Each of the five calls goes straight to one MatchingRepositoryImpl built from the given
 * ServiceRepository, so results, schedulers and errors come back exactly as that repository
 * produces them.
 */
package repository

import app.matching2.MatchingRepositoryImpl
import network.ServiceRepository

/** The invitations screen's calls: start info, invitations, meet-again channels, agreement, accepting. */
class MatchingConnectRepository(networkManager: ServiceRepository) {
    private val matching = MatchingRepositoryImpl(networkManager)

    fun acceptMatching(matchingId: String) = matching.acceptMatching(matchingId)

    fun getMatchingAgree() = matching.getMatchingAgree()

    fun getMeetAgainChannels() = matching.getMeetAgainChannels()

    fun getMatchingInvitations() = matching.getMatchingInvitations()

    fun getMatchingStartInfo() = matching.getMatchingStartInfo()
}
