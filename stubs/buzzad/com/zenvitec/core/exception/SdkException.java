package com.zenvitec.core.exception;

/** Stand-in for the BuzzAd SDK (not served by any registry): a mediation network that cannot be set up. */
public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
