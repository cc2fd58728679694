/*
 * A single callback with no arguments and no result.
 */
package vellezo.core

/**
 * Waits for the host's login that OfferwallListener.requestLogin asked for (OfferwallSdk.setRewardListener);
 * onResult runs once the user is logged in.
 */
interface RewardListener {
    fun onResult()
}
