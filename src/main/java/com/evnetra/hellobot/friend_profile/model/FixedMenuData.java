/*
 * Built either from its constructor or from a Parcel, it holds a menu's picture, name, price,
 * message, dates and flags. writeToParcel and the Parcel constructor must handle the fields in the
 * same order. FixedMenuItemViewModel copies the getters' values into observable fields for
 * display.
 */
package com.evnetra.hellobot.friend_profile.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

/**
 * A menu entry shown in a chatbot profile, carried between screens as a Parcelable and also marked
 * Serializable.
 */
public class FixedMenuData extends FixedMenuItem implements Parcelable, Serializable {

    @NonNull private String imageUrl;
    @NonNull private String name;

    /**
     * isNew is the stored flag, and newStart matters only to isNew(Date).
     */
    private boolean isNew;
    @Nullable private Date newStart;

    /**
     * The profile row shows its free label for a price of zero or less.
     */
    private int price;
    private boolean isFreeToday;

    @Nullable private Date openDate;
    @Nullable private String extraMessage;

    private boolean isBlockNext;

    public FixedMenuData(@NonNull String imageUrl, @NonNull String name, boolean isNew, @Nullable Date newStart,
                         int price, boolean isFreeToday, @Nullable Date openDate, @Nullable String extraMessage, boolean isBlockNext) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.isNew = isNew;
        this.newStart = newStart;
        this.price = price;
        this.isFreeToday = isFreeToday;
        this.openDate = openDate;
        this.extraMessage = extraMessage;
        this.isBlockNext = isBlockNext;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    public int getPrice() {
        return price;
    }

    public boolean isFreeToday() {
        return isFreeToday;
    }

    public boolean isBlockNext() {
        return isBlockNext;
    }

    @Nullable
    public Date getOpenDate() {
        return openDate;
    }

    @Nullable
    public String getExtraMessage() {
        return extraMessage;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * With no reference time this falls back to the stored flag. Otherwise the entry counts as new
     * only when it is flagged and newStart is strictly later than the given time. A missing
     * newStart therefore never counts as new.
     */
    public boolean isNew(@Nullable Date time) {
        // For example, with the flag set and newStart at 10:00, a time of 09:00 gives true, while
        // 10:00 or later gives false.
        if (time == null) return isNew;

        return isNew && newStart != null && newStart.getTime() > time.getTime();
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. newStart and openDate
     * are parcelled last and may come back null when they were null.
     */
    protected FixedMenuData(Parcel in) {
        imageUrl = in.readString();
        name = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false, and any non-zero byte
        // reads as true.
        isNew = in.readByte() != 0;
        price = in.readInt();
        isFreeToday = in.readByte() != 0;
        isBlockNext = in.readByte() != 0;
        extraMessage = in.readString();
        // The casts assume the serialized values are Dates, as writeToParcel writes them.
        newStart = (Date) in.readSerializable();
        openDate = (Date) in.readSerializable();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read at the same point in the Parcel constructor,
        // or every field after it is read out of place.
        dest.writeString(imageUrl);
        dest.writeString(name);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeInt(price);
        dest.writeByte((byte) (isFreeToday ? 1 : 0));
        dest.writeByte((byte) (isBlockNext ? 1 : 0));
        dest.writeString(extraMessage);
        dest.writeSerializable(newStart);
        dest.writeSerializable(openDate);
    }

    /**
     * Parcelable requires this public static field named CREATOR to rebuild instances and typed
     * arrays.
     */
    public static final Parcelable.Creator<FixedMenuData> CREATOR = new Parcelable.Creator<FixedMenuData>() {
        @Override
        public FixedMenuData createFromParcel(Parcel in) {
            return new FixedMenuData(in);
        }

        @Override
        public FixedMenuData[] newArray(int size) {
            return new FixedMenuData[size];
        }
    };
}
