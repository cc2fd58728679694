package com.zenvitec.core.util;

/** Stand-in for the BuzzAd SDK (not served by any registry): the time slot a click falls in: the current minute since the epoch, moved by offset minutes. */
public final class SlotUtils {
    private SlotUtils() {
    }

    public static int getSlot(int offset) {
        return (int) (System.currentTimeMillis() / 60000L) + offset;
    }
}
