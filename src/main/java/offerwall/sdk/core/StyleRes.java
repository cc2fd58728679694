/*
 * Gives the offerwall screens the app's theme id without importing the app's R.
 */
package offerwall.sdk.core;

/** The themes of the offerwall SDK's screens: the app's, as resource merging makes them. */
public final class StyleRes {
    public static final int AppTheme_NoActionBar = com.evnetra.hellobot.R.style.AppTheme_NoActionBar;

    private StyleRes() {
    }
}
