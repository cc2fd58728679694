/*
 * Lets callers tell an empty ad result apart from a failed request.
 */
package com.zenvitec.buzzad;

/** Why an ad request failed: no ad to show, or the request itself failed. */
public enum BuzzAdError {
    NOFILL,
    NETWORK_ERROR
}
