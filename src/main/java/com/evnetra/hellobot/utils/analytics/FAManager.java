package com.evnetra.hellobot.utils.analytics;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evnetra.hellobot.chatroom.model.ButtonData;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.QuestionMessageData;
import com.evnetra.hellobot.chatroom.model.TextUserMessageData;
import com.evnetra.hellobot.event.model.EventPuzzle;
import com.evnetra.hellobot.freeheart.model.AdPlatform;
import com.evnetra.hellobot.freeheart.model.HeartGauge;
import com.evnetra.hellobot.friends.model.BannerData;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.user.model.AccountData;
import com.evnetra.hellobot.utils.HandlerCallback;
import com.evnetra.hellobot.utils.database.DBManager;
import com.evnetra.hellobot.utils.parser.DateParser;

import java.text.NumberFormat;

/**
 * Firebase Analytics event names and helpers. Each enum's value is the exact event name sent, so
 * renaming a value splits that event's history in reports.
 */
public class FAManager {
    public enum Chat {
        VIEW_MAIN("view_chatlist_main");
        public final String value;

        Chat(String value) {
            this.value = value;
        }
    }

    public enum Life {
        VIEW_MAIN("view_life_main"),
        VIEW_DETAIL("view_life_detail");

        public final String value;

        Life(String value) {
            this.value = value;
        }
    }

    public enum Store {
        VIEW_TAB("view_coin_tab"),
        VIEW_SCREEN("view_coin_screen"),
        SELECT_ITEM_FOR_PAY("select_item_for_pay"),
        PAY_COIN("pay_coin");

        public final String value;

        Store(String value) {
            this.value = value;
        }
    }

    public enum More {
        VIEW_MAIN("view_mypage_main"),
        VIEW_ACCOUNT("view_account"),
        EDIT_PROFILE_IMAGE("edit_profile_image"),
        EDIT_NAME("edit_name"),
        EDIT_PASSWORD("edit_password"),
        VIEW_NOTICE("view_notice"),
        VIEW_FAQ("view_faq"),
        VIEW_TEAM("view_team"),
        SEND_MAIL("send_mail_to_developer");

        public final String value;

        More(String value) {
            this.value = value;
        }
    }

    public enum Sign {
        VIEW_MAIN("sign_up_or_in_main"),
        SELECT_SIGN_UP_BUTTON("select_sign_up_button"),
        SIGN_UP("sign_up"),
        SIGN_IN("sign_in"),
        SIGN_OUT("sign_out"),
        VIEW_SIGN_IN_EMAIL("view_sign_in_with_email"),
        VIEW_SERVICE_POLICY("view_service_policy"),
        VIEW_PRIVACY_POLICY("view_privacy_policy"),
        VIEW_FIND_PASSWORD("view_find_password"),
        SEND_EMAIL_FOR_PASSWORD("send_email_for_password");

        public final String value;

        Sign(String value) {
            this.value = value;
        }
    }

    public enum Lock {
        /**
         * 잠금 화면 진입
         */
        VIEW_LOCK("view_lock_screen"),

        /**
         * 잠금 기능 설정 화면 진입
         */
        VIEW_LOCK_SETTING("view_lock_screen_setting"),

        /**
         * 잠금 설정 on/off
         */
        CHANGE_LOCK("change_lock_screen");

        public final String value;
        Lock(String value){
            this.value = value;
        }
    }

    /**
     * 푸시 이벤트
     */
    public enum Push {
        /**
         * 무료 하트 권유 푸시
         */
        VIEW_SUGGEST_PUSH("view_suggest_push");

        public final String value;
        Push(String value){
            this.value = value;
        }
    }

    /**
     * 리뷰 이벤트
     */
    public enum Review {
        /**
         * 리뷰 요청 팝업
         */
        View_POPUP("view_review_popup");

        public final String value;
        Review(String value){
            this.value = value;
        }
    }

    /**
     * 신년 이벤트
     */
    public enum Event {
        /**
         * 신년 이벤트 화면 진입
         */
        VIEW_EVENT("view_surprise_event"),

        /**
         * 미션 가이드 화면
         */
        VIEW_MISSION_GUIDE("view_popup_mission_guide"),

        /**
         * 미션 클리어 화면
         */
        VIEW_MISSION_CLEAR("view_popup_mission_clear"),

