/* Stand-in for the MoPub SDK (not served here): initialises at once; native requests answer with a no-fill failure. */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

public final class MoPub {
    private static PersonalInfoManager personalInfoManager;

    private MoPub() {}

    /**
     * Context and configuration are ignored in this stub, whereas MoPub reads its ad unit from the
     * configuration.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        synchronized (MoPub.class) {
            if (personalInfoManager == null) personalInfoManager = new PersonalInfoManager();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
        }
    }

    public static synchronized boolean isSdkInitialized() {
        return personalInfoManager != null;
    }

    /** Null until the SDK is initialised, as in the real SDK. */
    public static synchronized PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }
}
