/*
 * Maps readable names to the short string keys used for ad, device, user, market and payout
 * fields, so every reader and writer spells each field one way. Nearly every entry is a const val,
 * which Kotlin inlines into callers at compile time, so changing a value means rebuilding
 * everything that uses it. Values are abbreviated lowercase keys whose constant names mostly spell
 * them out, as CAMPAIGN_ID for "cmpn_id".
 */
package com.tnkfactory.ad.rwd.data.constants

object Columns {

    const val LOGIC_TYPE = "logic_type"

    /**
     * Installed-app condition keys come in OR1, AND, NOT and OR2 variants, and the two OR groups
     * each have a matching count key further down.
     */
    const val INSTALLED_APPS_OR1 = "inst_apps_or1"

    /**
     * Declared as a plain val rather than const val, so callers read it through the object at
     * runtime instead of getting the string inlined.
     */
    val LOGIC_NAME = "logic_nm"

    const val INSTALLED_APPS_AND = "inst_apps_and"

    const val INSTALLED_APPS_NOT = "inst_apps_not"

    const val INSTALLED_APPS_OR2 = "inst_apps_or2"

    const val JAVA_CLASSPATH = "jcp"
    const val RESOLUTION_CODE = "res_cd"
    const val APP_NAME = "app_nm"
    const val APP_IMAGE = "app_img"
    const val CORP_DESC = "corp_desc"
    const val DISP_RANK = "rank"
    const val DISP_RANK2 = "rank2"
    const val IMAGE_TYPE = "img_type"
    const val DSP_YN = "dsp_yn"
    const val MULTI_YN = "multi_yn"
    const val VIEW_URL = "view_url"
    const val BANNER_IN_EFFECT = "bnr_in_eff"
    const val ERROR_MESSAGE = "err_msg"
    const val RETURN_CODE = "ret_cd"
    const val RETURN_MSG = "ret_msg"
    const val PHONE_NATION = "ph_ntn"
    const val PHONE_LANG = "ph_lang"
    const val PHONE_TIMEZONE = "ph_tz"
    const val CAMPAIGN_ID = "cmpn_id"
    const val IMAGE_ID = "img_id"
    const val COMMISSION_RATE = "cms_rate"
    const val PRODUCT_DESC = "prd_desc"
    const val ORG_PNT_AMT = "org_pnt_amt"
    const val ORG_PRICE = "org_price"
    const val PRD_PRICE = "prd_price"
    const val FILTER_ID = "filter_id"
    const val FRAME_ID = "frame_id"
    const val FRAME_IMAGE = "frame_img"
    const val FRAME_IMAGE_URL = "fimg_url"
    const val IMAGE_URL = "img_url"
    const val ICON_IMAGE = "icon_img"
    const val ICON_TYPE = "ic_type"
    const val ICON_URL = "icon_url"
    const val CURRENT_POINT = "cur_pnt"
    const val TRANSACTION_ID = "tr_id"
    const val MARKET_APP_ID = "mkt_app_id"
    const val MARKET_ID = "mkt_id"
    const val AD_TYPE = "ad_type"
    const val APP_STATE = "app_stat"
    const val INSTALL_MARKET = "inst_mkt"
    const val ACTION_NAME = "actn_nm"
    const val ACTION_DESC = "actn_desc"
    const val ACTION_ID = "actn_id"
    const val VIDEO_ID = "vdo_id"
    const val VIDEO_URL = "vdo_url"
    const val VIDEO_SIZE = "vdo_size"
    const val VIDEO_MUTE = "vdo_mute"
    const val VIDEO_START = "vdo_start"
    const val WIDEVINE_LEVEL = "w_lvl"
    /**
     * These two are Widevine security level labels rather than field keys like the entries around
     * them.
     */
    const val WIDEVINE_SECURITY_LEVEL_1 = "L1"
    const val WIDEVINE_SECURITY_LEVEL_3 = "L3"
    const val VIDEO_RECT = "vdo_rect"
    const val VIDEO_MIN_SIZE = "vdm_size"
    const val VIDEO_MIN_URL = "vdm_url"
    const val RUN_DAYS = "run_days"
    const val FRAME_UPDATE_DATE = "fimg_dt"
    /**
     * Payment keys come one per stage (video, run, install and action), alongside the stage-named
     * amount keys further down.
     */
    const val VIDEO_PAYED = "vdo_payed"
    const val RUN_PAYED = "run_payed"
    const val INST_PAYED = "inst_payed"
    const val PAY_YN = "pay_yn"
    const val ACTION_PAYED = "actn_payed"
    const val VALID_HOUR = "const valid_hour"
    const val ACTION_AMOUNT = "actn_amt"
    const val USER_ID = "user_id"
    const val DEVICE_USER_NAME = "dev_user_nm"
    const val APP_HEX = "app_hex"
    const val PACKAGE_RECEIVER_YN = "pkgr_yn"
    /**
     * The referrer keys share a TNK_ prefix but their values follow no single pattern ("tnk_ref",
     * "ref_inst_dt", "tnk_sid"), so take values from here rather than deriving them from the name.
     */
    const val TNK_REFERRER = "tnk_ref"
    const val TNK_INSTALL_DATE_REFERRER = "ref_inst_dt"
    const val TNK_CLICK_DATE_REFERRER = "ref_clck_dt"
    const val TNK_SNSID_REFERRER = "tnk_sid"
    const val DETAIL_CONFIRM_TEXT = "btn_lbl"
    const val RETENTION_DAYS = "ret_days"
    const val VIDEO_WIFI_ONLY = "vdo_wifi"
    const val VIDEO_INTERVAL_SEC = "vdo_nsec"
    const val POINT_AMOUNT = "pnt_amt"
    const val AD_LIST_TYPE = "ad_list_type"
    const val ADID = "adid"
    const val API_KEY = "apk_key"
    const val APP_ID = "app_id"
    const val APP_KEY = "app_key"
    const val LEFT_HOUR = "left_hour"
    const val AD_FORM = "ad_form"