        /**
         * 최종 선물 화면
         */
        VIEW_GIFT_FINAL("view_popup_gift_get_final"),

        /**
         * 4퍼즐 완성 선물 화면
         */
        VIEW_GIFT_MIDDLE("view_popup_gift_get_4th"),

        /**
         * 연락처 제출 버튼 선택
         */
        SUBMIT_CONTACT("submit_contacts"),

        /**
         * 이벤트 공유하기 버튼 선택
         */
        SHARE_EVENT("share_new_year_event");

        public final String value;
        Event(String value){
            this.value = value;
        }
    }

    public enum FreeHeart {
        /**
         * 연속 이벤트에 따른 하트 충전 노출 팝업 진입  => 팝업 창 등장
         */
        VIEW_CHARGE_HEART("view_charge_heart"),

        /**
         * 연속 이벤트에 따른 하트 게이지 획득시
         */
        GET_HEART_GAUGE("get_heart_gauge"),

        /**
         * 하트 충전소 버튼 선택
         */
        SELECT_CHARGE_STATION("select_charge_station"),

        /**
         * 하트 충전시 팝업 창 등장
         */
        VIEW_POPUP_CHARGE_HEART("view_popup_charge_heart");

        public final String value;
        FreeHeart(String value){
            this.value = value;
        }
    }

    public enum Friends {
        /**
         * 친구탭 진입
         */
        VIEW_MAIN("view_chatbot_main"),

        /**
         * 웹에 연결된 배너 클릭
         */
        TOUCH_BANNER_WEB("touch_banner_web"),

        /**
         * 고정메뉴 버튼으로 연결된 배너 클릭
         */
        TOUCH_BANNER_CHATROOM("touch_banner_chatroom"),

        /**
         * Hellobot 유저가 만든 챗봇 클릭
         */
        TOUCH_HELLOBOT("touch_chatbot_hellobot"),

        /**
         * 그 외 다른 플랫폼 챗봇 클릭
         */
        TOUCH_OTHER_PLATFORM("touch_chatbot_other_platform"),

        /**
         * 애드봇 클릭
         */
        TOUCH_ADBOT("touch_chatbot_ads"),

        /**
         * 친구 채팅방 화면 진입
         */
        VIEW_CHATROOM("view_chatroom"),

        /**
         * 친구 팝업 노출
         */
        POPUP_WILL_OPEN("view_popup_willopen"),

        /**
         * 친구 팝업 닫기
         */
        POPUP_CLOSED("view_popup_closed"),

        /**
         * 챗봇이 보낸 메시지
         */
        SEND_MSG_BY_CHATBOT("send_msg_by_chatbot"),

        /**
         * 유저가 보낸 메시지
         */
        SEND_MSG_BY_USER("send_msg_by_user"),

        /**
         * 하트 사용, 첫번째 버튼 선택
         */
        SELECT_REPLY_WITH_HEART_FIRST("select_reply_with_heart_first"),

        /**
         * 하트 사용, 두번째 버튼 선택
         */
        SELECT_REPLY_WITH_HEART_SECOND("select_reply_with_heart_second"),

        /**
         * 채팅방에서 하트 버튼 선택
         */
        SPEND_HEART("spend_heart_sequence"),

        /**
         * 고정 메뉴 화면 진입 or 메뉴 설정버튼 선택
         */
        VIEW_FIXED_MENUS("view_persistant_menus"),

        /**
         * 고정 메뉴 버튼 선택
         */
        START_FIXED_MENU("start_persistant_menu"),

        /**
         * 유저가 임의로 하트 전송
         */
        SEND_HEART("send_heart"),

        /**
         * [회원] 헬로봇 페르소나 상세 정보 진입
         */
        VIEW_HELLOBOT_PROFILE("view_hellobot_profile"),

        /**
         * [회원] 챗봇 페르소나 진입(헬로봇 제외)
         */
        VIEW_OTHERS_PROFILE("view_others_profile"),

        /**
         * 공유 버튼 선택
         */
        SHARE_AT_PROFILE("share_at_profile"),

        /**
         * 챗봇 요청 화면 진입
         */
        VIEW_CHATBOT_REQUEST("view_chatbot_request"),

        /**
         * 챗봇 요청 시작
         */
        SEND_CHATBOT_REQUEST("send_chatbot_request"),

