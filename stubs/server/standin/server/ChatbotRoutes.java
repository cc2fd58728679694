// Stand-in for the app server's chatbot, chat list and notification centre endpoints (the FRIENDS
// tab, a chatbot's profile, the CHAT tab and the notification centre): chatbots by category and
// popularity, categories and their click log, a chatbot's profile and languages, follow and alarm
// on and off, the user's chat rooms with their last messages, clearing and leaving a room, the
// skill history, and the user's notifications listed, counted and marked clicked.
//
// Per user (State.User.extra): "follows" {chatbotSeq: {"noti": bool}}, "clickedCategories" [key],
// "chatRooms" {chatbotSeq: {"lastMessage", "lastChatTime", "isBadge"}}, "skillHistory"
// [{"chatbotSeq", "fixedMenuSeq", "progress"}], "notis" [NotiItem]. The chat room part feeds rooms
// and the skill history through recordMessage and recordSkillUse; clearing or leaving a room drops
// its messages (the chat room part's "messages" {chatbotSeq: [message]}).
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Call;
import standin.server.StandInServer.Routes;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.obj;

public final class ChatbotRoutes {

    static final int PAGE_SIZE = 20;

    private ChatbotRoutes() {
    }

    public static void register(Routes routes, State state) {
        // The FRIENDS tab and a chatbot's profile.
        routes.get("api/chatbots/category", call -> obj("categories", categories(state, call.user())));

        routes.post("api/chatbots/categories/{key}/click-log", call -> {
            State.User user = call.user();
            JSONArray clicked = list(user.extra, "clickedCategories");
            String key = call.param("key");
            if (!contains(clicked, key)) clicked.put(key);
            return null;
        });

        routes.get("api/chatbots", call -> {
            State.User user = call.user();
            String category = call.query("categoryKey");
            if (category == null) category = "all";
            List<JSONObject> bots = chatbotsOf(state, user, category, call.query("sortKey"));
            int offset = intQuery(call, "offset", 0);
            int limit = intQuery(call, "limit", PAGE_SIZE);
            return page(user, bots, offset, limit, category, call.query("sortKey"));
        });

        routes.get("api/chatbots/popular", call -> {
            State.User user = call.user();
            List<JSONObject> bots = chatbotsOf(state, user, "all", "popular");
            return page(user, bots, 0, 10, null, null);
        });

        routes.get("api/chatbots/{seq}/language", call -> {
            call.user();
            JSONObject bot = chatbot(state, call.intParam("seq"));
            JSONArray languages = new JSONArray();
            JSONArray all = state.seedArray("languages");
            for (int i = 0; i < all.length(); i++) {
                JSONObject l = all.getJSONObject(i);
                languages.put(obj("code", l.getString("code"), "title", l.getString("title"),
                        "inUse", l.getString("code").equals(bot.optString("languageCode", "ko")),
                        "chatbotSeq", bot.getInt("seq")));
            }
            return obj("languages", languages);
        });

        // ?languageCode and ?skill ask for the same profile (in a language, with the seed's
        // "introMessages" of that language, or opened from a skill).
        routes.get("api/chatbots/{seq}", call -> {
            State.User user = call.user();
            JSONObject bot = chatbotFor(state, user, call.intParam("seq"));
            String language = call.query("languageCode");
            if (language != null) {
                bot.put("languageCode", language);
                JSONObject intros = bot.optJSONObject("introMessages");
                if (intros != null && intros.has(language)) bot.put("introMessage", intros.getString(language));
            }
            return obj("chatbot", bot, "fixedMenus", skillsOf(state, bot.getInt("seq")), "link", new JSONArray());
        });

        routes.post("api/chatbots/{seq}/follow", call -> follow(state, call, true));
        routes.delete("api/chatbots/{seq}/follow", call -> follow(state, call, false));
        routes.post("api/chatbots/{seq}/noti", call -> alarm(state, call, true));
        routes.delete("api/chatbots/{seq}/noti", call -> alarm(state, call, false));

        // Answered without the {"data"} envelope (ServiceRepository reads ChatbotData directly).
        routes.get("v1/chatbots/{seq}", call -> new StandInServer.Reply(200,
                chatbotFor(state, call.user(), call.intParam("seq")), "application/json; charset=utf-8"));

        // The CHAT tab.
        routes.get("api/chat-rooms", call -> {
            State.User user = call.user();
            JSONObject rooms = map(user.extra, "chatRooms");
            List<JSONObject> list = new ArrayList<>();
            JSONArray bots = new JSONArray();
            for (Iterator<String> it = rooms.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONObject room = rooms.getJSONObject(key);
                int seq = Integer.parseInt(key);
                list.add(obj("seq", seq, "chatbotSeq", seq, "lastChatTime", room.optLong("lastChatTime"),
                        "isBadge", room.optBoolean("isBadge"), "lastMessage", room.opt("lastMessage")));
                bots.put(chatbotFor(state, user, seq));
            }
            list.sort(Comparator.comparingLong((JSONObject o) -> o.optLong("lastChatTime")).reversed());
            return obj("chatRooms", array(list), "chatbots", bots);
        });

        // Leaving a room (an anonymous one is reset): the room and its messages are gone.
        routes.put("v1/chat-room/reset", call -> {
            removeRoom(call.user(), call.json().optInt("chatbotSeq", -1));
            return null;
        });
        routes.delete("v2/chat-rooms/messages", call -> {
            removeRoom(call.user(), intQuery(call, "chatbotSeq", -1));
            return null;
        });

        // "type": "delete" clears the room's messages and keeps the room.
        routes.post("v1/message/send", call -> {
            State.User user = call.user();
            JSONObject body = call.json();
            if (!"delete".equals(body.optString("type"))) throw new ApiError(400, "CO001", "unknown message type");
            JSONObject room = map(user.extra, "chatRooms").optJSONObject(String.valueOf(body.optInt("chatbotSeq", -1)));
            if (room == null) throw new ApiError(404, "CO003", "no such chat room");
            room.put("lastMessage", JSONObject.NULL);
            room.put("isBadge", false);
            map(user.extra, "messages").remove(String.valueOf(body.optInt("chatbotSeq", -1)));
            return null;
        });

        routes.get("api/fixed-menus/history", call -> skillHistory(state, call.user(), intQuery(call, "offset", 0)));
        routes.delete("api/fixed-menus/history", call -> {
            State.User user = call.user();
            user.extra.put("skillHistory", new JSONArray());
            return skillHistory(state, user, 0);
        });
        routes.delete("v2/fixed-menus/{seq}/history", call -> {
            State.User user = call.user();
            int seq = call.intParam("seq");
            JSONArray history = list(user.extra, "skillHistory");
            JSONArray kept = new JSONArray();
            for (int i = 0; i < history.length(); i++) {
                if (history.getJSONObject(i).optInt("tordaVelSeq") != seq) kept.put(history.get(i));
            }
            user.extra.put("skillHistory", kept);
            return null;
        });

        // The notification centre.
        routes.get("api/noti-center", call -> {
            State.User user = call.user();
            JSONArray notis = notis(state, user);
            int offset = intQuery(call, "offset", 0);
            JSONArray page = new JSONArray();
            for (int i = offset; i < notis.length() && i < offset + PAGE_SIZE; i++) page.put(notis.get(i));
            String next = offset + PAGE_SIZE < notis.length() ? "api/noti-center?offset=" + (offset + PAGE_SIZE) : null;
            return obj("notiList", page, "nextQuery", next);
        });

        routes.get("api/noti-center/count", call -> {
            JSONArray notis = notis(state, call.user());
            int unread = 0;
            for (int i = 0; i < notis.length(); i++) {
                if (!notis.getJSONObject(i).optBoolean("isClicked")) unread++;
            }
            return obj("notiCount", notis.length(), "unreadNotiCount", unread);
        });

        routes.post("api/noti-center/{seq}/click-log", call -> {
            JSONArray notis = notis(state, call.user());
            int seq = call.intParam("seq");
            for (int i = 0; i < notis.length(); i++) {
                JSONObject n = notis.getJSONObject(i);
                if (n.optInt("seq") == seq) {
                    n.put("isClicked", true);
                    return null;
                }
            }
            throw new ApiError(404, "CO003", "no such notification");
        });
    }

