package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * Receives config updates or the error that stopped one; each call carries one outcome.
 */
public interface ConfigUpdateListener {

    /**
     * Called when an error prevents a config update.
     *
     * @param error describes the error that is preventing a config update.
     */
    void onError(FirebaseRemoteConfigException error);

    /**
     * Called with a config update.
     *
     * @param configUpdate contains the set of keys with updated values.
     */
    void onUpdate(ConfigUpdate configUpdate);
}
