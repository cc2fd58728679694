/*
 * Converts raw JSON response text into the app's model objects, and converts chat messages and
 * button lists back into JSON text. Every parse method builds its own org.json object from the
 * string it receives, catches JSONException, prints the stack trace, and returns a fallback: an
 * empty string, -1, false, null or an empty list. Each list parser takes every array element as
 * text through optString, passes it to the matching single-item parser, and skips results that are
 * null. parseChatroomList needs chatbots already built by parseChatbotList, because it only
 * matches and updates them. parseMessageToJSON writes typingSpeed in seconds and nested button
 * lists as text, which is the shape that parseMessageData and parseButtonList read back.
 */
package com.evnetra.hellobot.utils.parser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.chatroom.model.AdMessageData;
import com.evnetra.hellobot.chatroom.model.ButtonData;
import com.evnetra.hellobot.chatroom.model.EmailMessageData;
import com.evnetra.hellobot.chatroom.model.ImageMessageData;
import com.evnetra.hellobot.chatroom.model.InputTextMessageData;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.QuestionMessageData;
import com.evnetra.hellobot.chatroom.model.QuickReplyMessasgeData;
import com.evnetra.hellobot.chatroom.model.TarotMessageData;
import com.evnetra.hellobot.chatroom.model.TextChatbotMessageData;
import com.evnetra.hellobot.chatroom.model.TextUserMessageData;
import com.evnetra.hellobot.chatroom.model.UrlMessageData;
import com.evnetra.hellobot.event.model.EventTime;
import com.evnetra.hellobot.freeheart.model.HeartGauge;
import com.evnetra.hellobot.friend_profile.model.FixedMenuData;
import com.evnetra.hellobot.friends.model.BannerData;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.model.ChatBotType;
import com.evnetra.hellobot.friends.model.ChatBotStatus;
import com.evnetra.hellobot.friends.model.NoticeData;
import com.evnetra.hellobot.life.model.LifeData;
import com.evnetra.hellobot.heart_store.model.SkillData;
import com.evnetra.hellobot.user.model.AccountData;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static methods and no fields, so calls share no state and can run in any order, apart from
 * the chatroom rule noted below.
 */
