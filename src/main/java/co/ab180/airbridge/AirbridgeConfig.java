package co.ab180.airbridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AirbridgeConfig {
    private static final String APP_MARKET_IDENTIFIER_KEY = "co.ab180.airbridge.app_market_identifier";

    /*  App info  */
    private final String name;
    private final String token;

    /*  SDK default values  */
    private final String secretId;
    private final String secretKey;
    private final int logLevel;
    private final long sessionTimeoutMillis;
    private final boolean userInfoHashEnabled;
    private final boolean autoStartTrackingEnabled;
    private final boolean trackInSessionLifeCycleEventEnabled;
    private final boolean trackAirbridgeLinkOnly;
    private final boolean transmitEventOnBackgroundEnabled;
    private final boolean locationCollectionEnabled;
    private final boolean facebookDeferredAppLinkEnabled;
    private final boolean errorLogCollectionEnabled;
    private final boolean resetEventBufferEnabled;
    private final boolean sdkEnabled;
    private final String appMarketIdentifier;
    private final String platform;
    private final int eventMaximumBufferCount;
    private final long eventMaximumBufferSize;
    private final long eventTransmitIntervalMillis;
    private final List<String> customDomains;

    /*  Deferred deep link callback  */
    private final OnDeferredDeeplinkReceiveListener onDeferredDeeplinkReceiveListener;
    private final OnDeferredDeeplinkDetermineListener onDeferredDeeplinkDetermineListener;

    /*  Attribution callback */
    private final OnAttributionResultReceiveListener onAttributionResultReceiveListener;

    /*  Meta app id */
    private final String facebookId;

    private final AirbridgeLifecycleIntegration lifecycleIntegration;

    private AirbridgeConfig(Builder builder) {
        name = builder.name;
        token = builder.token;

        secretId = builder.secretId;
        secretKey = builder.secretKey;
        logLevel = builder.logLevel;
        sessionTimeoutMillis = builder.sessionTimeoutMillis;
        userInfoHashEnabled = builder.userInfoHashEnabled;
        autoStartTrackingEnabled = builder.autoStartTrackingEnabled;
        trackInSessionLifeCycleEventEnabled = builder.trackInSessionLifeCycleEventEnabled;
        trackAirbridgeLinkOnly = builder.trackAirbridgeLinkOnly;
        transmitEventOnBackgroundEnabled = builder.transmitEventOnBackgroundEnabled;
        locationCollectionEnabled = builder.locationCollectionEnabled;
        facebookDeferredAppLinkEnabled = builder.facebookDeferredAppLinkEnabled;
        errorLogCollectionEnabled = builder.errorLogCollectionEnabled;
        resetEventBufferEnabled = builder.resetEventBufferEnabled;
        sdkEnabled = builder.sdkEnabled;
        appMarketIdentifier = builder.appMarketIdentifier;
        platform = builder.platform;
        eventMaximumBufferCount = builder.eventMaximumBufferCount;
        eventMaximumBufferSize = builder.eventMaximumBufferSize;
        eventTransmitIntervalMillis = builder.eventTransmitIntervalMillis;
        customDomains = builder.customDomains;

        onDeferredDeeplinkReceiveListener = builder.onDeferredDeeplinkReceiveListener;
        onDeferredDeeplinkDetermineListener = builder.onDeferredDeeplinkDetermineListener;

        onAttributionResultReceiveListener = builder.onAttributionResultReceiveListener;

        facebookId = builder.facebookId;

        lifecycleIntegration = builder.lifecycleIntegration;
    }

    /**
     * An empty configured identifier means "read it from the manifest meta-data"; any non-empty
     * value set on the builder wins outright.
     */
    public String getAppMarketIdentifier(Context androidContext) {
        // Throws NullPointerException if setAppMarketIdentifier was given null, since only the
        // empty string is treated as unset.
        if (appMarketIdentifier.isEmpty()) {
            try {
                ApplicationInfo ai = androidContext.getPackageManager()
                        .getApplicationInfo(androidContext.getPackageName(), PackageManager.GET_META_DATA);
                // metaData is null when the app declares no meta-data; the resulting exception is
                // caught below and yields null.
                Bundle aBundle = ai.metaData;

                if (aBundle.containsKey(APP_MARKET_IDENTIFIER_KEY)) {
                    // A key present with a non-string value makes getString return null rather
                    // than throw.
                    return aBundle.getString(APP_MARKET_IDENTIFIER_KEY);
                }

                // Returns null, not the empty default, when the manifest has no identifier, so
                // callers must handle null.
                return null;
            } catch (Exception metaDataFetchException) {
                return null;
            }
        }
        return appMarketIdentifier;
    }

    public List<String> getCustomDomains() {
        // Wraps the list on every call, so callers cannot alter the config's domains through the
        // returned view.
        return Collections.unmodifiableList(customDomains);
    }

    public int getEventMaximumBufferCount() {
        return eventMaximumBufferCount;
    }

    public long getEventMaximumBufferSize() {
        return eventMaximumBufferSize;
    }

    public long getEventTransmitIntervalMillis() {
        return eventTransmitIntervalMillis;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public AirbridgeLifecycleIntegration getLifecycleIntegration() {
        return lifecycleIntegration;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getName() {
        return name;
    }

    public OnAttributionResultReceiveListener getOnAttributionResultReceiveListener() {
        return onAttributionResultReceiveListener;
    }

    public OnDeferredDeeplinkDetermineListener getOnDeferredDeeplinkDetermineListener() {
        return onDeferredDeeplinkDetermineListener;
    }

    public OnDeferredDeeplinkReceiveListener getOnDeferredDeeplinkReceiveListener() {
        return onDeferredDeeplinkReceiveListener;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public long getSessionTimeoutMillis() {
        return sessionTimeoutMillis;
    }

    public String getToken() {
        return token;
    }

    public boolean isAutoStartTrackingEnabled() {
        return autoStartTrackingEnabled;
    }

    public boolean isErrorLogCollectionEnabled() {
        return errorLogCollectionEnabled;
    }

    public boolean isFacebookDeferredAppLinkEnabled() {
        return facebookDeferredAppLinkEnabled;
    }

    public boolean isLocationCollectionEnabled() {
        return locationCollectionEnabled;
    }

    public boolean isResetEventBufferEnabled() {
        return resetEventBufferEnabled;
    }

    /**
     * Both values are either null or non-null together, because the setter rejects a null in
     * either one; boxed Boolean is returned.
     */
    public Boolean isSDKSignatureSecretEnabled() {
        return secretId != null && secretKey != null;
    }

    public boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public boolean isTrackAirbridgeLinkOnly() {
        return trackAirbridgeLinkOnly;
    }

    public boolean isTrackInSessionLifeCycleEventEnabled() {
        return trackInSessionLifeCycleEventEnabled;
    }

    public boolean isTransmitEventOnBackgroundEnabled() {
        return transmitEventOnBackgroundEnabled;
    }

    public boolean isUserInfoHashEnabled() {
        return userInfoHashEnabled;
    }


    /**
     * Builder class for Airbridge SDK config.
     * <p>
     * This class enables AirbridgeConfig instance creation.
     *
     */
    public static class Builder {
        private final String name;
        private final String token;

        private String secretId = null;
        private String secretKey = null;
        /**
         * Matches the "Default is 4" stated on setLogLevel.
         */
        private int logLevel = 4;
        /**
         * Five minutes is 300000 milliseconds.
         */
        private long sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(5);
        private boolean userInfoHashEnabled = true;
        private boolean autoStartTrackingEnabled = true;
        private boolean trackInSessionLifeCycleEventEnabled = false;
        private boolean trackAirbridgeLinkOnly = false;
        private boolean transmitEventOnBackgroundEnabled = true;
        private boolean locationCollectionEnabled = false;
        private boolean facebookDeferredAppLinkEnabled = false;
        private boolean errorLogCollectionEnabled = true;
        private boolean resetEventBufferEnabled = false;
        private boolean sdkEnabled = true;
        private String appMarketIdentifier = "";
        private String platform = "native";
        /**
         * MAX_VALUE leaves the buffer effectively unbounded until a setter imposes a limit of at
         * least 1.
         */
        private int eventMaximumBufferCount = Integer.MAX_VALUE;
        private long eventMaximumBufferSize = Long.MAX_VALUE;
        /**
         * Zero milliseconds; setEventTransmitInterval accepts 0 but rejects negatives.
         */
        private long eventTransmitIntervalMillis = TimeUnit.MILLISECONDS.toMillis(0);
        /**
         * Final and owned by the builder; setCustomDomains copies into it, so later changes to the
         * caller's list do not leak in.
         */
        private final List<String> customDomains = new ArrayList<>();

        private OnDeferredDeeplinkReceiveListener onDeferredDeeplinkReceiveListener;
        private OnDeferredDeeplinkDetermineListener onDeferredDeeplinkDetermineListener;

        private OnAttributionResultReceiveListener onAttributionResultReceiveListener;

        private String facebookId = null;

        private AirbridgeLifecycleIntegration lifecycleIntegration;


        /**
         * Creates a builder for the given app.
         *
         * @param name  App name of airbridge app.
         * @param token SDK token for airbridge app.
         */
        public Builder(String name, String token) {
            this.name = name;
            this.token = token;
        }


        public AirbridgeConfig build() {
            // The built config shares this builder's domain list, so changing domains on the
            // builder after build() also changes what the config's getter returns.
            return new AirbridgeConfig(this);
        }

        public Builder setAppMarketIdentifier(String appMarketIdentifier) {
            this.appMarketIdentifier = appMarketIdentifier;
            return this;
        }

        /**
         * Controls whether tracking starts automatically. Default is true.
         *
         * @param autoStartTrackingEnabled Boolean value that enables or disables automatic event tracking by SDK.
         * @return SDK builder instance
         */
        public Builder setAutoStartTrackingEnabled(boolean autoStartTrackingEnabled) {
            this.autoStartTrackingEnabled = autoStartTrackingEnabled;
            return this;
        }

        /**
         * Replaces the list of custom domains.
         *
         * @param customDomains the domain names
         * @return SDK config builder instance
         */
        public Builder setCustomDomains(List<String> customDomains) {
            // Clears before copying, so each call replaces the domains instead of appending; a
            // null argument throws after the list is already cleared.
            this.customDomains.clear();
            this.customDomains.addAll(customDomains);
            return this;
        }

        /**
         * Enables or disables error log collection. Default is true.
         *
         * @param errorLogCollectionEnabled flag to determine if error logs should be collected or not
         * @return SDK config builder instance
         */
        public Builder setErrorLogCollectionEnabled(boolean errorLogCollectionEnabled) {
            this.errorLogCollectionEnabled = errorLogCollectionEnabled;
            return this;
        }

        /**
         * Maximum size of event buffer.
         *
         * @param eventMaximumBufferCount maximum number of event in buffer.
         * @return AirbridgeConfig.Builder instance.
         */
        public Builder setEventMaximumBufferCount(int eventMaximumBufferCount) {
            // Zero and negative counts are rejected; the smallest allowed buffer holds one event.
            if (eventMaximumBufferCount < 1) {
                throw new IllegalArgumentException("Event maximum buffer count cannot be less than 1");
            }

            this.eventMaximumBufferCount = eventMaximumBufferCount;
            return this;
        }

        /**
         * Maximum data size of event buffer.
         *
         * @param eventMaximumBufferSize maximum data size of event buffer
         * @return AirbridgeConfig.Builder instance.
         */
        public Builder setEventMaximumBufferSize(long eventMaximumBufferSize) {
            // Zero and negative sizes are rejected; the smallest allowed size is 1.
            if (eventMaximumBufferSize < 1) {
                throw new IllegalArgumentException("Event maximum buffer size cannot be less than 1");
            }

            this.eventMaximumBufferSize = eventMaximumBufferSize;
            return this;
        }

        /**
         * Event transmit interval in millisecond. The default value is 0.
         *
         * @param eventTransmitIntervalMillis Number of millisecond between event transmissions
         * @return AirbridgeConfig.Builder instance.
         */
        public Builder setEventTransmitInterval(long eventTransmitIntervalMillis) {
            // Unlike the buffer limits, zero is allowed here and is the default.
            if (eventTransmitIntervalMillis < 0) {
                throw new IllegalArgumentException("Event transmit interval millisecond cannot be less than 0");
            }

            this.eventTransmitIntervalMillis = eventTransmitIntervalMillis;
            return this;
        }

        public Builder setFacebookDeferredAppLinkEnabled(boolean facebookDeferredAppLinkEnabled) {
            this.facebookDeferredAppLinkEnabled = facebookDeferredAppLinkEnabled;
            return this;
        }

        /**
         * Same as {@link #setMetaInstallReferrer(String)}.
         *
         * @param facebookId facebook App ID
         * @return SDK config builder instance
         */
        public Builder setFacebookOnDeviceAttribution(String facebookId) {
            // Both methods store the same facebookId field, so whichever is called last wins.
            return setMetaInstallReferrer(facebookId);
        }

        /**
         * Sets the lifecycle integration.
         *
         * @param lifecycleIntegration Receives an instance of the `AirbridgeLifecycleIntegration` interface.
         * @return SDK config builder instance
         */
        public Builder setLifecycleIntegration(AirbridgeLifecycleIntegration lifecycleIntegration) {
            this.lifecycleIntegration = lifecycleIntegration;
            return this;
        }

        public Builder setLocationCollectionEnabled(boolean locationCollectionEnabled) {
            this.locationCollectionEnabled = locationCollectionEnabled;
            return this;
        }

        /**
         * Sets the log level. Default is 4.
         *
         * @param logLevel log level
         * @return SDK config builder instance
         */
        public Builder setLogLevel(int logLevel) {
            // No range check is done; any int is stored as given.
            this.logLevel = logLevel;
            return this;
        }

        /**
         * Sets the Facebook App ID.
         *
         * @param facebookId Facebook Application's ID.
         * @return SDK config builder instance
         * @throws IllegalArgumentException if the ID is null.
         */
        public Builder setMetaInstallReferrer(String facebookId) {

            // Only null is rejected; an empty string is stored unchanged.
            if (facebookId == null) {
                throw new IllegalArgumentException("Facebook App ID has invalid format");
            }

            this.facebookId = facebookId;
            return this;
        }

        public Builder setOnAttributionResultReceiveListener(
                OnAttributionResultReceiveListener onAttributionResultReceiveListener) {
            this.onAttributionResultReceiveListener = onAttributionResultReceiveListener;
            return this;
        }

        /**
         * Sets the listener that determines deferred deep links.
         *
         * @param onDeferredDeeplinkDetermineListener deferred deep link determine listener
         * @return SDK config builder instance
         */
        public Builder setOnDeferredDeeplinkDetermineListener(OnDeferredDeeplinkDetermineListener onDeferredDeeplinkDetermineListener) {
            this.onDeferredDeeplinkDetermineListener = onDeferredDeeplinkDetermineListener;
            return this;
        }


        /**
         * Sets the listener that receives deferred deep links.
         *
         * @param onDeferredDeeplinkReceiveListener deferred deep link receive listener
         * @return SDK config builder instance
         */
        public Builder setOnDeferredDeeplinkReceiveListener(OnDeferredDeeplinkReceiveListener onDeferredDeeplinkReceiveListener) {
            this.onDeferredDeeplinkReceiveListener = onDeferredDeeplinkReceiveListener;
            return this;
        }

        /**
         * Sets the platform label. Default is `native`.
         *
         * @param platform directly declares platform value.
         * @return SDK config builder instance
         */
        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setResetEventBufferEnabled(boolean resetEventBufferEnabled) {
            this.resetEventBufferEnabled = resetEventBufferEnabled;
            return this;
        }

        /**
         * Sets the secret id and key used for SDK signatures.
         *
         * @param secretId  secret id
         * @param secretKey secret key
         * @return Builder method of builder class
         * @throws IllegalArgumentException when either one of input parameters are missing.
         */
        public Builder setSDKSignatureSecret(String secretId, String secretKey) {
            // Both must be non-null together, which is what isSDKSignatureSecretEnabled relies on.
            if (secretId == null || secretKey == null) {
                throw new IllegalArgumentException("Signature secret has invalid format");
            }

            this.secretId = secretId;
            this.secretKey = secretKey;
            return this;
        }


        /**
         * Enables or disables the SDK.
         *
         * @param sdkEnabled flag to enable or disable SDK
         * @return SDK configuration builder
         */
        public Builder setSdkEnabled(boolean sdkEnabled) {
            this.sdkEnabled = sdkEnabled;

            return this;
        }

        /**
         * Sets the session timeout in seconds. Default is 5 minutes.
         *
         * @param sessionTimeoutSeconds number of seconds
         * @return SDK config builder instance
         */
        public Builder setSessionTimeoutSeconds(long sessionTimeoutSeconds) {
            // Takes seconds but stores milliseconds, so 60 becomes 60000; no range check is made
            // and huge values saturate at Long.MAX_VALUE.
            sessionTimeoutMillis = TimeUnit.SECONDS.toMillis(sessionTimeoutSeconds);

            return this;
        }

        public Builder setTrackAirbridgeLinkOnly(boolean trackAirbridgeLinkOnly) {
            this.trackAirbridgeLinkOnly = trackAirbridgeLinkOnly;

            return this;
        }

        public Builder setTrackInSessionLifeCycleEventEnabled(boolean trackInSessionLifeCycleEventEnabled) {
            this.trackInSessionLifeCycleEventEnabled = trackInSessionLifeCycleEventEnabled;
            return this;
        }

        public Builder setTransmitEventOnBackgroundEnabled(boolean transmitEventOnBackgroundEnabled) {
            this.transmitEventOnBackgroundEnabled = transmitEventOnBackgroundEnabled;

            return this;
        }

        public Builder setUserInfoHashEnabled(boolean userInfoHashEnabled) {
            this.userInfoHashEnabled = userInfoHashEnabled;

            return this;
        }
    }
}
