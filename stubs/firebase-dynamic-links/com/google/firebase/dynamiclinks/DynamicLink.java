/*
 * Stand-in for Firebase Dynamic Links (firebase-dynamic-links, not served here): the builder makes
 * the long link https://<domain>/?link=...&apn=...&ibi=...&utm_*...&st=...&efr=... from the
 * parameters set, with the query names the real service reads; a short link is that long link.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private final Map<String, String> params = new LinkedHashMap<>();
        private String domainUriPrefix;
        private Uri longLink;

        Builder() {}

        public Builder setLink(Uri link) {
            params.put("link", link.toString());
            return this;
        }

        public Uri getLink() {
            String link = params.get("link");
            return link == null ? Uri.EMPTY : Uri.parse(link);
        }

        public Builder setDomainUriPrefix(String prefix) {
            domainUriPrefix = prefix.startsWith("http") ? prefix : "https://" + prefix;
            return this;
        }

        public String getDomainUriPrefix() {
            return domainUriPrefix == null ? "" : domainUriPrefix;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Uri getLongLink() {
            return longLink == null ? Uri.EMPTY : longLink;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix().");
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon();
            if (uri.build().getPath() == null || uri.build().getPath().isEmpty()) {
                uri.path("/");
            }
            for (Map.Entry<String, String> param : params.entrySet()) {
                uri.appendQueryParameter(param.getKey(), param.getValue());
            }
            return new DynamicLink(uri.build());
        }

        /**
         * Gives back an already finished task whose short link is the long link itself, with no
         * network call, whereas Firebase sends the link to the Dynamic Links service and returns
         * the shortened link it issues.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            final Uri link = longLink != null ? longLink : buildDynamicLink().getUri();
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return link;
                }

                @Override
                public Uri getPreviewLink() {
                    return link.buildUpon().appendQueryParameter("d", "1").build();
                }
            });
        }
    }

    public static final class AndroidParameters {
        final Map<String, String> params;

        AndroidParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder(String packageName) {
                params.put("apn", packageName);
            }

            public Builder setMinimumVersion(int versionCode) {
                params.put("amv", Integer.toString(versionCode));
                return this;
            }

            public int getMinimumVersion() {
                String value = params.get("amv");
                return value == null ? 0 : Integer.parseInt(value);
            }

            public Builder setFallbackUrl(Uri url) {
                params.put("afl", url.toString());
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(params);
            }
        }
    }

    public static final class IosParameters {
        final Map<String, String> params;

        IosParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder(String bundleId) {
                params.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                params.put("isi", appStoreId);
                return this;
            }

            public String getAppStoreId() {
                String value = params.get("isi");
                return value == null ? "" : value;
            }

            public Builder setMinimumVersion(String version) {
                params.put("imv", version);
                return this;
            }

            public String getMinimumVersion() {
                String value = params.get("imv");
                return value == null ? "" : value;
            }

            public Builder setFallbackUrl(Uri url) {
                params.put("ifl", url.toString());
                return this;
            }

            public IosParameters build() {
                return new IosParameters(params);
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        final Map<String, String> params;

        GoogleAnalyticsParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder setCampaign(String campaign) {
                params.put("utm_campaign", campaign);
                return this;
            }

            public String getCampaign() {
                String value = params.get("utm_campaign");
                return value == null ? "" : value;
            }

            public Builder setMedium(String medium) {
                params.put("utm_medium", medium);
                return this;
            }

            public String getMedium() {
                String value = params.get("utm_medium");
                return value == null ? "" : value;
            }

            public Builder setSource(String source) {
                params.put("utm_source", source);
                return this;
            }

            public String getSource() {
                String value = params.get("utm_source");
                return value == null ? "" : value;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(params);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Map<String, String> params;

        SocialMetaTagParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder setTitle(String title) {
                params.put("st", title);
                return this;
            }

            public String getTitle() {
                String value = params.get("st");
                return value == null ? "" : value;
            }

            public Builder setDescription(String description) {
                params.put("sd", description);
                return this;
            }

            public String getDescription() {
                String value = params.get("sd");
                return value == null ? "" : value;
            }

            public Builder setImageUrl(Uri imageUrl) {
                params.put("si", imageUrl.toString());
                return this;
            }

            public Uri getImageUrl() {
                String value = params.get("si");
                return value == null ? Uri.EMPTY : Uri.parse(value);
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(params);
            }
        }
    }

    public static final class NavigationInfoParameters {
        final Map<String, String> params;

        NavigationInfoParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder setForcedRedirectEnabled(boolean enabled) {
                params.put("efr", enabled ? "1" : "0");
                return this;
            }

            public boolean getForcedRedirectEnabled() {
                return "1".equals(params.get("efr"));
            }

            public NavigationInfoParameters build() {
                return new NavigationInfoParameters(params);
            }
        }
    }
}
