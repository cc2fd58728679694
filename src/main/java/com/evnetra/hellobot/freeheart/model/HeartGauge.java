/*
 * Holds eight values, seven int counters and one chargeable flag, in a mutable holder. The single
 * constructor sets every field, and each field has a getter and setter with no checks, so negative
 * or inconsistent values pass through unchanged.
 */
package com.evnetra.hellobot.freeheart.model;

/**
 * Model: heart gauge metadata
 */
public class HeartGauge {

    private int preGauge;

    private int postGauge;

    private int currentGauge;

    private int obtainedGauge;

    private int obtainedHeart;

    private int totalAdsHeart;

    private int balance;

    /**
     * The false initializer is always replaced, because the only constructor assigns this field;
     * the isChargeable/setChargeable pair gives a JavaBeans boolean property named "chargeable".
     */
    private boolean isChargeable = false;


    /**
     * Arguments are taken in field order and all but the last are int, so swapping two int
     * arguments compiles without complaint and silently mixes up the values.
     */
    public HeartGauge(int preGauge,
                      int postGauge,
                      int currentGauge,
                      int obtainedGauge,
                      int obtainedHeart,
                      int totalAdsHeart,
                      int balance,
                      boolean isChargeable) {
        this.preGauge = preGauge;
        this.postGauge = postGauge;
        this.currentGauge = currentGauge;
        this.obtainedGauge = obtainedGauge;
        this.obtainedHeart = obtainedHeart;
        this.totalAdsHeart = totalAdsHeart;
        this.balance = balance;
        this.isChargeable = isChargeable;
    }

    public int getPreGauge() {
        return preGauge;
    }

    public void setPreGauge(int preGauge) {
        this.preGauge = preGauge;
    }

    public int getPostGauge() {
        return postGauge;
    }

    public void setPostGauge(int postGauge) {
        this.postGauge = postGauge;
    }

    public int getCurrentGauge() {
        return currentGauge;
    }

    public void setCurrentGauge(int currentGauge) {
        this.currentGauge = currentGauge;
    }

    public int getObtainedGauge() {
        return obtainedGauge;
    }

    public void setObtainedGauge(int obtainedGauge) {
        this.obtainedGauge = obtainedGauge;
    }

    public int getObtainedHeart() {
        return obtainedHeart;
    }

    public void setObtainedHeart(int obtainedHeart) {
        this.obtainedHeart = obtainedHeart;
    }

    public int getTotalAdsHeart() {
        return totalAdsHeart;
    }

    public void setTotalAdsHeart(int totalAdsHeart) {
        this.totalAdsHeart = totalAdsHeart;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public boolean isChargeable() {
        return isChargeable;
    }

    public void setChargeable(boolean chargeable) {
        isChargeable = chargeable;
    }
}
