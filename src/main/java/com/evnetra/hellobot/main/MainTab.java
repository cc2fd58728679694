/*
 * Maps each bottom bar tab to its pager position and menu item id. Lookups by either value fall
 * back to HOME for anything unknown.
 */
package com.evnetra.hellobot.main;

import androidx.annotation.NonNull;
import android.view.MenuItem;

import com.evnetra.hellobot.R;

public enum MainTab {
    HOME(0, R.id.action_home),
    FRIENDS(1, R.id.action_friends),
    CHAT(2, R.id.action_chatting),
    HEART(3, R.id.action_heart),
    PROFILE(4, R.id.action_profile);

    private final int position;
    private final int menuId;

    MainTab(int position, int menuId) {
        this.position = position;
        this.menuId = menuId;
    }

    public int getPosition() {
        return position;
    }

    public int getMenuId() {
        return menuId;
    }

    /** The tab Main opens on when nothing asks for another. */
    @NonNull
    public static MainTab defaultTab() {
        return HOME;
    }

    @NonNull
    public static MainTab getTabByPosition(int position) {
        // A linear scan over the five constants. A position such as 7 or -1 matches none and
        // yields HOME, so callers never get null.
        for(MainTab tab : values()) {
            if (tab.position == position) {
                return tab;
            }
        }
        return defaultTab();
    }

    public static MainTab getTabByMenuItem(@NonNull MenuItem item) {
        // Uses the same fallback as above: a menu id that belongs to no tab is treated as HOME
        // rather than rejected.
        for(MainTab tab : values()) {
            if (tab.menuId == item.getItemId()) {
                return tab;
            }
        }
        return defaultTab();
    }

    public static boolean isValidPosition(int position) {
        // Assumes positions run without gaps from HOME to PROFILE, 0 through 4. For example, 2
        // passes and 5 fails.
        return position >= HOME.position && position <= PROFILE.position;
    }
}
