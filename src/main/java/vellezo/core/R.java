package vellezo.core;

/** R of the offerwall SDK's core module: its resources are the app's, as resource merging makes them. */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int tag_name = com.evnetra.hellobot.R.id.tag_name;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_tag_item = com.evnetra.hellobot.R.layout.view_tag_item;

        private layout() {
        }
    }
}
