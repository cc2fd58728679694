package com.zenvitec.core.exception;

/** Stand-in for the BuzzAd SDK (not served by any registry): a campaign that cannot be shown. */
public class CampaignException extends Exception {
    public CampaignException(String message) {
        super(message);
    }
}