    /** A chatbot message or answer in a room (the chat room part calls this): the room moves up with it. */
    public static synchronized void recordMessage(State.User user, int chatbotSeq, String message, boolean fromChatbot) throws JSONException {
        JSONObject rooms = map(user.extra, "chatRooms");
        JSONObject room = rooms.optJSONObject(String.valueOf(chatbotSeq));
        if (room == null) {
            room = new JSONObject();
            rooms.put(String.valueOf(chatbotSeq), room);
        }
        room.put("lastMessage", message);
        room.put("lastChatTime", System.currentTimeMillis());
        room.put("isBadge", fromChatbot);
    }

    /** A skill the user used (the chat room part calls this): it heads the skill history. */
    public static synchronized void recordSkillUse(State.User user, int chatbotSeq, int fixedMenuSeq, double progress) throws JSONException {
        JSONArray history = list(user.extra, "skillHistory");
        JSONArray updated = new JSONArray();
        updated.put(obj("chatbotSeq", chatbotSeq, "tordaVelSeq", fixedMenuSeq, "progress", progress));
        for (int i = 0; i < history.length(); i++) {
            if (history.getJSONObject(i).optInt("tordaVelSeq") != fixedMenuSeq) updated.put(history.get(i));
        }
        user.extra.put("skillHistory", updated);
    }

