/*
 * Notice with a title, content and creation time, all marked non-null and fixed at construction
 * because there are no setters. FriendsHeaderViewModel copies its title into noticeTitle.
 */
package com.evnetra.hellobot.friends.model;

import androidx.annotation.NonNull;

import java.util.Date;

public class NoticeData {
    public NoticeData(@NonNull String title, @NonNull String content, @NonNull Date ctime) {
        this.title = title;
        this.content = content;
        this.ctime = ctime;
    }
    @NonNull
    private String title;
    @NonNull
    private String content;
    @NonNull
    private Date ctime;

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getContent() {
        return content;
    }

    @NonNull
    public Date getCtime() {
        return ctime;
    }
}