public class JSONParser {
    @NonNull
    public static String parseCode(String raw){
        // Starts as "" so that malformed JSON and an absent "code" key give the same result. The
        // has() check returns early without throwing, so a missing code is not logged, unlike the
        // other single-field readers.
        String code = "";
        try{
            JSONObject root = new JSONObject(raw);
            if(!root.has("code")) return code;
            code = root.getString("code");
        }catch(JSONException e){
            e.printStackTrace();
        }
        return code;
    }
    @Nullable
    public static String parseAccessToken(String raw){
        // Stays null when the text is not valid JSON or "accessToken" is absent, because getString
        // throws and the assignment is skipped.
        String accessToken = null;
        try{
            JSONObject root = new JSONObject(raw);
            accessToken = root.getString("accessToken");
        }catch(JSONException e){
            e.printStackTrace();
        }
        return accessToken;
    }
    @Nullable
    public static String parseRefreshToken(String raw) {
        String refreshToken = null;
        try {
            JSONObject root = new JSONObject(raw);
            refreshToken = root.getString("refreshToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return refreshToken;
    }
    @NonNull
    public static String parseCause(String raw){
        // Falls back to "" rather than null, so callers can use the result without a null check.
        String cause = "";
        try{
            JSONObject root = new JSONObject(raw);
            cause = root.getString("cause");
        }catch(JSONException e){
            e.printStackTrace();
        }
        return cause;
    }
    @NonNull
    public static String parseMessage(String raw){
        String msg = "";
        try{
            JSONObject root = new JSONObject(raw);
            msg = root.getString("message");
        }catch(JSONException e){
            e.printStackTrace();
        }
        return msg;
    }
    public static int parseBalance(String raw){
        // -1 marks a failed read, so a real balance of 0 can still be told apart from a missing or
        // unparsable one.
        int balance = -1;
        try{
            JSONObject root = new JSONObject(raw);
            balance = root.getInt("balance");
        }catch(JSONException e){
            e.printStackTrace();
        }
        return balance;
    }
    public static int parseDepositCount(String raw){
        // Uses the same -1 sentinel as parseBalance when "depositCount" is missing or the text is
        // malformed.
        int depositCount = -1;
        try{
            JSONObject root = new JSONObject(raw);
            depositCount = root.getInt("depositCount");
        }catch(JSONException e){
            e.printStackTrace();
        }
        return depositCount;
    }
    @NonNull
    public static String parseFilename(String raw){
        String filename = "";
        try{
            JSONObject root = new JSONObject(raw);
            filename = root.getString("filename");
        }catch(JSONException e){
            e.printStackTrace();
        }
        return filename;
    }
    @Nullable
    public static NoticeData parseNotice(String raw) {
        // Only one notice is returned. A missing "notices" array, or a bad title, content or
        // createAt in the chosen entry, is caught and gives null.
        NoticeData notice = null;
        try{
            JSONObject root = new JSONObject(raw);
            JSONArray arr = root.getJSONArray("notices");
            // 빈 배열일 경우 null 반환
            if(arr.length() == 0) return null;

            // Takes the last array element, not the first. With three notices, index 2 is used and
            // indexes 0 and 1 are ignored.
            JSONObject object = arr.getJSONObject(arr.length() - 1);

            Date ctime = DateParser.ISOtoDate(object.getString("createAt"));

            String title = object.getString("title");
            String content = object.getString("content");

            notice = new NoticeData(title, content, ctime);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return notice;
    }
    @Nullable
    public static BannerData parseBanner(String raw) {
        // Accepts two shapes of banner: a link banner with "linkUrl", or a menu banner that has a
        // chatbot sequence, a price and a menu name. The opt defaults (-1 and null) mark which
        // parts are absent.
        BannerData banner = null;
        try {
            JSONObject root = new JSONObject(raw);

            Date createAt = null;
            // isNull is true both for an absent key and for an explicit JSON null, so either case
            // leaves createAt null.
            if (!root.isNull("createAt"))
                createAt = DateParser.ISOtoDate(root.getString("createAt"));
            int chatbotSeq = root.optInt("chatbotSeq", -1);
            int price = root.optInt("price", -1);
            String menuName = root.optString("tordaVelName", null);
            String linkUrl = root.optString("linkUrl", null);
            boolean freeToday = root.optBoolean("freeToday", false);

            // Example: with no linkUrl, chatbotSeq 5, price absent (so -1) and a menu name
            // present, the price test fails and null is returned. Any banner that has a linkUrl
            // passes, whatever the menu fields hold.
            if (linkUrl == null && (chatbotSeq < 0 || price < 0 || menuName == null)) return null;

            // title and imageUrl are required for both shapes. If either is missing, getString
            // throws, the exception is caught, and banner stays null.
            banner = new BannerData(
                    root.getString("title"),
                    root.getString("imageUrl"),
                    chatbotSeq,
                    menuName,
                    price,
                    freeToday,
                    linkUrl,
                    createAt
            );
        }catch(JSONException e){
            e.printStackTrace();
        }
        return banner;
    }
    @NonNull
    public static ArrayList<BannerData> parseBanners(String raw){
        // Banner entries are read from the "skills" array. An absent array leaves the list empty
        // instead of throwing.
        ArrayList<BannerData> banners = new ArrayList<>();
        try{
            JSONObject root = new JSONObject(raw);
            JSONArray arr = root.optJSONArray("skills");
            if(arr != null && arr.length() > 0){
                BannerData banner;
                for(int i=0;i<arr.length();i++){
                    // optString turns each element back into JSON text for parseBanner. Entries
                    // that parseBanner rejects are dropped, so the list can be shorter than the
                    // array.
                    banner = parseBanner(arr.optString(i));
                    if(banner != null)
                        banners.add(banner);
                }
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        return banners;
    }
    @Nullable
    public static AccountData parseAccount(String raw) {
        // Only the type, seq, coin and createAt fields are required. The four optional text fields
        // become "" when they are absent or JSON null.
        AccountData account = null;
        try{
            JSONObject root = new JSONObject(raw);

            // An unrecognised type string makes getValue return null, and the method stops here
            // before reading any other field.
            AccountData.Type type = AccountData.Type.getValue(root.getString("type"));
            if(type == null) return null;

            String name = root.isNull("name") ? "" : root.getString("name");
            String email = root.isNull("email") ? "" : root.getString("email");
            String image = root.isNull("profileUrl") ? "" : root.getString("profileUrl");
            String thumb = root.isNull("thumbnailUrl") ? "" : root.getString("thumbnailUrl");
            Date ctime = DateParser.ISOtoDate(root.getString("createAt"));

            account = new AccountData(
                    root.getInt("seq"),
                    type,
                    ctime,
                    name,
                    email,
                    image,
                    thumb,
                    root.getInt("coin")
            );
        }catch(JSONException e){
            e.printStackTrace();
        }
        return account;
    }
    @Nullable
    public static SkillData parseSkill(String raw){
        // All four fields are required. If any one is missing, the exception is caught and null is
        // returned.
        SkillData skill = null;
        try{
            JSONObject root = new JSONObject(raw);
            skill = new SkillData(
                    root.getString("chatbotName"),
                    root.getString("menuTitle"),
                    root.getInt("purchasedValue"),
                    root.getBoolean("openStatus")
            );
        }catch(JSONException e){
            e.printStackTrace();
        }
        return skill;
    }
    @NonNull
    public static ArrayList<SkillData> parseSkillList(String raw){
        ArrayList<SkillData> skills = new ArrayList<>();
        try{
            JSONObject root = new JSONObject(raw);
            // "contents" is optional. Without it the result is an empty list rather than a
            // failure.
            JSONArray arr = root.optJSONArray("contents");
            if(arr != null){
                SkillData skill;
                for(int i=0;i<arr.length();i++){
                    skill = parseSkill(arr.optString(i));
                    if(skill != null)
                        skills.add(skill);
                }
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        return skills;
    }
    @Nullable
    public static ChatbotData parseChatbot(String raw){
        // Parsing runs in two phases. The first try reads the required fields, and any failure in
        // it returns null. The second try reads the optional opening hours, and a failure there
        // keeps the chatbot already built. root is declared outside both tries so the second phase
        // can reuse it.
        ChatbotData chatbot = null;
        JSONObject root = null;
        try{
            root = new JSONObject(raw);
            ChatBotType type = ChatBotType.getValue(root.getString("type"));
            ChatBotStatus status = ChatBotStatus.getValue(root.getString("chatStatus"));

            Date coverRegDate = null;
            if(!root.isNull("coverRegDate"))
                coverRegDate = DateParser.ISOtoDate(root.getString("coverRegDate"));

            Date reserveTime = null;
            if(!root.isNull("chatReserveTime"))
                reserveTime = DateParser.ISOtoDate(root.getString("chatReserveTime"));

            // The whole chatbot text is passed to parseFixedMenuList, which reads the same
            // object's "fixedMenus" array. When that key is absent or null, the list is empty and
            // parseFixedMenuList is not called.
            ArrayList<FixedMenuData> menus = root.isNull("fixedMenus") ? new ArrayList<FixedMenuData>() : parseFixedMenuList(raw);

            // Only type is checked against null, and the check comes after the dates and menus
            // have been parsed. status goes to the constructor as getValue returned it.
            if(type == null) return null;

            chatbot = new ChatbotData(
                    root.getInt("seq"),
                    type,
                    status,
                    root.getString("name"),
                    root.getString("job"),
                    root.getString("activeProfileUrl"),
                    root.getString("inactiveProfileUrl"),
                    root.getString("introMessage"),
                    root.getString("defaultMessage"),
                    root.isNull("chatbotUrl") ? null : root.getString("chatbotUrl"),
                    root.isNull("coverImage") ? null : root.getString("coverImage"),
                    coverRegDate,
                    root.optInt("coin", 0),
                    reserveTime,
                    root.getBoolean("chatAnonymous"),
                    menus
            );
        }catch(JSONException e){
            e.printStackTrace();
            // The explicit return means the second phase runs only with a non-null chatbot. The
            // constructor is the last statement in the try, so any exception leaves chatbot unset.
            return null;
        }

        try {
            // Defaults apply per field inside chatHours. For example, {"openHour":9} gives open
            // hour 9 and close hour 24. Without chatHours the setters are not called.
            if (!root.isNull("chatHours")) {
                chatbot.setOpenHour(root.getJSONObject("chatHours").optInt("openHour", 0));
                chatbot.setCloseHour(root.getJSONObject("chatHours").optInt("closeHour", 24));
            }
        }catch(JSONException e){
            e.printStackTrace();
        }

        return chatbot;
    }
    @NonNull
    public static ArrayList<ChatbotData> parseChatbotList(String raw){
        ArrayList<ChatbotData> chatbots = new ArrayList<>();
        try{
            JSONObject root = new JSONObject(raw);
            // "chatbots" is required. If it is missing, the exception is caught and an empty list
            // is returned. parseChatbot never throws, so one bad entry is skipped and the loop
            // goes on.
            JSONArray arr = root.getJSONArray("chatbots");
            ChatbotData chatbot;
            for(int i=0;i<arr.length();i++){
                chatbot = parseChatbot(arr.optString(i));
                if(chatbot != null)
                    chatbots.add(chatbot);
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        return chatbots;
    }
    /**
     * @important 해당 메소드를 이용하려면 먼저 parseChatbotList가 돌아야 한다.
     */
    @NonNull
    public static ArrayList<ChatbotData> parseChatroomList(ArrayList<ChatbotData> raw, String resp){
        // The result follows the order of the "chatRooms" array, not the order of the given list.
        // Rooms whose chatbotSeq matches no chatbot are left out. The matched ChatbotData
        // instances are updated in place, so objects in the passed list change too.
        ArrayList<ChatbotData> chatbots = new ArrayList<>();
        try{
            JSONObject root = new JSONObject(resp);

            JSONArray arr = root.getJSONArray("chatRooms");
            JSONObject object;
            ChatbotData chatbot;
            int chatbotSeq;
            Date lastChatTime;
            String lastMessage;
            boolean isbadge;

            for(int i=0;i<arr.length();i++){
                object = (JSONObject) arr.get(i);

                // chatbotSeq and lastChatTime are required per room. If one is missing, the
                // exception ends the loop, and the rooms matched before it are still returned.
                chatbotSeq = object.getInt("chatbotSeq");

                lastChatTime = DateParser.ISOtoDate(object.getString("lastChatTime"));
                // The key is lowercase "lastmessage". The value is null when the key is absent or
                // JSON null.
                lastMessage = object.isNull("lastmessage") ? null : object.getString("lastmessage");

                isbadge = object.optBoolean("isbadge", false);

                // A linear scan that stops at the first chatbot with the same seq. If two rooms
                // name the same seq, that one instance is updated twice and added twice.
                for(int j=0;j<raw.size();++j){
                    chatbot = raw.get(j);
                    if(chatbot.getSeq() == chatbotSeq) {
                        chatbot.setChatroom(lastMessage, lastChatTime, isbadge);
                        chatbots.add(chatbot);
                        break;
                    }
                }
            }
        }catch(JSONException e){e.printStackTrace();}
        return chatbots;
    }
    @Nullable
    public static ButtonData parseButton(String raw){
        // Only "text" is required. coin defaults to 0, and blockNum stays -1 unless a non-empty
        // "blocks" array is present.
        ButtonData button = null;
        try{
            JSONObject buttonObject = new JSONObject(raw);
            final String text = buttonObject.getString("text");
            int blockNum = -1;
            if(buttonObject.has("blocks")){
                JSONArray blocksArr = buttonObject.getJSONArray("blocks");
                if(blocksArr.length() > 0)
                    blockNum = blocksArr.getInt(0);
            }

            button = new ButtonData(text, buttonObject.optInt("coin", 0), blockNum);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return button;
    }
    @NonNull
    public static ArrayList<ButtonData> parseButtonList(String raw){
        ArrayList<ButtonData> buttons = new ArrayList<>();
        try{
            // The input is a top-level JSON array, not an object. optString gives each element as
            // JSON text, whether the element was stored as an object or as an encoded string, as
            // parseButtonListToJSON writes it.
            JSONArray arr = new JSONArray(raw);
            ButtonData button;
            for(int i=0;i<arr.length();++i){
                button = parseButton(arr.optString(i));
                if(button != null)
                    buttons.add(button);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return buttons;
    }
    @Nullable
    public static MessageData parseMessageData(String object){
        // direction, type and isShowTyping are required. A failure on any of them is caught and
        // gives null, and parseMessageList drops the entry.
        MessageData msg = null;

        try {
            JSONObject chat = new JSONObject(object);

            MessageData.Direction direction = MessageData.Direction.getValue(chat.getString("direction")); // 방향
            MessageData.Type type = MessageData.Type.getValue(chat.getString("type"));
            // An absent keyboardType becomes Default here. An unrecognised value comes back null
            // and is also replaced by Default further down.
            MessageData.KeyboardType keyboardType = chat.has("keyboardType") ? MessageData.KeyboardType.getValue(chat.getString("keyboardType")) : MessageData.KeyboardType.Default;

            boolean isShowTyping = chat.getBoolean("isShowTyping");
            int typingSpeed = 0;
            if(isShowTyping)
                typingSpeed = (int)(chat.getDouble("typingSpeed") * 1000);

            // This check runs after the typing fields are read, so a missing typingSpeed while
            // typing is shown fails before this point.
            if(direction == null || type == null) return null;

            if(keyboardType == null) keyboardType = MessageData.KeyboardType.Default;

            MessageData.Type finalType = type;
            // Any type without a case falls to default and leaves msg null. Fields required by a
            // case, such as width and height for Image, make the whole message null when they are
            // missing.
            switch (finalType) {
                case Text:
                    // Chatbot text keeps only the keyboard type and reads no "text" field. User
                    // text requires "text" and takes an optional "linkUrl".
                    if(direction == MessageData.Direction.Chatbot){
                        msg = new TextChatbotMessageData(
                                direction,
                                finalType,
                                typingSpeed,
                                isShowTyping,
                                keyboardType
                        );
                    }else{
                        msg = new TextUserMessageData(
                                direction,
                                finalType,
                                typingSpeed,
                                isShowTyping,
                                chat.getString("text"),
                                chat.optString("linkUrl", null)
                        );
                    }
                    break;
                case Image:
                    msg = new ImageMessageData(
                            direction,
                            finalType,
                            typingSpeed,
                            isShowTyping,
                            chat.getString("imageUrl"),
                            chat.optString("linkUrl", null),
                            chat.getInt("width"),
                            chat.getInt("height")
                    );
                    break;
                case Question:
                    // "answers" is read as a string and parsed as its own JSON array by
                    // parseButtonList. That matches parseButtonListToJSON, which stores the array
                    // as text.
                    msg = new QuestionMessageData(
                            direction,
                            finalType,
                            typingSpeed,
                            isShowTyping,
                            chat.getString("question"),
                            parseButtonList(chat.getString("answers"))
                    );
                    break;
                case Email:
                    msg = new EmailMessageData(
                            direction,
                            finalType,
                            typingSpeed,
                            isShowTyping,
                            chat.getString("email")
                    );
                    break;
                case Tarot:
                    msg = new TarotMessageData(
                            direction,
                            finalType,
                            typingSpeed,
                            isShowTyping,
                            chat.getInt("count")
                    );
                    break;
                case Url:
                    msg = new UrlMessageData(
                            direction,
                            finalType,
                            typingSpeed,
                            isShowTyping,
                            chat.getString("url")
                    );
                    break;
                case Ad:
                    msg = new AdMessageData(
                            direction,
                            finalType,
                            typingSpeed,
                            isShowTyping,
                            chat.getString("adUrl"),
                            chat.optString("linkUrl", null)
                    );
                    break;
                case QuickReply:
                    msg = new QuickReplyMessasgeData(
                            direction,
                            finalType,
                            typingSpeed,
                            isShowTyping,
                            parseButtonList(chat.getString("replies"))
                    );
                    break;
                case InputText:
                {
                    // String read & set null
                    String prefix = null, postfix = null;
                    // prefix and postfix stay null when absent or JSON null. "size" is required.
                    if(chat.has("prefix") && !chat.isNull("prefix"))
                        prefix = chat.getString("prefix");

                    if(chat.has("postfix") && !chat.isNull("postfix"))
                        postfix = chat.getString("postfix");

                    msg = new InputTextMessageData(
                            direction,
                            finalType,
                            typingSpeed,
                            isShowTyping,

                            keyboardType,

                            prefix,
                            postfix,
                            chat.getInt("size")
                    );
                }
                    break;
                default:
                    break;
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        return msg;
    }
    @NonNull
    public static ArrayList<MessageData> parseMessageList(String raw){
        ArrayList<MessageData> msgs = new ArrayList<>();
        try{
            // The input is a top-level JSON array of messages. Entries that fail to parse are
            // skipped, so the order of the rest is kept.
            JSONArray arr = new JSONArray(raw);
            MessageData msg;
            for(int i=0;i<arr.length();i++){
                msg = parseMessageData(arr.optString(i));
                if(msg != null)
                    msgs.add(msg);
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        return msgs;
    }
    @Nullable
    public static LifeData parseLife(String raw) {
        // All five fields are required. Any missing field gives null.
        LifeData life = null;
        try {
            JSONObject object = new JSONObject(raw);
            life = new LifeData(object.getInt("seq"), object.getString("title"), object.getString("subtitle"), object.getString("imageUrl"), object.getString("linkUrl"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return life;
    }
    @NonNull
    public static ArrayList<LifeData> parseLifeList(String raw) {
        ArrayList<LifeData> lifeList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(raw);
            // Items are read from the "goodss" key. If it is missing, the result is an empty list.
            JSONArray array = object.getJSONArray("goodss");

            LifeData lifeData;
            for (int i = 0; i < array.length(); i++) {
                lifeData = parseLife(array.optString(i));
                if (lifeData != null)
                    lifeList.add(lifeData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lifeList;
    }
    @Nullable
    public static HeartGauge parseHeartGauge(String raw) {
        // Every field is optional. The six counters default to 0, balance defaults to -1 and
        // isChargeable defaults to true, so only malformed text gives null.
        HeartGauge heartGauge = null;
        try {
            JSONObject root = new JSONObject(raw);

            heartGauge = new HeartGauge(
                    root.optInt("preGauge"),
                    root.optInt("postGauge"),
                    root.optInt("currentGauge"),
                    root.optInt("obtainedGauge"),
                    root.optInt("obtainedHeart"),
                    root.optInt("totalAdsHeart"),

                    root.optInt("balance", -1),
                    root.optBoolean("isChargeable", true)
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return heartGauge;
    }
    @Nullable
    public static EventTime parseEventTime(String raw) {
        // All three date strings and both long end times are required. isStart defaults to false.
        EventTime eventTime = null;
        try {
            JSONObject root = new JSONObject(raw);
            final String sYear = root.getString("start");
            final String eYear = root.getString("end");
            final String gYear = root.getString("gameQuit");

            Date sDate = DateParser.ISOtoDate(sYear);
            Date eDate = DateParser.ISOtoDate(eYear);
            Date gDate = DateParser.ISOtoDate(gYear);

            // If DateParser gives null for any of the three dates, null is returned and the two
            // end times are never read.
            if(sDate == null || eDate == null || gDate == null) return eventTime;

            eventTime = new EventTime(sDate, eDate, gDate,
                    root.getLong("gameEndTime"), root.getLong("eventEndTime"),
                    root.optBoolean("isStart", false)
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventTime;
    }
    @Nullable
    private static JSONObject parseFinalRewardInfo(String raw) {
        JSONObject object = null;
        try {
            JSONObject root = new JSONObject(raw);
            object = root.getJSONObject("final");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
    public static boolean parseIsCompletePuzzle(String raw) {
        boolean isCompletePuzzle = false;
        try {
            JSONObject root = parseFinalRewardInfo(raw);
            // A missing "final" object gives false. A missing "isComplete" throws, is caught, and
            // also gives false.
            if(root == null) return isCompletePuzzle;

            isCompletePuzzle = root.getBoolean("isComplete");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isCompletePuzzle;
    }
    public static boolean parseIsGetFinalReward(String raw) {
        boolean isGetFinalReward = false;
        try {
            JSONObject root = parseFinalRewardInfo(raw);
            if(root == null) return isGetFinalReward;

            // Works like parseIsCompletePuzzle but reads "isGet". Both failure paths leave the
            // result false.
            isGetFinalReward = root.getBoolean("isGet");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isGetFinalReward;
    }
    @Nullable
    public static FixedMenuData parseFixedMenu(String raw) {
        FixedMenuData menu = null;
        try{
            JSONObject root = new JSONObject(raw);

            // "new" is required. newStart holds the parsed "newStart" date only when the menu is
            // new and the date is non-null. In every other case it is the current time, for
            // example a menu with "new":false.
            boolean isNew = root.getBoolean("new");
            Date newStart = null;
            if (isNew && !root.isNull("newStart"))
                newStart = DateParser.ISOtoDate(root.getString("newStart"));
            else
                newStart = new Date();

            Date openDate = null;
            // openDate stays null when the key is absent or null.
            if (root.has("openDate") && !root.isNull("openDate")) {
                openDate = DateParser.ISOtoDate(root.getString("openDate"));
            }

            // imageUrl, name and price are required. freeToday defaults to false and isBlockNext
            // to true.
            menu = new FixedMenuData(
                    root.getString("imageUrl"),
                    root.getString("name"),
                    isNew,
                    newStart,
                    root.getInt("price"),
                    root.optBoolean("freeToday", false),
                    openDate,
                    root.isNull("extraMessage") ? null : root.getString("extraMessage"),
                    root.optBoolean("isBlockNext", true)
            );
        }catch(JSONException e){
            e.printStackTrace();
        }
        return menu;
    }
    @NonNull
    public static ArrayList<FixedMenuData> parseFixedMenuList(String raw){
        ArrayList<FixedMenuData> menuList = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(raw);
            // "fixedMenus" is required here. parseChatbot calls this only when that key is
            // non-null on the chatbot object.
            JSONArray arr = root.getJSONArray("fixedMenus");
            FixedMenuData menuData;
            for (int i = 0; i < arr.length(); i++) {
                menuData = parseFixedMenu(arr.optString(i));
                if (menuData != null)
                    menuList.add(menuData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return menuList;
    }
    @NonNull
    public static String parseButtonListToJSON(ArrayList<ButtonData> buttons){
        JSONArray arr = new JSONArray();
        for(int i=0;i<buttons.size();++i){
            ButtonData button = buttons.get(i);
            try {
                JSONObject buttonObject = new JSONObject();
                buttonObject.put("text", button.getText());
                buttonObject.put("coin", button.getCoin());
                arr.put(buttonObject.toString());
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return arr.toString();
    }
    @NonNull
    public static String parseMessageToJSON(@Nullable MessageData msg){
        // A null msg throws NullPointerException on the first getter. That is caught, and "{}" is
        // returned. A failure partway through keeps the fields already put.
        JSONObject root = new JSONObject();
        try{
            Date ctime = msg.getCtime();
            root.put("direction", msg.getDirection().value);
            root.put("type", msg.getType().value);
            root.put("ctime", DateParser.dateToISO(ctime));

            root.put("isShowTyping", msg.isShowTyping());
            double typingSpeed = msg.getTypingSpeed();
            // Converts milliseconds to seconds to match the multiply-by-1000 in parseMessageData.
            // For example, 1500 becomes 1.5.
            typingSpeed /= 1000;
            root.put("typingSpeed", typingSpeed);

            // Only these five kinds add extra fields. Image, Email, Url, Ad and user text messages
            // get only the common fields.
            if(msg instanceof InputTextMessageData){
                InputTextMessageData temp = (InputTextMessageData) msg;
                root.put("keyboardType", temp.getKeyboardType().value);

                // org.json's put with a null value removes the key. A null prefix or postfix is
                // therefore omitted, and parseMessageData reads it back as null.
                root.put("prefix", temp.getPrefix());
                root.put("postfix", temp.getPostfix());
                root.put("size", temp.getSize());
            }else if(msg instanceof QuestionMessageData){
                QuestionMessageData temp = (QuestionMessageData) msg;
                root.put("question", temp.getQuestion());
                root.put("answers", parseButtonListToJSON(temp.getAnswers()));
            }else if(msg instanceof TarotMessageData){
                TarotMessageData temp = (TarotMessageData) msg;
                root.put("count", temp.getCount());
            }else if(msg instanceof QuickReplyMessasgeData){
                QuickReplyMessasgeData temp = (QuickReplyMessasgeData) msg;
                root.put("replies", parseButtonListToJSON(temp.getReplies()));
            } else if (msg instanceof TextChatbotMessageData) {
                TextChatbotMessageData temp = (TextChatbotMessageData) msg;
                root.put("keyboardType", temp.getKeyboardType().value);
            }
        }catch (JSONException | NullPointerException e){
            e.printStackTrace();
        }
        return root.toString();
    }
}
