/*
 * Holds one int that recordClick overwrites and balance reads; @Volatile makes each write visible
 * to readers on other threads.
 */
package session

/**
 * The user's offerwall reward total as the offerwall SDK last reported it, shown on the home's
 * premium offerwall banner.
 */
class RewardWallet {
    @Volatile
    private var total = 0

    fun balance(): Int = total

    /** Keeps the total rewards the offerwall reported. */
    fun recordClick(totalRewards: Int) {
        total = totalRewards
    }
}
