/*
 * Describes one heart product row for the store list. Every value is fixed at construction and
 * only read afterwards, so a changed product needs a new instance.
 */
package com.evnetra.hellobot.store.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.heart_store.model.StoreItem;

/**
 * A heart product row of the store tab: the billing product id, the hearts it gives, its price in
 * won, its title and icon, an optional discount line and whether it is marked hot.
 */
public class StoreHeart implements StoreItem {
    private final String productId;
    private final int heartNumber;
    /**
     * Stored as a float exactly as given; no rounding or currency handling happens here.
     */
    private final float price;
    private final String title;
    /**
     * The only nullable value; null means the row has no discount line.
     */
    @Nullable
    private final String discount;
    private final boolean isHot;
    @DrawableRes
    private final int iconResource;

    public StoreHeart(String productId, int heartNumber, float price, String title, @Nullable String discount,
                      boolean isHot, @DrawableRes int iconResource) {
        this.productId = productId;
        this.heartNumber = heartNumber;
        this.price = price;
        this.title = title;
        this.discount = discount;
        this.isHot = isHot;
        this.iconResource = iconResource;
    }

    public String getProductId() {
        return productId;
    }

    public int getHeartNumber() {
        return heartNumber;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    public String getDiscount() {
        return discount;
    }

    /**
     * Exposed as isHot rather than getIsHot, following the Java naming for boolean getters.
     */
    public boolean isHot() {
        return isHot;
    }

    public int getIconResource() {
        return iconResource;
    }
}
