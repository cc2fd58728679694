package hi;

import com.evnetra.hellobot.friend_profile.ProfileHellobotFragment;

/**
 * Implemented by the generated component, which injects the ProfileHellobotFragment.
 */
public interface FragmentCallback {
    void injectProfileHellobotFragment(ProfileHellobotFragment profileHellobotFragment);
}
