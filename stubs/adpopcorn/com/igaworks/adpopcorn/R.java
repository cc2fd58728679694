/*
 * Stand-in for AdPopcorn's R class (not served here): the view ids the in-tree card code sets and
 * finds (distinct values outside the app's id range); the SDK's card drawable is not here, so its
 * id is 0 (no background).
 */
package com.igaworks.adpopcorn;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int rcpm_card_round_bg = 0;

        private drawable() {}
    }

    public static final class id {
        public static final int igaw_icon_imgv = 0x7e0b0001;
        public static final int desc_layout = 0x7e0b0002;
        public static final int title_txtv = 0x7e0b0003;
        public static final int desc_txtv = 0x7e0b0004;
        public static final int cta_txtv = 0x7e0b0005;

        private id() {}
    }
}
