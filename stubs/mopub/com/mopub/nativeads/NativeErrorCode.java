/* Stand-in for the MoPub SDK (not served here): initialises at once; native requests answer with a no-fill failure. */
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL,
    NETWORK_INVALID_STATE,
    NETWORK_TIMEOUT,
    UNSPECIFIED
}