    const val PHONE_MODEL = "ph_mdl"
    const val OS_VERSION = "os_ver"
    const val PUB_APP_ID = "pub_app_id"
    const val APP_PACKAGE = "app_pkg"
    const val PRODUCT_ID = "prd_id"
    const val PRODUCT_TYPE = "prd_type"
    const val PAY_POINT = "pay_pnt"
    const val PAY_STAT_CD = "pay_statcd"
    const val TR_TYPE = "tr_type"
    const val SCREEN_YN = "scn_yn"

    const val ADV_APP_ID = "adv_app_id"
    const val ACTION_DATE = "actn_dt"
    const val ATTEND_DATE = "attnd_dt"
    const val LAYOUT_ID = "layout_id"
    const val WEBVIEW_YN = "webview_yn"

    /**
     * Names and values can differ here, as USER_AGE is keyed "user_brth", so match on the value
     * when reading raw data.
     */
    const val USER_AGE = "user_brth"
    const val USER_SEX = "user_sex"
    const val USER_LOC = "user_loc"
    const val USER_JOB = "user_job"

    const val USER_CAT = "user_cat"
    const val USER_CAT_EXT = "user_cat_ext"
    const val VM_YN = "vm_yn"

    const val ACCOUNT_NAME = "acc_nm"
    const val ID1 = "id1"

    const val ID2 = "id2"
    /**
     * The banner timing keys carry their unit in short form in the value: "isec" and "rsec" for
     * seconds and "clck_dly" for the click delay.
     */
    const val BANNER_REQUEST_SEC = "bnr_isec"
    const val BANNER_RELOAD_SEC = "bnr_rsec"
    const val BANNER_CLICK_DELAY = "bnr_clck_dly"

    const val LOG_AMOUNT = "log_amt"
    const val INSTALL_AMOUNT = "inst_amt"
    const val RUN_AMOUNT = "run_amt"
    const val VIDEO_AMOUNT = "vdo_amt"
    const val POINT_UNIT = "pnt_unit"

    const val OS_TYPE = "os_type"

    const val ROOT_YN = "root_yn"
    const val ROLL_YN = "roll_yn"

    const val STATE_CODE = "stat_cd"


    const val DETAIL_YN = "detail_yn"