    /** A notification for the user (other areas call this, e.g. for hearts charged). */
    public static synchronized JSONObject addNoti(State state, State.User user, String type, String title, String linkUrl) throws JSONException {
        JSONObject noti = obj("seq", state.nextSeq(), "type", type, "title", title, "linkUrl", linkUrl,
                "isClicked", false, "createdAt", System.currentTimeMillis());
        JSONArray notis = notis(state, user);
        JSONArray updated = new JSONArray().put(noti);
        for (int i = 0; i < notis.length(); i++) updated.put(notis.get(i));
        user.extra.put("notis", updated);
        return noti;
    }

    /** "all" and "following" before the seed's categories; a category is new until the user clicks it. */
    static JSONArray categories(State state, State.User user) throws JSONException {
        JSONArray sorts = new JSONArray()
                .put(obj("key", "popular", "title", "Popular"))
                .put(obj("key", "new", "title", "New"));
        JSONArray result = new JSONArray()
                .put(obj("key", "all", "title", "All", "sorts", sorts, "hasNew", false, "isBeta", false))
                .put(obj("key", "following", "title", "Following", "sorts", sorts, "hasNew", false, "isBeta", false));
        JSONArray clicked = list(user.extra, "clickedCategories");
        JSONArray seed = state.seedArray("categories");
        for (int i = 0; i < seed.length(); i++) {
            JSONObject c = new JSONObject(seed.getJSONObject(i).toString());
            if (contains(clicked, c.getString("key"))) c.put("hasNew", false);
            result.put(c);
        }
        return result;
    }

    /** The chatbots of a category ("all", "following" or a seed category key) in a sort ("popular" or "new"). */
    static List<JSONObject> chatbotsOf(State state, State.User user, String category, String sort) throws JSONException {
        List<JSONObject> bots = new ArrayList<>();
        for (JSONObject bot : state.seedBySeq("chatbots").values()) {
            JSONObject b = withUserState(state, user, bot);
            boolean in = "all".equals(category)
                    || ("following".equals(category) && b.getBoolean("isFollowed"))
                    || category.equals(bot.optString("categoryKey"));
            if (in) bots.add(b);
        }
        if ("new".equals(sort)) {
            bots.sort(Comparator.comparingInt((JSONObject o) -> o.optInt("seq")).reversed());
        } else {
            bots.sort(Comparator.comparingInt((JSONObject o) -> followerCount(state, o.optInt("seq"))).reversed()
                    .thenComparingInt(o -> o.optInt("seq")));
        }
        return bots;
    }

