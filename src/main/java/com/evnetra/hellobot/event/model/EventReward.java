/*
 * Models one event reward, decoded from a JSON object or restored from a Parcel. decode requires
 * rewardSeq, type, image, title, contents and balance, and treats the roulette image as optional.
 * It rejects any type string that Type cannot map. Parcel writing and reading follow the same
 * field order, with type travelling as its string value and turned back into a constant by
 * Type.getValue.
 */
package com.evnetra.hellobot.event.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.utils.parser.Decodable;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReward extends Decodable implements Parcelable {
    private int seq;
    private int balance;
    @NonNull
    private Type type;
    @NonNull
    private String title;
    @NonNull
    private String contents;
    @NonNull
    private String imageUrl;
    /**
     * Null when the JSON has no roulette key. It is the only decoded field allowed to be absent.
     */
    @Nullable
    private String slotImageUrl;

    public EventReward() {
        super("EventReward");
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    public void setType(@NonNull Type type) {
        this.type = type;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    @NonNull
    public String getContents() {
        return contents;
    }

    public void setContents(@NonNull String contents) {
        this.contents = contents;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(@NonNull String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Nullable
    public String getSlotImageUrl() {
        return slotImageUrl;
    }

    protected EventReward(Parcel in) {
        this();

        seq = in.readInt();
        balance = in.readInt();
        // The read order must match writeToParcel exactly: seq, balance, type string, title,
        // contents, image URL, slot image URL.
        type = Type.getValue(in.readString());
        title = in.readString();
        contents = in.readString();
        imageUrl = in.readString();
        slotImageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seq);
        dest.writeInt(balance);
        // Writes the enum's wire string, such as HEART, rather than its constant name Heart, so
        // the reader can map it back with Type.getValue.
        dest.writeString(type.value);
        dest.writeString(title);
        dest.writeString(contents);
        dest.writeString(imageUrl);
        dest.writeString(slotImageUrl);
    }

    @SuppressWarnings("unused")
    public static final Creator<EventReward> CREATOR = new Creator<EventReward>() {
        @Override
        public EventReward createFromParcel(Parcel in) {
            return new EventReward(in);
        }

        @Override
        public EventReward[] newArray(int size) {
            return new EventReward[size];
        }
    };

    @Override
    @Nullable
    public Decodable decode (JSONObject jsonObject) {
        start();
        try {
            seq = jsonObject.getInt("rewardSeq");
            // An unrecognised type string yields null here, and decode then returns null before
            // reading the remaining keys.
            type = Type.getValue(jsonObject.getString("type"));
            if (type == null) {
                return null;
            }
            imageUrl = jsonObject.getString("image");
            title = jsonObject.getString("title");
            contents = jsonObject.getString("contents");
            balance = jsonObject.getInt("balance");
            // optString with a null fallback returns null instead of throwing when roulette is
            // missing.
            slotImageUrl = jsonObject.optString("roulette", null);
            end();

            return this;
        } catch (JSONException e) {
            error();
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The kinds of reward, each paired with the exact string used in the JSON and in Parcel data.
     */
    public enum Type {
        Gift("GIFT"),
        Heart("HEART");

        public final String value;

        Type(String value) {
            this.value = value;
        }

        /**
         * Searches the constants in order, comparing case-sensitively against value. For example,
         * GIFT gives Gift, while gift or a null input gives null.
         */
        public static Type getValue (String typeStr) {
            if (typeStr == null) {
                return null;
            }

            Type[] values = Type.values();
            Type type;

            for (Type value : values) {
                type = value;

                if (type.value.equals(typeStr)) {
                    return type;
                }
            }

            return null;
        }
    }
}
