package offerwall.core;

/** R of the offerwall SDK's list module: its resources are the app's, as resource merging makes them. */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int pager = com.evnetra.hellobot.R.id.pager;
        public static final int tabBar = com.evnetra.hellobot.R.id.tabBar;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_tab_ad = com.evnetra.hellobot.R.layout.fragment_tab_ad;

        private layout() {
        }
    }
}
