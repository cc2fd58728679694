/*
 * Mutable holder for the data shown above the friends list: a notice, banners, event timing and a
 * friends count. FriendsHeaderViewModel reads all four getters when a header is passed to
 * setHeader. Calling these setters afterwards notifies nothing, so the screen changes only when
 * the header is set again.
 */
package com.evnetra.hellobot.friends.model;

import com.evnetra.hellobot.event.model.EventTime;

import java.util.ArrayList;

public class ChatbotHeader extends ChatbotItem {

    public ChatbotHeader(NoticeData notice, ArrayList<BannerData> banners, EventTime eventTime, int friendsCount) {
        this.notice = notice;
        this.banners = banners;
        this.eventTime = eventTime;
        this.friendsCount = friendsCount;
    }

    private NoticeData notice;
    /**
     * Stored by reference; the header view model copies the items into its own observable list.
     */
    private ArrayList<BannerData> banners;
    private EventTime eventTime;
    private int friendsCount;

    public NoticeData getNotice() {
        return notice;
    }

    public void setNotice(NoticeData notice) {
        this.notice = notice;
    }

    public ArrayList<BannerData> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BannerData> banners) {
        this.banners = banners;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public EventTime getEventTime() {
        return eventTime;
    }

    public void setEventTime(EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