        /**
         * 스크린샷 보기
         */
        VIEW_SCREENSHOT("view_screenshot"),

        /**
         * 스크린샷 공유하기
         */
        SHARE_SCREENSHOT("share_screenshot"),

        /**
         * 광고 챗봇을 통해 광고 웹페이지 들어가기
         */
        VIEW_ADS_WEB("view_ads_web"),

        /**
         * 친구와 나눈 대화 모두 삭제
         */
        DELETE_CHAT_ALL("delete_chat_log_all"),

        /**
         * 채팅방을 나가는 경우
         */
        EXIT_CHATROOM("exit_chatroom");

        public final String value;
        Friends(String value){
            this.value = value;
        }
    }

    /**
     * 프로퍼티를 추가한다.
     * @param context 컨텍스트
     * @param property Property
     * @param value 값
     */
    public static void setProperty(Context context, String property, String value){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserProperty(property, value);
    }

    /**
     * 현재 유저의 정보에 따라 프로퍼티를 추가한다.
     * @param context 컨텍스트
     * @param data 계정관련 모델
     */
    public static void setProperties(Context context, AccountData data){
        // The user number and signup status are set only for signed-up users. Otherwise any values
        // set earlier stay as they were.
        if (data.isSignup()) {
            FirebaseAnalytics.getInstance(context).setUserProperty("사용자번호", data.getSeq() + "");
            FirebaseAnalytics.getInstance(context).setUserProperty("가입여부", "signin_user");
        }
        if(data.getType() == AccountData.Type.Tester){
            FirebaseAnalytics.getInstance(context).setUserProperty("테스터여부", "테스터");
        }
        else {
            FirebaseAnalytics.getInstance(context).setUserProperty("테스터여부", "일반");
        }
        // The join date is always sent, formatted as yyyy-MM-dd, even for users who have not
        // signed up.
        FirebaseAnalytics.getInstance(context).setUserProperty("가입일", DateParser.dateToString("yyyy-MM-dd", data.getCreateAt()));
    }

    public static void logEvent(Context context, String eventName){
        // An empty Bundle is passed instead of null, so every event goes through the same Firebase
        // call.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, new Bundle());
    }

    public static void logEvent(Context context, String eventName, Bundle param){
        FirebaseAnalytics.getInstance(context).logEvent(eventName, param);
    }

    /**
     * 친구 리스트 화면에서 챗봇을 클릭하는 경우
     * @param context 컨텍스트
     * @param chatbot 친구 목록 모델
     */
    public static void clickFriends(Context context, ChatbotData chatbot){
        if(chatbot == null){
            return;
        }
        Bundle param = new Bundle();
        param.putString("chatbot_name", chatbot.getName());

        // Hellobot chatbots also send their chat status. Adbot and every other type get only the
        // name, under their own event.
        switch (chatbot.getType()){
            case Hellobot:
                param.putString("chatbot_status", chatbot.getChatBotStatus().getValue());
                logEvent(context, Friends.TOUCH_HELLOBOT.value, param);
                break;
            case Adbot:
                logEvent(context, Friends.TOUCH_ADBOT.value, param);
                break;
            default:
                logEvent(context, Friends.TOUCH_OTHER_PLATFORM.value, param);
        }
    }

    /**
     * 웹에 연결된 배너 클릭
     * @param context 컨텍스트
     * @param data 배너 모델
     * @param index 몇번째 배너인지
     */
    public static void touchBanner(Context context, BannerData data, int index){
        if(data == null){
            return;
        }
        Bundle param = new Bundle();
        param.putString("link_url", data.getLinkUrl());
        param.putString("banner_index", index + "");
        param.putString("banner_create_at", data.getCreateAtString());
        logEvent(context, Friends.TOUCH_BANNER_WEB.value, param);
    }

    /**
     * 고정 메뉴 버튼의 버튼 액션으로 연결된 배너 클릭
     * @param context 컨텍스트
     * @param data 배너 모델
     * @param chapotName 챗봇 이름
     * @param index 몇번째 배너인지
     */
    public static void touchBanner(Context context, BannerData data, String chapotName, int index){
        if(data == null){
            return;
        }

        // A null fixed-menu name is logged as the literal "undefiend". Reports that filter on this
        // value have to match that exact spelling.
        String fixedMenuName = data.getFixedMenuName() == null ? "undefiend" : data.getFixedMenuName();
        Bundle param = new Bundle();
        param.putString("chatbot_name", chapotName);
        param.putString("menu_name", fixedMenuName);
        param.putString("banner_index", index + "");
        param.putString("banner_create_at", data.getCreateAtString());
        logEvent(context, Friends.TOUCH_BANNER_CHATROOM.value, param);
    }