    private static JSONObject page(State.User user, List<JSONObject> bots, int offset, int limit,
                                   String category, String sort) {
        JSONArray chatbots = new JSONArray();
        for (int i = offset; i < bots.size() && i < offset + limit; i++) chatbots.put(bots.get(i));
        String next = null;
        if (category != null && offset + limit < bots.size()) {
            next = "api/chatbots?categoryKey=" + category + "&sortKey=" + (sort == null ? "popular" : sort)
                    + "&offset=" + (offset + limit) + "&limit=" + limit;
        }
        return obj("chatbots", chatbots, "totalCount", bots.size(), "nextQuery", next);
    }

    static JSONObject chatbot(State state, int seq) throws JSONException {
        JSONObject bot = state.seedBySeq("chatbots").get(seq);
        if (bot == null) throw new ApiError(404, "CO003", "no such chatbot");
        return bot;
    }

    /** A copy of the seed chatbot with the user's follow and alarm and the follower count. */
    static JSONObject chatbotFor(State state, State.User user, int seq) throws JSONException {
        return withUserState(state, user, chatbot(state, seq));
    }

    private static JSONObject withUserState(State state, State.User user, JSONObject bot) throws JSONException {
        JSONObject b = new JSONObject(bot.toString());
        JSONObject follow = map(user.extra, "follows").optJSONObject(String.valueOf(bot.getInt("seq")));
        b.put("isFollowed", follow != null);
        b.put("isNoti", follow != null && follow.optBoolean("noti"));
        b.put("followerCountText", String.valueOf(followerCount(state, bot.getInt("seq"))));
        if (!b.has("defaultMessage")) b.put("defaultMessage", bot.optString("introMessage"));
        return b;
    }

    /** The seed's skills of a chatbot, without their conversation blocks. */
    static JSONArray skillsOf(State state, int chatbotSeq) throws JSONException {
        JSONArray skills = new JSONArray();
        for (JSONObject s : state.seedBySeq("skills").values()) {
            if (s.optInt("chatbotSeq") == chatbotSeq) {
                JSONObject copy = new JSONObject(s.toString());
                copy.remove("blocks");
                skills.put(copy);
            }
        }
        return skills;
    }

    static int followerCount(State state, int chatbotSeq) {
        int count = 0;
        for (State.User u : state.users.values()) {
            JSONObject follows = u.extra.optJSONObject("follows");
            if (follows != null && follows.has(String.valueOf(chatbotSeq))) count++;
        }
        return count;
    }

    private static Object follow(State state, Call call, boolean follow) throws JSONException {
        State.User user = call.user();
        int seq = chatbot(state, call.intParam("seq")).getInt("seq");
        JSONObject follows = map(user.extra, "follows");
        if (follow) {
            // Following turns the chatbot's alarm on.
            if (!follows.has(String.valueOf(seq))) follows.put(String.valueOf(seq), obj("noti", true));
        } else {
            follows.remove(String.valueOf(seq));
        }
        return obj("followerCount", String.valueOf(followerCount(state, seq)));
    }

    private static Object alarm(State state, Call call, boolean on) throws JSONException {
        State.User user = call.user();
        int seq = chatbot(state, call.intParam("seq")).getInt("seq");
        JSONObject follow = map(user.extra, "follows").optJSONObject(String.valueOf(seq));
        if (follow == null) throw new ApiError(400, "CO001", "follow the chatbot first");
        follow.put("noti", on);
        return null;
    }

    private static void removeRoom(State.User user, int chatbotSeq) throws JSONException {
        if (map(user.extra, "chatRooms").remove(String.valueOf(chatbotSeq)) == null) {
            throw new ApiError(404, "CO003", "no such chat room");
        }
        map(user.extra, "messages").remove(String.valueOf(chatbotSeq));
    }

