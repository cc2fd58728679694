package com.zenvitec.core.model.object;

/** Stand-in for the BuzzAd SDK (not served by any registry): the typed form of a campaign's creative map. */
public class Creative {
    public enum IntegrationType {
        NATIVE, IMAGE, BANNER, SDK, WEB, JS
    }

    public enum SizeType {
        BANNER, INTERSTITIAL
    }

    String type;
    String network;

    public IntegrationType getType() {
        return IntegrationType.valueOf(type);
    }

    public String getNetwork() {
        return network;
    }

    public static class Native extends Creative {
    }

    public static class Image extends Creative {
    }

    public static class Web extends Creative {
    }

    public static class Sdk extends Creative {
        String placementId;

        public String getPlacementId() {
            return placementId;
        }
    }
}
