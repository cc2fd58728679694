/*
 * Describes one puzzle of an event, built either from a JSON object by decode or from a Parcel
 * when it is passed between Android components. The Parcel constructor and writeToParcel must read
 * and write the seven fields in the same order and with the same types, because Parcel data
 * carries no field names.
 */
package com.evnetra.hellobot.event.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.utils.parser.Decodable;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPuzzle extends Decodable implements Parcelable{
    private int seq;
    @NonNull
    private String title;
    @NonNull
    private String contents;
    @NonNull
    private String imageUrl;
    private boolean isComplete;
    private boolean isEnableDetail;
    private int turn;

    public EventPuzzle() {
        super("EventPuzzle");
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getContents() {
        return contents;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isEnableDetail() {
        return isEnableDetail;
    }

    public int getTurn() {
        return turn;
    }

    /**
     * Chains to this() so that the Decodable label is set before the fields are restored. Booleans
     * come back as bytes, and any non-zero byte means true.
     */
    protected EventPuzzle(Parcel in) {
        this();

        seq = in.readInt();
        title = in.readString();
        contents = in.readString();
        imageUrl = in.readString();
        isComplete = in.readByte() != 0;
        isEnableDetail = in.readByte() != 0;
        turn = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seq);
        dest.writeString(title);
        dest.writeString(contents);
        dest.writeString(imageUrl);
        // Each boolean is packed as one byte, 1 or 0, to match the readByte checks in the Parcel
        // constructor.
        dest.writeByte((byte) (isComplete ? 1 : 0));
        dest.writeByte((byte) (isEnableDetail ? 1 : 0));
        dest.writeInt(turn);
    }

    @SuppressWarnings("unused")
    public static final Creator<EventPuzzle> CREATOR = new Creator<EventPuzzle>() {
        @Override
        public EventPuzzle createFromParcel(Parcel in) {
            return new EventPuzzle(in);
        }

        @Override
        public EventPuzzle[] newArray(int size) {
            return new EventPuzzle[size];
        }
    };

    @Override
    @Nullable
    public Decodable decode (JSONObject jsonObject) {
        start();
        try {
            seq = jsonObject.getInt("seq");
            title = jsonObject.getString("title");
            contents = jsonObject.getString("contents");
            // The image URL comes from the JSON key image, not imageUrl.
            imageUrl = jsonObject.getString("image");
            turn = jsonObject.getInt("turn");
            // The completion flag comes from the JSON key mission.
            isComplete = jsonObject.getBoolean("mission");
            // optBoolean falls back to false when the key is missing instead of throwing, so only
            // the other six keys can make decode fail.
            isEnableDetail = jsonObject.optBoolean("isEnableDetail", false);
            end();

            return this;
        } catch (JSONException e) {
            error();
            e.printStackTrace();
            return null;
        }
    }
}
