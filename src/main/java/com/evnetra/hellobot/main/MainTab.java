package com.evnetra.hellobot.main;

import androidx.annotation.NonNull;
import android.view.MenuItem;

import com.evnetra.hellobot.R;

public enum MainTab {
    FRIENDS(0, R.id.action_friends),
    CHAT(1, R.id.action_chatting),
    HEART(2, R.id.action_heart),
    MORE(3, R.id.action_more);

    private final int position;
    private final int menuId;

    MainTab(int position, int menuId) {
        this.position = position;
        this.menuId = menuId;
    }

    public int getPosition() {
        return position;
    }

    @NonNull
    public static MainTab getTabByPosition(int position) {
        for(MainTab tab : values()) {
            if (tab.position == position) {
                return tab;
            }
        }
        return FRIENDS;
    }

    public static MainTab getTabByMenuItem(@NonNull MenuItem item) {
        for(MainTab tab : values()) {
            if (tab.menuId == item.getItemId()) {
                return tab;
            }
        }
        return FRIENDS;
    }

    public static boolean isValidPosition(int position) {
        return position >= FRIENDS.position && position <= MORE.position;
    }
}