    /**
     * 친구 팝업이 노출되기 이전
     * @param context 컨텍스트
     * @param chatbot 친구 목록 모델
     */
    public static void friendsWillOpen(Context context, ChatbotData chatbot){
        if(chatbot == null){
            return;
        }
        Bundle param = new Bundle();
        param.putString("chatbot_name", chatbot.getName());
        param.putString("chatbot_status", chatbot.getChatBotStatus().getValue());
        logEvent(context, Friends.POPUP_WILL_OPEN.value, param);
    }

    /**
     * 친구 팝업 닫기
     * @param context 컨텍스트
     */
    public static void friendsClosed(Context context){
        logEvent(context, Friends.POPUP_CLOSED.value);
    }

    /**
     * 채팅방 진입
     * @param context 컨텍스트
     * @param chatbotName 챗봇 이름
     */
    public static void viewChatroom(Context context, @NonNull String chatbotName){
        Bundle param = new Bundle();
        param.putString("chatbot_name", chatbotName);
        logEvent(context, Friends.VIEW_CHATROOM.value, param);
    }

    /**
     * 고정 메뉴 화면 진입 or 메뉴 설정버튼 선택
     * @param context 컨텍스트
     * @param chatbotName 챗봇 이름
     */
    public static void viewFixedMenu(Context context, @NonNull String chatbotName){
        Bundle param = new Bundle();
        param.putString("chatbot_name", chatbotName);
        logEvent(context, Friends.VIEW_FIXED_MENUS.value, param);
    }

    /**
     * 고정 메뉴 버튼 선택
     * @param context 컨텍스트
     * @param chatbotName 챗봇이름
     * @param buttonTitle 버튼 제목
     * @param price 고정메뉴 하트 개수
     * @param detail 유료 메뉴 설명
     */
    public static void selectFixedMenu(Context context, String chatbotName, String buttonTitle, String detail, int price){
        Bundle param = new Bundle();
        param.putString("chatbot_name", chatbotName);
        param.putString("button_title", buttonTitle);
        param.putString("menu_price", price + "");
        param.putString("menu_detail", detail);
        logEvent(context, Friends.START_FIXED_MENU.value, param);
        // Logs twice, once under the shared event name and once with the chatbot name as a suffix.
        // For example, bot "abc" also produces "start_persistant_menu_abc".
        logEvent(context, Friends.START_FIXED_MENU.value + "_" + chatbotName, param);
    }

    /**
     * 채팅방에서 하트 버튼 선택
     * @param context 컨텍스트
     * @param chatbotName 챗봇 이름
     * @param buttonTitle 버튼 이름
     * @param blockSeq 시퀀스 번호
     */
    public static void spendHeart(Context context, String chatbotName, String buttonTitle, int blockSeq){
        Bundle param = new Bundle();
        param.putString("chatbot_name", chatbotName);
        param.putString("button_title", buttonTitle);
        // A negative block sequence is logged as "ERROR", so reports can tell it apart from real
        // sequence numbers.
        param.putString("block_seq", blockSeq < 0 ? "ERROR" : blockSeq + "");
        logEvent(context, Friends.SPEND_HEART.value, param);
    }

    /**
     * 채팅방에서 유저가 메시지를 직접 입력하여 보내는 경우,
     * 입력방식의 구분
     * @param context 컨텍스트
     * @param type 메시지의 타입
     * @param content 메시지 내용
     */
    public static void sendMsgByUser(Context context, String type, String content){
        Bundle param = new Bundle();
        param.putString("type", type);
        param.putString("content", content);
        logEvent(context, Friends.SEND_MSG_BY_USER.value, param);
    }