    const val BANNER_IMAGE = "bnr_img"
    const val BANNER_URL = "bnr_url"

    const val SEQUENCE_ID = "seq_id"

    const val FEATURED_IMAGE = "fad_img"
    const val CLICK_URL = "clck_url"
    const val CLICK_DATE = "clck_dt"
    const val CLICK_DELAY = "clck_dly"
    const val CPC_URL = "cpc_url"
    const val HTML_URL = "html_url"

    /**
     * The SSP keys add an "s" in front of the usual abbreviation ("sshow_url", "sclck_url"), which
     * keeps them apart from CLICK_URL's "clck_url".
     */
    const val SSP_SHOW_URL = "sshow_url"
    const val SSP_CLICK_URL = "sclck_url"

    const val ANIMATION_TYPE = "ani_type"

    const val INSTALL_DATE = "inst_dt"

    const val PHONE_OS = "ph_os"
    const val PHONE_TELCO = "ph_telco"
    const val PRODUCT_TITLE = "prd_title"

    const val BANNER_ABUSING_YN = "bnr_abz_yn"

    const val DAY_RUNS = "day_runs"
    const val RUN_RUN_DAYS = "rr_days"
    const val TOTAL_RUNS = "tot_runs"

    const val FEATURED_URL = "fad_url"

    /**
     * Count key for the INSTALLED_APPS_OR1 group; INSTALLED_APPS_OR2 has its own count key just
     * below.
     */
    const val INSTALLED_APPS_OR1_CNT = "ia_or1_cnt"

    const val INSTALLED_APPS_OR2_CNT = "ia_or2_cnt"

    const val TABLET_YN = "tblt_yn"

    const val PREV_APP_ID = "prev_app_id"

    const val JOIN_DESC = "join_desc"

    const val FAD_BACK_YN = "fad_backyn"
    const val FAD_OUT_EFFECT = "fad_out_eff"
    const val CAMPAIGN_TYPE = "cmpn_type"
    const val CATEGORY_ID = "cat_id"
    const val CPM_YN = "cpm_yn"

    const val BANNER_ID = "bnr_id"

    /**
     * The cross keys are the only FAD_ entries whose values do not start with "fad", so a prefix
     * search on "fad" will not find them.
     */
    const val FAD_CROSS_ONLY = "cross_only"
    const val FAD_CROSS_APPID = "cross_app_id"
    const val MULTI_DESC = "multi_desc"
    const val DO_TRACE = "do_trace"

    const val VIDEO_YN = "vdo_yn"
    const val VIDEO_SKIP = "vdo_skip"

    const val BANNER_AD_TYPE = "bnr_ad_type"

    const val SSP_AD_TAG = "adv_adm"

    const val BUILD_PRODUCT = "bld_prd"
    const val BUILD_OS_VERSION = "bld_osv"

    const val ADID_LIMITED = "adid_limit"

    const val APP_VERSION = "app_ver"

    const val FAD_IN_EFFECT = "fad_in_eff"
    const val FAD_INTERVAL_SEC = "fad_nsec"
    const val FAD_SCALE_FACTOR = "scale_factor"

    const val LOGACTION_YN = "log_yn"

    const val ORIENTATION = "orientation"

    const val LOGIC_ID = "logic_id"
    const val CLOSE_IMAGE = "close_img"
    const val CLOSE_IMAGE_URL = "cimg_url"
    const val YOTUBUE_ID = "youtube_id"
    const val INTERSTITIAL_VIDEO_AD_YN =  "iv_yn"
    const val AD_URL = "ad_url"
    const val NATIVE_CLICK_DELAY = "ntv_clck_dly"
    const val BANNER_INTERVAL_SEC = "bnr_nsec"
    /**
     * Keys named after the US children's privacy rule and the EU data protection regulation; only
     * the key strings are defined here.
     */
    const val COPPA = "coppa"
    const val GDPR = "gdpr"
    const val CN_YN = "cn_yn"

    const val ADID_YN = "adid_yn"

    const val ALL_EXTRA_MARKET = "all_ext_mkt"
    const val HAVE_REFERRER = "have_ref"

    const val WEIGHT = "weight"

    const val NO_INST = "no_inst"
}
