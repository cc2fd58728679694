package co.vellezo.offerwall;

/** R of the offerwall SDK: its resources are the app's, as resource merging makes them. */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int alertMessge = com.evnetra.hellobot.R.id.alertMessge;
        public static final int brandNameLabel = com.evnetra.hellobot.R.id.brandNameLabel;
        public static final int btn_back = com.evnetra.hellobot.R.id.btn_back;
        public static final int btn_call_to_action = com.evnetra.hellobot.R.id.btn_call_to_action;
        public static final int btn_top = com.evnetra.hellobot.R.id.btn_top;
        public static final int confirm_code_input = com.evnetra.hellobot.R.id.confirm_code_input;
        public static final int contentFrame = com.evnetra.hellobot.R.id.contentFrame;
        public static final int contractButton = com.evnetra.hellobot.R.id.contractButton;
        public static final int dateLabel = com.evnetra.hellobot.R.id.dateLabel;
        public static final int iv_mark_new = com.evnetra.hellobot.R.id.iv_mark_new;
        public static final int lbl_available_reward = com.evnetra.hellobot.R.id.lbl_available_reward;
        public static final int lbl_subtitle = com.evnetra.hellobot.R.id.lbl_subtitle;
        public static final int lbl_support = com.evnetra.hellobot.R.id.lbl_support;
        public static final int lbl_title = com.evnetra.hellobot.R.id.lbl_title;
        public static final int offerwall_ads_list = com.evnetra.hellobot.R.id.offerwall_ads_list;
        public static final int phoneNumLabel = com.evnetra.hellobot.R.id.phoneNumLabel;
        public static final int phone_input = com.evnetra.hellobot.R.id.phone_input;
        public static final int pointsLabel = com.evnetra.hellobot.R.id.pointsLabel;
        public static final int policy_text = com.evnetra.hellobot.R.id.policy_text;
        public static final int productNameLabel = com.evnetra.hellobot.R.id.productNameLabel;
        public static final int product_description = com.evnetra.hellobot.R.id.product_description;
        public static final int product_list = com.evnetra.hellobot.R.id.product_list;
        public static final int request_code_button = com.evnetra.hellobot.R.id.request_code_button;
        public static final int rightButton = com.evnetra.hellobot.R.id.rightButton;
        public static final int submitButton = com.evnetra.hellobot.R.id.submitButton;
        public static final int tabLayout = com.evnetra.hellobot.R.id.tabLayout;
        public static final int thumbnail = com.evnetra.hellobot.R.id.thumbnail;
        public static final int toolbar = com.evnetra.hellobot.R.id.toolbar;
        public static final int tv_description = com.evnetra.hellobot.R.id.tv_description;
        public static final int txt_name = com.evnetra.hellobot.R.id.txt_name;
        public static final int view_offerwall = com.evnetra.hellobot.R.id.view_offerwall;
        public static final int view_support = com.evnetra.hellobot.R.id.view_support;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_points_placement = com.evnetra.hellobot.R.layout.activity_points_placement;
        public static final int activity_purchase_result = com.evnetra.hellobot.R.layout.activity_purchase_result;
        public static final int custom_tab = com.evnetra.hellobot.R.layout.custom_tab;
        public static final int fragment_offerwall_detail = com.evnetra.hellobot.R.layout.fragment_offerwall_detail;
        public static final int fragment_offerwall_list = com.evnetra.hellobot.R.layout.fragment_offerwall_list;
        public static final int fragment_product_detail = com.evnetra.hellobot.R.layout.fragment_product_detail;
        public static final int fragment_purchase = com.evnetra.hellobot.R.layout.fragment_purchase;
        public static final int fragment_purchase_list = com.evnetra.hellobot.R.layout.fragment_purchase_list;
        public static final int offerwall_list_item = com.evnetra.hellobot.R.layout.offerwall_list_item;
        public static final int offerwall_listview_footer = com.evnetra.hellobot.R.layout.offerwall_listview_footer;
        public static final int offerwall_listview_header = com.evnetra.hellobot.R.layout.offerwall_listview_header;
        public static final int purchase_list_item = com.evnetra.hellobot.R.layout.purchase_list_item;
        public static final int purchase_listview_header = com.evnetra.hellobot.R.layout.purchase_listview_header;
        public static final int toolbar_base = com.evnetra.hellobot.R.layout.toolbar_base;

        private layout() {
        }
    }

    public static final class string {
        public static final int offerwall_wallet_points = com.evnetra.hellobot.R.string.offerwall_wallet_points;
        public static final int offerwall_wallet_wish = com.evnetra.hellobot.R.string.offerwall_wallet_wish;
        public static final int offerwall_wallet_no_wish = com.evnetra.hellobot.R.string.offerwall_wallet_no_wish;
        public static final int offerwall_wallet_change = com.evnetra.hellobot.R.string.offerwall_wallet_change;
        public static final int offerwall_wallet_send = com.evnetra.hellobot.R.string.offerwall_wallet_send;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_NoActionBar = com.evnetra.hellobot.R.style.AppTheme_NoActionBar;

        private style() {
        }
    }
}