    /**
     * 채팅방에서 유저가 선택지를 선택하여 보냄
     * @param context 컨텍스트
     * @param action 로그에 붙일 액션 이름
     * @param data 선택지 모델
     */
    public static void selectHeartReply(Context context, String action, ButtonData data){
        // Only replies that cost at least one coin are logged. Free choices return without an
        // event.
        if(data.getCoin() <= 0){
            return;
        }
        Bundle param = new Bundle();
        param.putString("button_title", data.getText());
        logEvent(context, action, param);
    }

    /**
     * 채팅방에서 하트를 임의로 보낸경우
     * @param context 컨텍스트
     * @param chatbotSeq 챗봇의 시퀀스 번호
     */
    public static void sendHeart(Context context, int chatbotSeq){
        // The event is sent asynchronously, once the last message has been read from the database.
        // It is therefore logged after this method returns.
        DBManager.getInstance(context).selectLastMessage(chatbotSeq, new HandlerCallback<MessageData>() {
            @Override
            public void onResult(MessageData data) {
                // Types not listed below keep "undefined". A Question or Text message whose class
                // is not the expected subclass also keeps it.
                String content = "undefined";
                switch (data.getType()){
                    case Ad:
                        content = "광고";
                        break;
                    case Email:
                        content = "메일보내기";
                        break;
                    case Image:
                        content = "이미지";
                        break;
                    case Question:
                        if(data instanceof QuestionMessageData){
                            content = ((QuestionMessageData) data).getQuestion();
                        }
                        break;
                    case Text:
                        if(data instanceof TextUserMessageData){
                            content = ((TextUserMessageData) data).getText();
                        }
                        break;
                }
                Bundle param = new Bundle();
                param.putString("previous_msg_content", content);
                logEvent(context, Friends.SEND_HEART.value, param);
            }
        });
    }

    /**
     * 광고 봇의 web 페이지 진입
     * @param context 컨텍스트
     * @param chatbotName 챗봇 이름
     * @param adsUrl 광고 url
     */
    public static void viewAdsWeb(Context context, String chatbotName, String adsUrl){
        Bundle param = new Bundle();
        param.putString("chatbot_name", chatbotName);
        param.putString("ads_url", adsUrl);
        logEvent(context, Friends.VIEW_ADS_WEB.value, param);
    }

    /**
     * 채팅방 프로필 상세화면에서 공유
     * @param context 컨텍스트
     * @param chatbotName 챗봇 이름
     */
    public static void shareFriends(Context context, String chatbotName){
        Bundle param = new Bundle();
        param.putString("chatbot_name", chatbotName);
        logEvent(context, Friends.SHARE_AT_PROFILE.value, param);
    }

    /**
     * 스크린샷 화면 들어가기
     * @param context 컨텍스트
     * @param chatbotName 챗봇 이름
     */
    public static void viewScreenshot(Context context, String chatbotName){
        Bundle param = new Bundle();
        param.putString("chatbot_name", chatbotName);
        logEvent(context, Friends.VIEW_SCREENSHOT.value, param);
    }

    /**
     * 스크린샷 화면에서 공유 버튼 선택
     * @param context 컨텍스트
     * @param chatbotName 챗봇 이름
     * @param shareChannel 공유 채널
     */
    public static void shareScreenshot(Context context, String chatbotName, String shareChannel){
        Bundle param = new Bundle();
        param.putString("chatbot_name", chatbotName);
        param.putString("share_channel", shareChannel);
        logEvent(context, Friends.SHARE_SCREENSHOT.value, param);
    }

    /**
     * 친구와 나눈 대화 모두 삭제
     * @param context 컨텍스트
     * @param chatbot 친구 목록 모델
     */
    public static void deleteChatAll(Context context, ChatbotData chatbot){
        Bundle param = new Bundle();
        param.putString("chatbot_name", chatbot.getName());
        logEvent(context, Friends.DELETE_CHAT_ALL.value, param);
    }

    /**
     * 채팅방을 나가는 경우
     * @param context 컨텍스트
     * @param chatbot 친구 목록 모델
     */
    public static void exitChatroom(Context context, ChatbotData chatbot){
        if(chatbot == null){
            return;
        }
        String chatbotName = chatbot.getName();
        // Anonymous chats get "_기본" added to the name, so they show up separately from the same
        // bot's regular chats.
        if(chatbot.isChatAnonymous()){
            chatbotName += "_기본";
        }
        Bundle param = new Bundle();
        param.putString("chatbot_name", chatbotName);
        logEvent(context, Friends.EXIT_CHATROOM.value, param);
    }

