package com.zenvitec.buzzad;

/** R of the ad SDK: its resources are the app's, as resource merging makes them. */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int menuOpenWith = com.evnetra.hellobot.R.id.menuOpenWith;
        public static final int menuRefresh = com.evnetra.hellobot.R.id.menuRefresh;
        public static final int webView = com.evnetra.hellobot.R.id.webView;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_browser = com.evnetra.hellobot.R.layout.activity_browser;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_browser = com.evnetra.hellobot.R.menu.menu_browser;

        private menu() {
        }
    }
}
