/*
 * A content category with an id, a display name (translation, which toString also returns) and an
 * icon URL, which can be sent in a Parcel. The three strings are written and read back in the same
 * order: id, translation, iconUrl.
 */
package com.zenvitec.core.model.object;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentCategory implements Parcelable {

    String id;
    String translation;
    String iconUrl;

    private ContentCategory(String id, String translation, String iconUrl) {
        this.id = id;
        this.translation = translation;
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return translation;
    }

    public String getId() {
        return this.id;
    }

    public String getTranslation() {
        return this.translation;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    /**
     * Returns a new object with the same fixed values on each call. Since equals is not
     * overridden, two results of this method are not equal to each other.
     */
    public static ContentCategory getCategoryAll() {
        return new ContentCategory("", "Top Stories", "https://static.example/content/categories/all.png");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(translation);
        dest.writeString(iconUrl);
    }

    public static final Parcelable.Creator<ContentCategory> CREATOR = new Parcelable.Creator<ContentCategory>() {
        public ContentCategory createFromParcel(Parcel in) {
            return new ContentCategory(in);
        }

        public ContentCategory[] newArray(int size) {
            return new ContentCategory[size];
        }
    };

    private ContentCategory(Parcel in) {
        id = in.readString();
        translation = in.readString();
        iconUrl = in.readString();
    }
}