    /**
     * 코인 구매 로그
     * @param context 컨텍스트
     * @param action 로그에 붙일 액션 이름
     * @param price 가격
     * @param heartNumber 구매할 하트개수
     * @param isTab 탭에서의 구매인지 아닌지
     */
    public static void coinPurchase(Context context, String action, float price, int heartNumber, boolean isTab){
        // Uses the device's default locale, unlike the AppsFlyer helper, which fixes won. The same
        // price can therefore show a different currency symbol depending on the device.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        String location = isTab ? "tab" : "screen";
        Bundle param = new Bundle();
        param.putString("price", format.format(price));
        param.putString("heart_number", heartNumber + "");
        param.putString("location", location);
        logEvent(context, action, param);
    }

    /**
     * Sign Up 뷰 들어감
     * @param context 컨텍스트
     * @param location 진입 위치
     */
    public static void viewSignupMain(Context context, String location){
        Bundle param = new Bundle();
        param.putString("location", location);
        logEvent(context, Sign.VIEW_MAIN.value, param);
    }

    /**
     * 로그인 or 회원가입 버튼을 누름
     * @param context 컨텍스트
     * @param action 로그에 붙일 액션 이름
     * @param from 가입/로그인 방식
     */
    public static void signupOrSignin(Context context, String action, String from){
        Bundle param = new Bundle();
        param.putString("type", from);
        logEvent(context, action, param);
    }

    /**
     * 잠금화면을 변경하는 경우 (on <-> off)
     * @param context 컨텍스트
     * @param hasLock 잠금화면의 on off
     */
    public static void changeLock(Context context, boolean hasLock){
        Bundle param = new Bundle();
        param.putString("status", hasLock ? "lock_screen_on" : "lock_screen_off");
        logEvent(context, Lock.CHANGE_LOCK.value, param);
    }

    /**
     * 리뷰 팝업이 나오는 경우
     * @param context 컨텍스트
     * @param from 팝업 종류
     * @param button 선택한 버튼
     */
    public static void viewReviewPopup(Context context, String from, String button){
        Bundle param = new Bundle();
        param.putString("type", from);
        param.putString("response", button);
        logEvent(context, Review.View_POPUP.value, param);
    }

    /**
     * 추천 푸시를 받고 액션을 취하는 경우
     * @param context 컨텍스트
     * @param pushStatus 받은 푸시 버튼
     */
    public static void viewSuggestPush(Context context, boolean pushStatus) {
        String response = pushStatus ? "todayfree_OK" : "todayfree_cancel";
        Bundle param = new Bundle();
        param.putString("response", response);
        logEvent(context, Push.VIEW_SUGGEST_PUSH.value, param);
    }

    /**
     * 신년 이벤트 화면에 진입했을경우
     * @param context 컨텍스트
     * @param title 이벤트 타이틀
     */
    public static void viewEventMain(Context context, String title) {
        Bundle param = new Bundle();
        param.putString("title", title);
        logEvent(context, Event.VIEW_EVENT.value, param);
    }

    /**
     * 퍼즐을 클릭한 경우
     * @param context 컨텍스트
     * @param puzzle 이벤트 퍼즐모델
     */
    public static void viewMissionPopup(Context context, EventPuzzle puzzle){
        if(puzzle == null){
            return;
        }
        if(puzzle.isComplete()){
            viewMissionClear(context, puzzle.getTitle(), puzzle.getTurn());
        } else {
            viewMissionGuide(context, puzzle.getTitle(), puzzle.getContents());
        }
    }

    /**
     * 퍼즐을 클릭한 경우 - 미션 팝업창
     * @param context 컨텍스트
     * @param title 퍼즐의 이름
     * @param contents 미션 내용
     */
    public static void viewMissionGuide(Context context, String title, String contents) {
        Bundle param = new Bundle();
        param.putString("title", title);
        param.putString("contents", contents);
        logEvent(context, Event.VIEW_MISSION_GUIDE.value, param);
    }

