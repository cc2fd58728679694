/*
 * A content campaign, not an ad, with a category, channel, creation time, source URL and clean
 * mode, which can be passed between Android components as a Parcel. writeToParcel and the private
 * Parcel constructor must write and read the same fields in the same order, and CREATOR connects
 * them for Android. toDictionary and getBundle provide the reporting map and the event bundle,
 * with isAd set to false.
 */
package com.zenvitec.core.model.object;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class BuzzContent extends Campaign implements Parcelable {

    static final String TAG = "BuzzContent";

    ContentCategory category;
    ContentChannel channel;
    long createdAt;
    String sourceUrl;
    int cleanMode;
    boolean preventVisit;

    public static final Parcelable.Creator<BuzzContent> CREATOR = new Parcelable.Creator<BuzzContent>() {
        public BuzzContent createFromParcel(Parcel in) {
            return new BuzzContent(in);
        }

        public BuzzContent[] newArray(int size) {
            return new BuzzContent[size];
        }
    };

    @Override
    public String toString() {
        return super.toString() + " Content(" + channel + ")";
    }

    public BuzzContent() {}

    /**
     * Merges in the same order as BuzzAd: the creative map first, then reporting values over it,
     * then the category and channel ids only when they are set. sourceUrl is put even when it is
     * null.
     */
    @Override
    public Map<String, Object> toDictionary() {
        Map<String, Object> dict = new HashMap<>();
        dict.putAll(creative);
        dict.putAll(dictForReporting);

        if(category != null) {
            dict.put("category", category.getId());
        }

        if(channel != null) {
            dict.put("channel", channel.getId());
        }

        dict.put("cleanMode", cleanMode);

        dict.put("sourceUrl", sourceUrl);

        return dict;
    }

    @Override
    public Bundle getBundle(Boolean isClick) {
        Bundle bundle = super.getBundle(isClick);
        bundle.putBoolean("isAd", false);
        return bundle;
    }

    public ContentCategory getCategory() {
        return category;
    }

    public ContentChannel getChannel() {
        return channel;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public int getCleanMode() {
        return this.cleanMode;
    }

    public boolean isPreventVisit() {
        return preventVisit;
    }

    public void setPreventVisit(boolean preventVisit) {
        this.preventVisit = preventVisit;
    }

    /**
     * Two BuzzContent objects are equal when their ids match, whatever their other fields hold;
     * any other object falls back to the base class's equality check.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof BuzzContent) {
            BuzzContent other = (BuzzContent)o;
            return this.id == other.id;
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the parcel constructor exactly. Target, tag and ttl are
     * not written, so they come back as defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeStringList(clickTrackers);
        dest.writeStringList(impressionTrackers);
        dest.writeStringList(failTrackers);
        dest.writeString(payload);

        // Each map is written as a count followed by key/value pairs, and a null map is written as
        // a count of 0. For example, {title=A, image=B} becomes 2, title, A, image, B.
        if(creative != null) {
            dest.writeInt(creative.size());
            for(Map.Entry<String, String> entry : creative.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }

        if(extra != null) {
            dest.writeInt(extra.size());
            for(Map.Entry<String, String> entry : extra.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }

        dest.writeParcelable(category, flags);
        dest.writeParcelable(channel, flags);
        dest.writeLong(createdAt);
        dest.writeString(sourceUrl);
        dest.writeInt(cleanMode);
        dest.writeByte((byte) (preventVisit ? 1 : 0));
    }

    /**
     * Maps are created only inside the read loops, so a map written with count 0, whether it was
     * null or empty, reads back as null.
     */
    private BuzzContent(Parcel in) {
        id = in.readInt();
        clickTrackers = in.createStringArrayList();
        impressionTrackers = in.createStringArrayList();
        failTrackers = in.createStringArrayList();
        payload = in.readString();

        int size = in.readInt();
        for(int i = 0 ; i < size ; i++) {
            String key = in.readString();
            String value = in.readString();

            if(creative == null) {
                creative = new HashMap<>();
            }

            creative.put(key, value);
        }

        size = in.readInt();
        for(int i = 0 ; i < size ; i++) {
            String key = in.readString();
            String value = in.readString();

            if(extra == null) {
                extra = new HashMap<>();
            }

            extra.put(key, value);
        }

        // Each parcelable is read with its own class's loader so that its Creator can be found. A
        // null category or channel reads back as null.
        category = in.readParcelable(ContentCategory.class.getClassLoader());
        channel = in.readParcelable(ContentChannel.class.getClassLoader());

        createdAt = in.readLong();
        sourceUrl = in.readString();
        cleanMode = in.readInt();
        // preventVisit is stored as a single byte, 1 or 0.
        preventVisit = in.readByte() != 0;
    }
}
