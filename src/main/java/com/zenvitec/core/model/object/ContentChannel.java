/*
 * A channel with an id and a name that can be passed in a Parcel. writeToParcel writes id and then
 * name, and the private constructor reads them in that same order. A new field must therefore take
 * the same position in both.
 */
package com.zenvitec.core.model.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The channel (publisher) a content item comes from, sent across a Parcel; the read order in the
 * constructor must match writeToParcel.
 */
public class ContentChannel implements Parcelable {
    String id;
    String name;

    public String getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and newArray to make typed arrays
     * of them.
     */
    public static final Parcelable.Creator<ContentChannel> CREATOR = new Parcelable.Creator<ContentChannel>() {
        public ContentChannel createFromParcel(Parcel in) {
            return new ContentChannel(in);
        }

        public ContentChannel[] newArray(int size) {
            return new ContentChannel[size];
        }
    };

    private ContentChannel(Parcel in) {
        id = in.readString();
        name = in.readString();
    }
}
