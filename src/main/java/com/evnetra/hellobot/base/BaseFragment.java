/*
 * Base tab fragment that defers Activity and Context requests until onAttach, as the dialog base
 * does. It also sends a "became visible" callback driven by setUserVisibleHint. It tracks the last
 * visibility hint so a listener registered while the fragment is already visible fires at once.
 */
package com.evnetra.hellobot.base;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evnetra.hellobot.utils.listener.ActivityEnabledListener;
import com.evnetra.hellobot.utils.listener.ContextEnabledListener;

public class BaseFragment extends Fragment {
    public interface VisibleListener {
        void onFragmentVisible();
    }

    protected ActivityEnabledListener aeListener;
    protected ContextEnabledListener ceListener;

    /**
     * Set once by registerVisibleListener and then kept. Later registrations never replace it.
     */
    protected VisibleListener visibleListener;
    private boolean isVisibleToUser = false;

    protected void getAvailableActivity(ActivityEnabledListener listener) {
        if (getActivity() == null) {
            this.aeListener = listener;
        } else {
            listener.onActivityEnabled(getActivity());
        }
    }

    protected void getAvailableContext(ContextEnabledListener listener) {
        if (getContext() == null) {
            this.ceListener = listener;
        } else {
            listener.onContextEnabled(getContext());
        }
    }

    /**
     * A second listener is not stored but still fires right away if the fragment is visible. For
     * example, a listener registered again on each resume runs once per resume while the tab is
     * shown.
     */
    protected void registerVisibleListener(@NonNull VisibleListener listener) {
        if (visibleListener == null) {
            visibleListener = listener;
        }

        if (isVisibleToUser) {
            listener.onFragmentVisible();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (ceListener != null) {
            ceListener.onContextEnabled(context);
            ceListener = null;
        }

        if (aeListener != null && context instanceof FragmentActivity) {
            aeListener.onActivityEnabled((FragmentActivity) context);
            aeListener = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The stored listener runs before the flag updates. It fires on every hint of true, even
        // when the fragment was already visible.
        if (isVisibleToUser && visibleListener != null) {
            visibleListener.onFragmentVisible();
        }
        this.isVisibleToUser = isVisibleToUser;
    }
}
