/*
 * Base type for the fragments shown in the main tabs, with a factory that builds the fragment for
 * a tab position.
 */
package com.evnetra.hellobot.main;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.base.BaseFragment;
import com.evnetra.hellobot.chat.ChatListFragment;
import com.evnetra.hellobot.friends.FriendsFragment;
import com.evnetra.hellobot.more.MoreFragment;
import com.evnetra.hellobot.store.StoreFragment;

public class MainTabFragment extends BaseFragment {
    @Nullable
    public static MainTabFragment getTabFragmentByPosition(@NonNull Bundle bundle, int position) {
        MainTab tab = MainTab.getTabByPosition(position);
        // The position first goes through getTabByPosition, so an unknown position becomes HOME.
        // HOME has no case here and, like any other unhandled tab, returns null. Only FRIENDS
        // receives the bundle.
        switch (tab) {
            case FRIENDS:
                return FriendsFragment.newInstance(bundle);

            case CHAT:
                return ChatListFragment.newInstance();

            case HEART:
                return new StoreFragment();

            case PROFILE:
                return MoreFragment.newInstance();

            default:
                return null;
        }
    }

}
