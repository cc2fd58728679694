package vellezo.core;

/** R of the offerwall SDK's core module: its resources are the app's, as resource merging makes them. */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int tag_name = com.evnetra.hellobot.R.id.tag_name;
        public static final int btnCallToAction = com.evnetra.hellobot.R.id.btnCallToAction;
        public static final int btn_detail_help = com.evnetra.hellobot.R.id.btn_detail_help;
        public static final int csDetail = com.evnetra.hellobot.R.id.csDetail;
        public static final int image_detail = com.evnetra.hellobot.R.id.image_detail;
        public static final int llNoticeDetail = com.evnetra.hellobot.R.id.llNoticeDetail;
        public static final int tvCpi = com.evnetra.hellobot.R.id.tvCpi;
        public static final int tvNotice = com.evnetra.hellobot.R.id.tvNotice;
        public static final int tvNoticeDetail = com.evnetra.hellobot.R.id.tvNoticeDetail;
        public static final int tvNoticeItem = com.evnetra.hellobot.R.id.tvNoticeItem;
        public static final int tvTitle = com.evnetra.hellobot.R.id.tvTitle;
        public static final int view_event_image = com.evnetra.hellobot.R.id.view_event_image;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_tag_item = com.evnetra.hellobot.R.layout.view_tag_item;
        public static final int fragment_detail = com.evnetra.hellobot.R.layout.fragment_detail;
        public static final int item_notice_detail = com.evnetra.hellobot.R.layout.item_notice_detail;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int offerwall_reward_icon = com.evnetra.hellobot.R.drawable.offerwall_reward_icon;
        public static final int btn_enabled_background = com.evnetra.hellobot.R.drawable.btn_enabled_background;
        public static final int btn_disabled_background = com.evnetra.hellobot.R.drawable.btn_disabled_background;

        private drawable() {
        }
    }

    public static final class string {
        public static final int vellezo_server_url = com.evnetra.hellobot.R.string.vellezo_server_url;

        private string() {
        }
    }

    public static final class color {
        public static final int offerwall_theme_default_color = com.evnetra.hellobot.R.color.offerwall_theme_default_color;
        public static final int btn_enabled_text = com.evnetra.hellobot.R.color.btn_enabled_text;
        public static final int btn_disabled_text = com.evnetra.hellobot.R.color.btn_disabled_text;

        private color() {
        }
    }
}
