/*
 * Holds one row of a list: a title string resource, an icon resource and a Type saying which kind
 * of row it is.
 */
package com.evnetra.hellobot.more.model;

public class MoreData {

    private int titleResource;
    private Type type;
    private int iconResId;

    /**
     * Sets only the type, so the title and icon resource ids stay at 0.
     */
    public MoreData(Type type) {
        this.type = type;
    }

    public MoreData(int titleResource, Type type, int iconResId) {
        this.titleResource = titleResource;
        this.type = type;
        this.iconResId = iconResId;
    }

    public int getTitleResource() {
        return titleResource;
    }

    public void setTitleResource(int titleResource) {
        this.titleResource = titleResource;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * There is no setter for the icon, so it is fixed once the object is built.
     */
    public int getIconResId() {
        return iconResId;
    }

    /**
     * Each constant names one kind of row a list can show.
     */
    public enum Type {
        Before,
        After,
        Story,
        FreeChargeItem,
        FreeChargeButton,
        Coupon,
        NoAd,
        Review,
        SendMail,
        Notice,
        Faq,
        Push,
        Lock,
        Our,
        TarotNumber,
        ApplicationInformation,
        Separator,
    }

}
