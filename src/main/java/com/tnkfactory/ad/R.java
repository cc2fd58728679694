package com.tnkfactory.ad;

/** R of the offerwall SDK's ad module: its resources are the app's, as resource merging makes them. */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int birthday_edit = com.evnetra.hellobot.R.id.birthday_edit;
        public static final int com_tnk_adlist_popular_script = com.evnetra.hellobot.R.id.com_tnk_adlist_popular_script;
        public static final int com_tnk_off_header_iv_my = com.evnetra.hellobot.R.id.com_tnk_off_header_iv_my;
        public static final int com_tnk_off_header_rv_type = com.evnetra.hellobot.R.id.com_tnk_off_header_rv_type;
        public static final int com_tnk_off_header_tv_close = com.evnetra.hellobot.R.id.com_tnk_off_header_tv_close;
        public static final int com_tnk_off_header_tv_cnt = com.evnetra.hellobot.R.id.com_tnk_off_header_tv_cnt;
        public static final int com_tnk_off_header_tv_join_icon = com.evnetra.hellobot.R.id.com_tnk_off_header_tv_join_icon;
        public static final int com_tnk_off_header_tv_join_message = com.evnetra.hellobot.R.id.com_tnk_off_header_tv_join_message;
        public static final int com_tnk_off_header_tv_join_point = com.evnetra.hellobot.R.id.com_tnk_off_header_tv_join_point;
        public static final int com_tnk_off_header_tv_join_unit = com.evnetra.hellobot.R.id.com_tnk_off_header_tv_join_unit;
        public static final int com_tnk_off_header_tv_title = com.evnetra.hellobot.R.id.com_tnk_off_header_tv_title;
        public static final int com_tnk_off_item_campaign = com.evnetra.hellobot.R.id.com_tnk_off_item_campaign;
        public static final int com_tnk_off_item_complete = com.evnetra.hellobot.R.id.com_tnk_off_item_complete;
        public static final int com_tnk_off_item_divider = com.evnetra.hellobot.R.id.com_tnk_off_item_divider;
        public static final int com_tnk_off_item_icon = com.evnetra.hellobot.R.id.com_tnk_off_item_icon;
        public static final int com_tnk_off_item_image = com.evnetra.hellobot.R.id.com_tnk_off_item_image;
        public static final int com_tnk_off_item_multi_reward_text = com.evnetra.hellobot.R.id.com_tnk_off_item_multi_reward_text;
        public static final int com_tnk_off_item_org_pnt_amt = com.evnetra.hellobot.R.id.com_tnk_off_item_org_pnt_amt;
        public static final int com_tnk_off_item_point = com.evnetra.hellobot.R.id.com_tnk_off_item_point;
        public static final int com_tnk_off_item_sub_title = com.evnetra.hellobot.R.id.com_tnk_off_item_sub_title;
        public static final int com_tnk_off_item_title = com.evnetra.hellobot.R.id.com_tnk_off_item_title;
        public static final int com_tnk_off_item_unit = com.evnetra.hellobot.R.id.com_tnk_off_item_unit;
        public static final int com_tnk_off_item_unit_icon = com.evnetra.hellobot.R.id.com_tnk_off_item_unit_icon;
        public static final int com_tnk_off_list_cps_reward_number = com.evnetra.hellobot.R.id.com_tnk_off_list_cps_reward_number;
        public static final int com_tnk_off_page_control_left = com.evnetra.hellobot.R.id.com_tnk_off_page_control_left;
        public static final int com_tnk_off_page_control_right = com.evnetra.hellobot.R.id.com_tnk_off_page_control_right;
        public static final int com_tnk_off_row_empty_item_dummy = com.evnetra.hellobot.R.id.com_tnk_off_row_empty_item_dummy;
        public static final int com_tnk_off_rv_category = com.evnetra.hellobot.R.id.com_tnk_off_rv_category;
        public static final int com_tnk_off_rv_popular_list = com.evnetra.hellobot.R.id.com_tnk_off_rv_popular_list;
        public static final int com_tnk_off_vp_popular_list = com.evnetra.hellobot.R.id.com_tnk_off_vp_popular_list;
        public static final int con_tnk_off_ad_list_terms_close = com.evnetra.hellobot.R.id.con_tnk_off_ad_list_terms_close;
        public static final int constraint = com.evnetra.hellobot.R.id.constraint;
        public static final int design_bottom_sheet = com.evnetra.hellobot.R.id.design_bottom_sheet;
        public static final int divider = com.evnetra.hellobot.R.id.divider;
        public static final int tnk_name = com.evnetra.hellobot.R.id.tnk_name;
        public static final int tnk_tv_page_position_idx = com.evnetra.hellobot.R.id.tnk_tv_page_position_idx;
        public static final int tnk_tv_page_position_size = com.evnetra.hellobot.R.id.tnk_tv_page_position_size;
        public static final int tnk_value = com.evnetra.hellobot.R.id.tnk_value;
        public static final int tv_menu_name = com.evnetra.hellobot.R.id.tv_menu_name;
        public static final int tv_title = com.evnetra.hellobot.R.id.tv_title;

        private id() {
        }
    }

    public static final class layout {
        public static final int com_tnk_adlist_popular = com.evnetra.hellobot.R.layout.com_tnk_adlist_popular;
        public static final int com_tnk_debug_item = com.evnetra.hellobot.R.layout.com_tnk_debug_item;
        public static final int com_tnk_off_ad_list_cps_a = com.evnetra.hellobot.R.layout.com_tnk_off_ad_list_cps_a;
        public static final int com_tnk_off_ad_list_cps_b = com.evnetra.hellobot.R.layout.com_tnk_off_ad_list_cps_b;
        public static final int com_tnk_off_ad_list_cps_f = com.evnetra.hellobot.R.layout.com_tnk_off_ad_list_cps_f;
        public static final int com_tnk_off_ad_list_e = com.evnetra.hellobot.R.layout.com_tnk_off_ad_list_e;
        public static final int com_tnk_off_ad_list_terms = com.evnetra.hellobot.R.layout.com_tnk_off_ad_list_terms;
        public static final int com_tnk_off_adlist_item_icon = com.evnetra.hellobot.R.layout.com_tnk_off_adlist_item_icon;
        public static final int com_tnk_off_curation_2 = com.evnetra.hellobot.R.layout.com_tnk_off_curation_2;
        public static final int com_tnk_off_last_item = com.evnetra.hellobot.R.layout.com_tnk_off_last_item;
        public static final int com_tnk_offerwall_ad_popular_list = com.evnetra.hellobot.R.layout.com_tnk_offerwall_ad_popular_list;
        public static final int com_tnk_offerwall_adlist_feed = com.evnetra.hellobot.R.layout.com_tnk_offerwall_adlist_feed;
        public static final int com_tnk_offerwall_adlist_promotion = com.evnetra.hellobot.R.layout.com_tnk_offerwall_adlist_promotion;
        public static final int com_tnk_offerwall_adlist_suggest = com.evnetra.hellobot.R.layout.com_tnk_offerwall_adlist_suggest;
        public static final int com_tnk_offerwall_curation_control_cps_primary = com.evnetra.hellobot.R.layout.com_tnk_offerwall_curation_control_cps_primary;
        public static final int com_tnk_offerwall_curation_divider_primary = com.evnetra.hellobot.R.layout.com_tnk_offerwall_curation_divider_primary;
        public static final int com_tnk_offerwall_curation_divider_secondary = com.evnetra.hellobot.R.layout.com_tnk_offerwall_curation_divider_secondary;
        public static final int com_tnk_offerwall_curation_header_primary = com.evnetra.hellobot.R.layout.com_tnk_offerwall_curation_header_primary;
        public static final int com_tnk_offerwall_curation_header_secondary = com.evnetra.hellobot.R.layout.com_tnk_offerwall_curation_header_secondary;
        public static final int com_tnk_offerwall_empty_item = com.evnetra.hellobot.R.layout.com_tnk_offerwall_empty_item;
        public static final int com_tnk_offerwall_extra_list = com.evnetra.hellobot.R.layout.com_tnk_offerwall_extra_list;
        public static final int com_tnk_offerwall_extra_list_popup = com.evnetra.hellobot.R.layout.com_tnk_offerwall_extra_list_popup;
        public static final int com_tnk_offerwall_header = com.evnetra.hellobot.R.layout.com_tnk_offerwall_header;
        public static final int com_tnk_offerwall_header_category_item = com.evnetra.hellobot.R.layout.com_tnk_offerwall_header_category_item;
        public static final int com_tnk_offerwall_header_notitle = com.evnetra.hellobot.R.layout.com_tnk_offerwall_header_notitle;
        public static final int com_tnk_offerwall_header_type_item = com.evnetra.hellobot.R.layout.com_tnk_offerwall_header_type_item;
        public static final int com_tnk_offerwall_no_item = com.evnetra.hellobot.R.layout.com_tnk_offerwall_no_item;
        public static final int com_tnk_offerwall_not_exist = com.evnetra.hellobot.R.layout.com_tnk_offerwall_not_exist;
        public static final int com_tnk_offerwall_placement_adlist_item_feed = com.evnetra.hellobot.R.layout.com_tnk_offerwall_placement_adlist_item_feed;
        public static final int com_tnk_offerwall_terms_error = com.evnetra.hellobot.R.layout.com_tnk_offerwall_terms_error;

        private layout() {
        }
    }

    public static final class style {
        public static final int tnk_full_screen_dialog = com.evnetra.hellobot.R.style.tnk_full_screen_dialog;

        private style() {
        }
    }
}
