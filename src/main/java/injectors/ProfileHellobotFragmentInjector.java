/*
 * One method for a fragment rather than an activity; the component implementing it receives the
 * ProfileHellobotFragment.
 */
package injectors;

import com.evnetra.hellobot.friend_profile.ProfileHellobotFragment;

/**
 * Implemented by the generated component, which injects the ProfileHellobotFragment.
 */
public interface ProfileHellobotFragmentInjector {
    void injectProfileHellobotFragment(ProfileHellobotFragment profileHellobotFragment);
}