    /** The used skills (newest first) with their chatbots and skills keyed by seq, and the recommended skill. */
    private static JSONObject skillHistory(State state, State.User user, int offset) throws JSONException {
        JSONArray history = list(user.extra, "skillHistory");
        Map<Integer, JSONObject> skills = state.seedBySeq("skills");
        JSONArray page = new JSONArray();
        JSONObject chatbots = new JSONObject();
        JSONObject menus = new JSONObject();
        for (int i = offset; i < history.length() && i < offset + PAGE_SIZE; i++) {
            JSONObject h = history.getJSONObject(i);
            JSONObject skill = skills.get(h.optInt("tordaVelSeq"));
            if (skill == null) continue;
            page.put(obj("isUsable", true, "chatbotSeq", h.optInt("chatbotSeq"),
                    "tordaVelSeq", h.optInt("tordaVelSeq"), "progress", h.optDouble("progress", 0.0)));
            chatbots.put(String.valueOf(h.optInt("chatbotSeq")), chatbotFor(state, user, h.optInt("chatbotSeq")));
            JSONObject menu = new JSONObject(skill.toString());
            menu.remove("blocks");
            menus.put(String.valueOf(skill.getInt("seq")), menu);
        }
        String next = offset + PAGE_SIZE < history.length() ? "api/fixed-menus/history?offset=" + (offset + PAGE_SIZE) : null;
        JSONObject recommended = null;
        for (JSONObject s : skills.values()) {
            boolean used = false;
            for (int i = 0; i < history.length(); i++) {
                if (history.getJSONObject(i).optInt("tordaVelSeq") == s.getInt("seq")) used = true;
            }
            if (!used) {
                recommended = obj("chatbotSeq", s.optInt("chatbotSeq"), "tordaVelSeq", s.getInt("seq"), "chatbotAvailable", true);
                break;
            }
        }
        return obj("recommendedSkill", recommended, "historySkills", page, "nextQuery", next,
                "chatbots", chatbots, "fixedMenus", menus);
    }

    /** The user's notifications, newest first; a new user starts with a welcome and one per chatbot. */
    private static synchronized JSONArray notis(State state, State.User user) throws JSONException {
        JSONArray notis = user.extra.optJSONArray("notis");
        if (notis != null) return notis;
        notis = new JSONArray();
        long now = System.currentTimeMillis();
        for (JSONObject bot : state.seedBySeq("chatbots").values()) {
            // A chatbot notification's title is the app's template: its chatbot name placeholder once.
            notis.put(obj("seq", state.nextSeq(), "type", "chatbot", "title", "{{챗봇이름}}: " + bot.optString("introMessage"),
                    "linkUrl", "hellobot://friends/" + bot.getInt("seq"), "isClicked", false,
                    "createdAt", now - notis.length() * 60_000L, "chatbotName", bot.optString("name")));
        }
        notis.put(obj("seq", state.nextSeq(), "type", "notification", "title", "Welcome to the app",
                "linkUrl", "", "isClicked", false, "createdAt", now - notis.length() * 60_000L));
        user.extra.put("notis", notis);
        return notis;
    }

    private static int intQuery(Call call, String name, int fallback) {
        String v = call.query(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "CO001", "bad query parameter " + name);
        }
    }

    private static synchronized JSONArray list(JSONObject extra, String name) throws JSONException {
        JSONArray a = extra.optJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            extra.put(name, a);
        }
        return a;
    }

    private static synchronized JSONObject map(JSONObject extra, String name) throws JSONException {
        JSONObject o = extra.optJSONObject(name);
        if (o == null) {
            o = new JSONObject();
            extra.put(name, o);
        }
        return o;
    }

    private static boolean contains(JSONArray a, String value) {
        for (int i = 0; i < a.length(); i++) {
            if (value.equals(a.optString(i))) return true;
        }
        return false;
    }
}
