package com.zenvitec.buzzad;

/** Stand-in for the BuzzAd SDK (not served by any registry): the targeting values of the user; none are set. */
public class UserProfile {
    private String customTarget1;
    private String customTarget2;
    private String customTarget3;

    public String getCustomTarget1() {
        return customTarget1;
    }

    public String getCustomTarget2() {
        return customTarget2;
    }

    public String getCustomTarget3() {
        return customTarget3;
    }
}
