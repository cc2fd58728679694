/*
 * Holds one user account: a sequence number, the sign-in type, creation time, optional profile
 * strings and a coin balance. Type maps string values to enum constants, and only seq and coin can
 * change after construction.
 */
package com.evnetra.hellobot.user.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

public class AccountData {

    /**
     * Shared placeholder with seq -1 and the Anonymous type; it is a single instance, so setSeq or
     * setCoin on it changes it for every holder.
     */
    public static AccountData empty = new AccountData(-1, Type.Anonymous, new Date(), "", "", "", "",0);

    public enum Type {

        Anonymous("anonymous"),
        Email("email"),
        Facebook("facebook"),
        Kakao("kakao"),
        Tester("tester");

        public final String value;

        Type(String value) {
            this.value = value;
        }

        @Nullable
        public static Type getValue(@Nullable String value) {
            if(value == null) {
                return null;
            } else {
                for(Type status : Type.values()) {
                    if(status.value.equals(value)) {
                        return status;
                    }
                }
            }
            return null;
        }
    }

    private int seq;
    private int coin;
    @NonNull private Type type;
    @NonNull private Date createAt;

    @Nullable private String email;
    @Nullable private String name;
    @Nullable private String profileUrl;
    @Nullable private String thumbnailUri;

    /**
     * Name comes before email in the parameter list, unlike the field order.
     */
    public AccountData(int seq, @NonNull Type type, @NonNull Date createAt, @Nullable String name, @Nullable String email, @Nullable String profileUrl, @Nullable String thumbnailUri, int coin) {
        this.seq = seq;
        this.type = type;
        this.createAt = createAt;
        this.email = email;
        this.name = name;
        this.profileUrl = profileUrl;
        this.thumbnailUri = thumbnailUri;
        this.coin = coin;
    }

    public int getSeq() {
        return seq;
    }
    public void setSeq(int seq) {this.seq = seq;}
    @NonNull public Type getType() {
        return type;
    }
    @NonNull public Date getCreateAt() {
        return createAt;
    }

    @Nullable public String getEmail() {
        return email;
    }

    @Nullable public String getName() {
        return name;
    }

    @Nullable public String getProfileUrl() {
        return profileUrl;
    }

    @Nullable public String getThumbnailUri() {
        return thumbnailUri;
    }

    public int getCoin() {return coin;}
    public void setCoin(int coin) {this.coin = coin;}

    /**
     * True for every type but Anonymous, Tester included.
     */
    public boolean isSignup() {
        return type != Type.Anonymous;
    }

}
