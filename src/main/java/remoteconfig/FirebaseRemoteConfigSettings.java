package remoteconfig;

/**
 * Settings in the {@link FirebaseRemoteConfig} client.
 */
public class FirebaseRemoteConfigSettings {
    /**
     * Gets the timeout in seconds to allow {@code FirebaseRemoteConfig#fetch} connections
     * to succeed before cancelling them.
     * <p>
     * The default value is 60.
     *
     * @return The fetch connection timeout in seconds.
     */
    public long getFetchTimeoutInSeconds() {
        return fetchTimeoutInSeconds;
    }

    /**
     * The minimum allowed interval, in seconds, between calls to fetch.
     *
     * @return The minimum fetch interval in seconds.
     */
    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    /**
     * Copies the builder's values, so later builder changes do not affect this instance.
     */
    private FirebaseRemoteConfigSettings(Builder builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    private final long fetchTimeoutInSeconds;
    private final long minimumFetchIntervalInSeconds;

    /**
     * Used to generate instances of {@code FirebaseRemoteConfigSettings}.
     */
    public static class Builder {

        /**
         * Starts from a 60 second fetch timeout and the library's default minimum fetch interval.
         */
        public Builder() {
            this.fetchTimeoutInSeconds = DEFAULT_FETCH_TIMEOUT_IN_SECONDS;
            this.minimumFetchIntervalInSeconds = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        }

        /**
         * Constructs a {@code FirebaseRemoteConfigSettings} from this builder.
         * <p>
         * If no timeout is set, the default value is {@link #DEFAULT_FETCH_TIMEOUT_IN_SECONDS}.
         *
         * @return A {@code FirebaseRemoteConfigSettings} instance.
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }

        /**
         * Sets the timeout in seconds to allow {@code FirebaseRemoteConfig#fetch} connections
         * to succeed before cancelling them.
         *
         * @param timeoutInSeconds Any integer greater than or equal to zero.
         * @return This {@code Builder} instance.
         */
        public Builder setFetchTimeoutInSeconds(long timeoutInSeconds) {
            // Zero is accepted; only negative timeouts are rejected, and the old value stays
            // unchanged.
            if (timeoutInSeconds < 0) {
                throw new IllegalArgumentException(String.format("Fetch connection timeout has to " +
                        "be a non-negative number. %d is an invalid argument", timeoutInSeconds));
            }
            this.fetchTimeoutInSeconds = timeoutInSeconds;
            return this;
        }

        /**
         * Sets the minimum interval for fetch in seconds.
         *
         * @param minimumFetchIntervalInSeconds Any integer greater than or equal to zero.
         * @return This {@code Builder} instance.
         */
        public Builder setMinimumFetchIntervalInSeconds(long minimumFetchIntervalInSeconds) {
            // Zero is accepted and means no minimum wait; negatives throw and leave the builder
            // unchanged.
            if (minimumFetchIntervalInSeconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to " +
                        "be a non-negative number. " + minimumFetchIntervalInSeconds
                        + " is an invalid argument");

            }

            this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
            return this;
        }

        /**
         * Used whenever setFetchTimeoutInSeconds is never called before build.
         */
        private static final long DEFAULT_FETCH_TIMEOUT_IN_SECONDS = 60;

        private long fetchTimeoutInSeconds;
        private long minimumFetchIntervalInSeconds;
    }
}
