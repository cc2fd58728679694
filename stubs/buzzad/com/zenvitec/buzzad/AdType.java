package com.zenvitec.buzzad;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the BuzzAd SDK (not served by any registry): the ad types a placement asks for. */
public enum AdType {
    NATIVE;

    /** The "types" request parameter: each enabled type's name with the networks it takes (none here). */
    public static Map<String, List> toTypeMap(EnumSet<AdType> types) {
        Map<String, List> map = new HashMap<>();
        for (AdType type : types) {
            map.put(type.name(), new ArrayList<String>());
        }
        return map;
    }
}
