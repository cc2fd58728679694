/* Stand-in for the MoPub SDK (not served here): initialises at once; native requests answer with a no-fill failure. */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