    /**
     * 퍼즐을 클릭한 경우 - 클리어 팝업창
     * @param context 컨텍스트
     * @param title 퍼즐의 이름
     * @param order 이벤트 순서
     */
    public static void viewMissionClear(Context context, String title, int order) {
        Bundle param = new Bundle();
        param.putString("title", title);
        param.putString("order", order + "");
        logEvent(context, Event.VIEW_MISSION_CLEAR.value, param);
    }

    /**
     * 최종 선물 화면
     * @param context 컨텍스트
     * @param title 퍼즐의 이름
     */
    public static void viewGiftFinal(Context context, String title) {
        Bundle param = new Bundle();
        param.putString("gift", title);
        logEvent(context, Event.VIEW_GIFT_FINAL.value, param);
    }

    /**
     * 중간 선물 화면
     * @param context 컨텍스트
     * @param title 퍼즐의 이름
     */
    public static void viewGiftMiddle(Context context, String title) {
        Bundle param = new Bundle();
        param.putString("gift", title);
        logEvent(context, Event.VIEW_GIFT_MIDDLE.value, param);
    }

    /**
     * 연락처 제출 클릭
     * @param context 컨텍스트
     * @param title 퍼즐의 이름
     */
    public static void submitEventContact(Context context, String title) {
        Bundle param = new Bundle();
        param.putString("gift", title);
        logEvent(context, Event.SUBMIT_CONTACT.value, param);
    }

    /**
     * 공유하기 클릭
     * @param context 컨텍스트
     * @param shareChannel 공유채널
     */
    public static void shareEvent(Context context, String shareChannel) {
        Bundle param = new Bundle();
        param.putString("share_channel", shareChannel);
        logEvent(context, Event.SHARE_EVENT.value, param);
    }


    /**
     * 무료 하트 충전 뷰
     * @param context 컨텍스트
     * @param data 무료 하트 게이지 모델
     */
    public static void viewChargeHeart(@NonNull Context context, @NonNull HeartGauge data){
        Bundle param = new Bundle();
        param.putInt("pre_gauge", data.getPreGauge());
        param.putInt("obtained_gauge", data.getObtainedGauge());
        param.putInt("gauge", data.getCurrentGauge());
        param.putInt("total_heart_charge", data.getTotalAdsHeart());
        logEvent(context, FreeHeart.VIEW_CHARGE_HEART.value, param);

        // Each charge view also sends a separate gauge-gained event. That event is dropped when
        // nothing was gained.
        getHeartGauge(context, data.getObtainedGauge());
    }


    /**
     * 무료하트 획득
     * @param context 컨텍스트
     * @param obtainedGauge 획득한 무료하트 게이지
     */
    public static void getHeartGauge(Context context, int obtainedGauge){
        // Zero or negative gains are not logged.
        if(obtainedGauge <= 0){
            return;
        }

        Bundle param = new Bundle();
        param.putInt("obtained_gauge", obtainedGauge);
        logEvent(context, FreeHeart.GET_HEART_GAUGE.value, param);
    }

    /**
     * 하트충전 팝업 뷰
     * @param context 컨텍스트
     * @param heartCharge 충전하려고 하는 하트 개수
     */
    public static void viewPopupChargeHeart(Context context, int heartCharge){
        // A popup for zero or negative hearts is not logged.
        if(heartCharge <= 0 ){
            return;
        }

        Bundle param = new Bundle();
        param.putInt("heart_charge", heartCharge);
        logEvent(context, FreeHeart.VIEW_POPUP_CHARGE_HEART.value, param);
    }

    /**
     * 하트 충전소 선택
     * @param context 컨텍스트
     * @param adPlatform 광고 플랫폼
     */
    public static void selectChargeStation(Context context, AdPlatform adPlatform){
        // This is the only helper here that checks context for null.
        if(context == null || adPlatform == null){
            return ;
        }

        // Platforms not listed below leave this null, and the event is still sent, with a null
        // ad_platform.
        String platformName = null;
        switch (adPlatform){
            case TNK :
                platformName = "tnk";
                break;
            case TAPJOY_VIDEO:
                platformName = "tapjoy_video";
                break;
            case ADPOPCORN:
                platformName = "adpopcorn";
                break;
            case TAPJOY_OFFERWALL:
                platformName = "tapjoy_offerwall";
                break;
        }
        Bundle param = new Bundle();
        param.putString("ad_platform", platformName);
        logEvent(context, FreeHeart.SELECT_CHARGE_STATION.value, param);
    }
}
