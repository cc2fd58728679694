// Stand-in for the app server's matching endpoints (v2/matching..., api/matching...) and
// for the matching chat backend (under matching/, the hellobot_matching_server_url base). State is
// in memory: a matching request waits until another user asks too (a test's own second client),
// then both get a channel; meanwhile the other users who agreed to matching get it as an invitation
// push, and accepting it pairs them; a request that nobody answers lapses after its leftTime. Channel
// messages are stored and fetched since a message id; leaving closes the channel for both; reports,
// evaluations, gifts and meet-again requests are kept.
//
// Where the real server would send an FCM data message, this one queues the same data map for the
// user (pushesFor) and hands it to pushSink when one is set (a test delivers it through the
// RemoteMessage stand-in to the app's push handler).
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Routes;

public final class MatchingRoutes {

    /** Seconds a matching request waits for a partner. */
    static final int WAIT_SECONDS = 60;
    /** Hearts a quick matching costs when the request names no price. */
    static final int QUICK_PRICE = 0;
    /** Received evaluation emojis of one kind that make one heart. */
    static final int EXCHANGE_RATE = 2;
    /** The evaluation emojis (emoji, text), seq 1 first. */
    static final String[][] EMOJIS = {{"\uD83D\uDE0A", "Kind"}, {"\uD83D\uDE02", "Funny"}, {"\uD83E\uDD14", "Thoughtful"}};

    /** Receives each push: the user's seq and the FCM data map (type, payload, notification). */
    public static volatile BiConsumer<Integer, Map<String, String>> pushSink;

    static final class Request {
        final String id = UUID.randomUUID().toString();
        final int userSeq;
        final int chatbotSeq;
        final String message;
        final int price;
        final long expiresAt;
        String channelId;

        Request(int userSeq, int chatbotSeq, String message, int price) {
            this.userSeq = userSeq;
            this.chatbotSeq = chatbotSeq;
            this.message = message;
            this.price = price;
            this.expiresAt = System.currentTimeMillis() + WAIT_SECONDS * 1000L;
        }
    }

    static final class Channel {
        final String id = UUID.randomUUID().toString();
        final long created = System.currentTimeMillis(); // the app reads these times in milliseconds
        final int chatbotSeq;
        final List<Integer> members = new CopyOnWriteArrayList<>();
        final List<Integer> left = new CopyOnWriteArrayList<>();
        final Map<Integer, Long> lastRead = new ConcurrentHashMap<>();

        Channel(int chatbotSeq) {
            this.chatbotSeq = chatbotSeq;
        }

        boolean open() {
            return left.isEmpty();
        }
    }

    static final class Message {
        final long id;
        final String channelId;
        final Integer userSeq;
        final String type;
        final String text;
        final long created = System.currentTimeMillis(); // the app reads these times in milliseconds
        JSONObject gift; // a gift's fields (target_user, image_url, coin...), null for other messages

        Message(long id, String channelId, Integer userSeq, String type, String text) {
            this.id = id;
            this.channelId = channelId;
            this.userSeq = userSeq;
            this.type = type;
            this.text = text;
        }
    }

    static final Map<String, Request> requests = new ConcurrentHashMap<>();
    static final Map<String, Channel> channels = new ConcurrentHashMap<>();
    static final List<Message> messages = new CopyOnWriteArrayList<>();
    static final Map<Integer, List<Map<String, String>>> pushes = new ConcurrentHashMap<>();
    static final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    public static final List<JSONObject> evaluations = new CopyOnWriteArrayList<>();
    public static final Map<String, List<Integer>> meetAgain = new ConcurrentHashMap<>();
    private static final AtomicLong nextMessageId = new AtomicLong(1);

    private MatchingRoutes() {
    }

    public static void register(Routes routes, State state) {
        // A new server starts empty.
        requests.clear();
        channels.clear();
        messages.clear();
        pushes.clear();
        reports.clear();
        evaluations.clear();
        meetAgain.clear();
        // Main server.
        routes.get("v2/matching", call -> {
            State.User user = call.user();
            Request waiting = waitingRequest(user.seq);
            // No matching under way: the connect screen offers a new one, the searching screen closes.
            if (waiting == null) throw new ApiError(404, "MA001", "no matching under way");
            return startJson(waiting, state);
        });
        routes.post("v2/matching", call -> request(call.member(), call.json().optInt("chatbotSeq"), null, 0, state));
        routes.get("v2/matching/quick", call -> {
            call.user();
            return quickJson(state);
        });
        routes.post("v2/matching/quick", call -> {
            JSONObject body = call.json();
            return request(call.member(), body.optInt("chatbotSeq"), body.optString("requestUserMessage", null),
                    body.optInt("coin", QUICK_PRICE), state);
        });
        routes.delete("v2/matching/{id}", call -> {
            State.User user = call.user();
            Request request = requests.get(call.param("id"));
            if (request == null || request.userSeq != user.seq) throw new ApiError(404, "MA001", "no such matching");
            requests.remove(request.id);
            push(request.userSeq, "matching-request-stop", StandInServer.obj("matchingId", request.id), null);
            return null;
        });
        routes.post("v2/matching/accept/{id}", call -> {
            State.User user = call.member();
            Request request = requests.get(call.param("id"));
            if (request == null || request.channelId != null || request.userSeq == user.seq) {
                throw new ApiError(404, "MA001", "no such matching");
            }
            Channel channel = pair(request, new Request(user.seq, request.chatbotSeq, null, 0), state);
            return StandInServer.obj("channelId", channel.id);
        });
        routes.get("v2/matching/agree", call -> StandInServer.obj("agree", call.user().agreeMatchingService));
        routes.put("v2/matching/agree", call -> {
            State.User user = call.user();
            user.agreeMatchingService = call.json().optBoolean("agree");
            return StandInServer.obj("agree", user.agreeMatchingService);
        });
        routes.get("v2/matching/meet-again-channels", call -> meetAgainJson(call.user(), state));
        routes.get("api/matching/meet-again-channels", call -> meetAgainJson(call.user(), state));
        routes.get("v2/matching/meet-again/{channelId}", call -> {
            call.user();
            channel(call.param("channelId"));
            return StandInServer.obj("title", "Meet again", "description", "Ask to talk once more",
                    "button", "Ask", "price", 0);
        });
        routes.post("v2/matching/meet-again/{channelId}", call -> {
            State.User user = call.member();
            Channel channel = channel(call.param("channelId"));
            int coin = call.json().optInt("coin");
            if (coin > 0) HeartRoutes.spend(user, coin, "meet again");
            List<Integer> asked = meetAgain.computeIfAbsent(channel.id, k -> new CopyOnWriteArrayList<>());
            if (!asked.contains(user.seq)) asked.add(user.seq);
            return StandInServer.obj("heart", HeartRoutes.heartJson(user),
                    "spentHeart", StandInServer.obj("heart", coin, "bonusHeart", 0));
        });
        routes.get("api/matching/requests/include-accepted", call -> {
            State.User user = call.user();
            JSONArray list = new JSONArray();
            for (Request r : requests.values()) {
                if (r.userSeq == user.seq || r.channelId != null || r.expiresAt < System.currentTimeMillis()) continue;
                list.put(invitationJson(r));
            }
            return StandInServer.obj("isBlocked", false, "matchings", list, "extraAcceptedRequestsNumber", 0);
        });
        routes.get("api/matching/evaluation-emojis", call -> {
            call.user();
            JSONArray emojis = new JSONArray();
            for (int seq = 1; seq <= EMOJIS.length; seq++) emojis.put(emojiJson(seq));
            return StandInServer.obj("emojis", emojis);
        });
        // A member of the channel rates the other once, with one of the evaluation emojis.
        routes.post("v2/matching/evaluations", call -> {
            State.User user = call.user();
            JSONObject body = call.json();
            member(channel(body.optString("channelId")), user);
            int seq = body.optInt("evalEmojiSeq");
            if (seq < 1 || seq > EMOJIS.length) throw new ApiError(400, "MA009", "no such evaluation emoji");
            if (evaluated(body.optString("channelId"), user.seq)) throw new ApiError(400, "MA010", "already evaluated");
            evaluations.add(body.put("evaluatorSeq", user.seq));
            return null;
        });
        // The user's received evaluation emojis (the profile's emoji row, the sticker storage): per
        // evaluation emoji, the evaluations the other members of the user's channels gave.
        routes.get("v2/matching/evaluations/my-emoji-counts", call -> {
            State.User user = call.user();
            JSONArray seqs = new JSONArray();
            JSONObject emojis = new JSONObject();
            for (int seq = 1; seq <= EMOJIS.length; seq++) {
                seqs.put(seq);
                emojis.put(String.valueOf(seq), emojiJson(seq).put("isExchangable", true).put("totalCount", received(user, seq))
                        .put("exchangableCount", exchangeable(user, seq)));
            }
            return StandInServer.obj("emojiSeqs", seqs, "emojis", emojis, "exchangeRate", EXCHANGE_RATE);
        });
        // The sticker storage's exchange: count hearts for count x exchangeRate received emojis of
        // one evaluation emoji; answers the user's hearts.
        routes.post("v2/matching/evaluations/exchange", call -> {
            State.User user = call.user();
            JSONObject body = call.json();
            int seq = body.optInt("emojiSeq");
            int count = body.optInt("count");
            if (seq < 1 || seq > EMOJIS.length || count <= 0) throw new ApiError(400, "MA011", "nothing to exchange");
            if (exchangeable(user, seq) < count * EXCHANGE_RATE) throw new ApiError(400, "MA012", "too few emojis");
            exchanged(user).put(String.valueOf(seq), exchanged(user).optInt(String.valueOf(seq)) + count);
            HeartRoutes.earn(user, count, "sticker exchange");
            return StandInServer.obj("heart", HeartRoutes.heartJson(user));
        });
        routes.get("v2/matching/evaluation-availability", call -> {
            State.User user = call.user();
            String channelId = call.query("channelId");
            boolean done = channelId != null && evaluated(channelId, user.seq);
            return StandInServer.obj("isEvaluable", !done && channelId != null && channels.containsKey(channelId),
                    "remainMillisToActivateButton", 0);
        });
        routes.post("v2/matching/gift", call -> {
            State.User user = call.member();
            JSONObject body = call.json();
            Channel channel = member(channel(body.optString("channelId")), user);
            int coin = body.optInt("coin");
            if (coin <= 0) throw new ApiError(400, "MA002", "no gift price");
            HeartRoutes.spend(user, coin, "matching gift");
            // The message names the partner and the gift's picture (the seed's giftEmojis; none picked: the first); its text
            // is the app's template, the sender's name in place of {{익명이름}}.
            JSONArray emojis = state.seedArray("giftEmojis");
            JSONObject emoji = emojis.getJSONObject(0);
            for (int i = 0; i < emojis.length(); i++) {
                if (emojis.getJSONObject(i).getInt("seq") == body.optInt("giftEmojiSeq")) emoji = emojis.getJSONObject(i);
            }
            int partner = channel.members.stream().filter(seq -> seq != user.seq).findFirst().orElse(user.seq);
            post(channel, user.seq, "gift", "{{익명이름}} sent a gift", state).gift = obj("target_user", externalId(partner),
                    "image_url", emoji.getString("imageUrl"), "animation_url", emoji.getString("imageUrl"),
                    "start_color_code", "#FF6E6E", "end_color_code", "#7A3DF5", "coin", coin);
            return StandInServer.obj("heart", HeartRoutes.heartJson(user),
                    "spentHeart", StandInServer.obj("heart", coin, "bonusHeart", 0));
        });

        // Matching chat backend (its Authorization carries a token from v2/matching/token).
        routes.post("matching/v1/me/devices", call -> {
            state.userForMatchingToken(call.token());
            return null;
        });
        routes.post("matching/v1/me/push/devices", call -> {
            State.User user = state.userForMatchingToken(call.token());
            user.extra.put("pushToken", call.json().optString("registration_id"));
            return null;
        });
        routes.get("matching/v1/me/joined-channels", call -> {
            State.User user = state.userForMatchingToken(call.token());
            List<Channel> joined = new ArrayList<>();
            for (Channel c : channels.values()) if (c.open() && c.members.contains(user.seq)) joined.add(c);
            JSONObject data = dataJson(joined, new ArrayList<>(), state);
            JSONArray ids = new JSONArray();
            for (Channel c : joined) ids.put(c.id);
            return data.put("joined_channels", ids);
        });
        routes.get("matching/v1/me/meet-again-channels", call -> {
            State.User user = state.userForMatchingToken(call.token());
            List<Channel> closed = new ArrayList<>();
            for (Channel c : channels.values()) if (!c.open() && c.members.contains(user.seq)) closed.add(c);
            return dataJson(closed, new ArrayList<>(), state);
        });
        routes.get("matching/v1/me/messages", call -> {
            State.User user = state.userForMatchingToken(call.token());
            long since = parseId(call.query("since_message"));
            List<Channel> mine = new ArrayList<>();
            List<Message> found = new ArrayList<>();
            for (Channel c : channels.values()) if (c.members.contains(user.seq)) mine.add(c);
            for (Message m : messages) {
                Channel c = channels.get(m.channelId);
                if (m.id > since && c != null && c.members.contains(user.seq)) found.add(m);
            }
            return dataJson(mine, found, state);
        });
        routes.get("matching/v1/channels/{id}", call -> {
            State.User user = state.userForMatchingToken(call.token());
            Channel channel = member(channel(call.param("id")), user);
            List<Message> found = new ArrayList<>();
            for (Message m : messages) if (m.channelId.equals(channel.id)) found.add(m);
            List<Channel> one = new ArrayList<>();
            one.add(channel);
            return dataJson(one, found, state).put("channel_id", channel.id);
        });
        routes.delete("matching/v1/channels/{id}/leave", call -> {
            State.User user = state.userForMatchingToken(call.token());
            leave(member(channel(call.param("id")), user), user, state);
            return null;
        });
        routes.post("matching/v1/channels/{id}/messages", call -> {
            State.User user = state.userForMatchingToken(call.token());
            Channel channel = member(channel(call.param("id")), user);
            if (!channel.open()) throw new ApiError(400, "MA003", "the channel is closed");
            String text = call.json().optString("text", "");
            if (text.isEmpty()) throw new ApiError(400, "MA004", "empty message");
            post(channel, user.seq, "user", text, state);
            return null;
        });
        routes.post("matching/v1/me/last-read-message", call -> {
            State.User user = state.userForMatchingToken(call.token());
            JSONObject body = call.json();
            Channel channel = member(channel(body.optString("channelId")), user);
            channel.lastRead.put(user.seq, parseId(body.optString("messageId")));
            return null;
        });
        routes.post("matching/v1/report-user", call -> {
            State.User user = state.userForMatchingToken(call.token());
            JSONObject body = call.json();
            Channel channel = member(channel(body.optString("channel")), user);
            reports.add(new JSONObject(body.toString()).put("reporter", user.seq));
            if (body.optBoolean("and_leave", true)) leave(channel, user, state);
            return null;
        });
    }

    /** The evaluation emojis: seq 1, 2, ... */
    private static JSONObject emojiJson(int seq) throws JSONException {
        return obj("seq", seq, "emoji", EMOJIS[seq - 1][0], "text", EMOJIS[seq - 1][1]);
    }

    private static boolean evaluated(String channelId, int userSeq) {
        for (JSONObject e : evaluations) {
            if (channelId.equals(e.optString("channelId")) && e.optInt("evaluatorSeq") == userSeq) return true;
        }
        return false;
    }

    /** The evaluations with this emoji that the other members of the user's channels gave the user. */
    private static int received(State.User user, int seq) {
        int count = 0;
        for (JSONObject e : evaluations) {
            Channel channel = channels.get(e.optString("channelId"));
            if (channel != null && channel.members.contains(user.seq)
                    && e.optInt("evaluatorSeq") != user.seq && e.optInt("evalEmojiSeq") == seq) count++;
        }
        return count;
    }

    /** Hearts taken so far per emoji seq, kept in User.extra. */
    private static JSONObject exchanged(State.User user) throws JSONException {
        if (!user.extra.has("emojiExchanges")) user.extra.put("emojiExchanges", new JSONObject());
        return user.extra.getJSONObject("emojiExchanges");
    }

    private static int exchangeable(State.User user, int seq) throws JSONException {
        return received(user, seq) - exchanged(user).optInt(String.valueOf(seq)) * EXCHANGE_RATE;
    }

    /** The pushes sent to a user so far (oldest first). */
    public static List<Map<String, String>> pushesFor(int userSeq) {
        return pushes.computeIfAbsent(userSeq, k -> new CopyOnWriteArrayList<>());
    }

    private static Request waitingRequest(int userSeq) {
        long now = System.currentTimeMillis();
        for (Request r : requests.values()) {
            if (r.expiresAt < now && r.channelId == null) {
                requests.remove(r.id);
                push(r.userSeq, "matching-request-stop", StandInServer.obj("matchingId", r.id), null);
            } else if (r.userSeq == userSeq && r.channelId == null) {
                return r;
            }
        }
        return null;
    }

    private static synchronized JSONObject request(State.User user, int chatbotSeq, String message, int price, State state) throws JSONException {
        if (!user.agreeMatchingService) throw new ApiError(403, "MA005", "matching service not agreed");
        if (waitingRequest(user.seq) != null) throw new ApiError(409, "MA006", "already matching");
        if (price > 0) HeartRoutes.spend(user, price, "matching");
        Request mine = new Request(user.seq, chatbotSeq, message, price);
        Request other = null;
        for (Request r : requests.values()) {
            if (r.userSeq != user.seq && r.channelId == null && r.expiresAt >= System.currentTimeMillis()) other = r;
        }
        requests.put(mine.id, mine);
        push(user.seq, "matching-request-start", obj("matchingId", mine.id), null);
        if (other != null) {
            pair(other, mine, state);
        } else {
            // The others who may accept it get it as an invitation (accepted by v2/matching/accept/{id}).
            for (State.User u : state.users.values()) {
                if (u.seq != user.seq && u.agreeMatchingService) push(u.seq, "matching-request-new", invitationJson(mine), null);
            }
        }
        return startJson(mine, state);
    }

    private static Channel pair(Request first, Request second, State state) throws JSONException {
        Channel channel = new Channel(first.chatbotSeq);
        channel.members.add(first.userSeq);
        channel.members.add(second.userSeq);
        channels.put(channel.id, channel);
        first.channelId = channel.id;
        second.channelId = channel.id;
        requests.remove(first.id);
        requests.remove(second.id);
        for (Request r : new Request[]{first, second}) {
            State.User user = state.users.get(r.userSeq);
            push(r.userSeq, "matching-channel-new", obj("channelId", channel.id,
                    "channelCreatedDateTimestamp", channel.created, "price", r.price,
                    "spentHeart", obj("heart", r.price, "bonusHeart", 0),
                    "heart", user == null ? JSONObject.NULL : HeartRoutes.heartJson(user)),
                    obj("title", "Matched", "body", "A chat is ready"));
        }
        post(channel, null, "system", "You are matched. Say hello!", state);
        return channel;
    }

    private static Message post(Channel channel, Integer userSeq, String type, String text, State state) throws JSONException {
        Message message = new Message(nextMessageId.getAndIncrement(), channel.id, userSeq, type, text);
        messages.add(message);
        for (int member : channel.members) {
            if (userSeq != null && member == userSeq) continue;
            String name = userSeq == null ? "Hellobot" : publicName(state.users.get(userSeq));
            push(member, "message-sync", obj("channelId", channel.id, "channelCreatedDateTimestamp", channel.created),
                    obj("title", name, "body", text.replace("{{익명이름}}", name))); // a gift's text names its sender
        }
        return message;
    }

    private static void leave(Channel channel, State.User user, State state) throws JSONException {
        if (!channel.left.contains(user.seq)) channel.left.add(user.seq);
        for (int member : channel.members) {
            push(member, "channel-leave", obj("channelId", channel.id, "channelCreatedDateTimestamp", channel.created), null);
        }
    }

    private static void push(int userSeq, String type, JSONObject payload, JSONObject notification) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("type", type);
        data.put("payload", payload.toString());
        if (notification != null) data.put("notification", notification.toString());
        pushesFor(userSeq).add(data);
        BiConsumer<Integer, Map<String, String>> sink = pushSink;
        if (sink != null) sink.accept(userSeq, data);
    }

    private static Channel channel(String id) {
        Channel channel = id == null ? null : channels.get(id);
        if (channel == null) throw new ApiError(404, "MA007", "no such channel");
        return channel;
    }

    private static Channel member(Channel channel, State.User user) {
        if (!channel.members.contains(user.seq)) throw new ApiError(403, "MA008", "not in this channel");
        return channel;
    }

    private static long parseId(String id) {
        try {
            return id == null || id.isEmpty() ? 0 : Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String externalId(int userSeq) {
        // The app knows a user on the chat backend by its seq (UserSession.updateUserId).
        return String.valueOf(userSeq);
    }

    private static String publicName(State.User user) {
        return user == null || user.name == null ? "Someone" : user.name;
    }

    /** The backend's users / channels / messages maps (DataResponse). */
    private static JSONObject dataJson(List<Channel> list, List<Message> found, State state) throws JSONException {
        JSONObject users = new JSONObject();
        JSONObject channelMap = new JSONObject();
        JSONObject messageMap = new JSONObject();
        for (Channel c : list) {
            JSONArray histories = new JSONArray().put("bot-" + c.chatbotSeq);
            users.put("bot-" + c.chatbotSeq, obj("external_id", "bot-" + c.chatbotSeq, "type", "bot",
                    "name", "Hellobot", "profile_url", ""));
            for (int seq : c.members) {
                histories.put(externalId(seq));
                users.put(externalId(seq), obj("external_id", externalId(seq), "type", "user",
                        "name", publicName(state.users.get(seq)), "profile_url", ""));
            }
            channelMap.put(c.id, obj("id", c.id, "created_date_timestamp", c.created, "unread", 0,
                    "expire_sec_in_last_message", 300, "remain_sec_reopenable", c.open() ? 0 : 86400,
                    "user_histories", histories));
        }
        for (Message m : found) {
            JSONObject json = obj("id", String.valueOf(m.id), "type", m.type, "channel", m.channelId,
                    "text", m.text, "created_date_timestamp", m.created);
            if (m.userSeq != null) json.put("user", externalId(m.userSeq));
            for (java.util.Iterator<String> keys = m.gift == null ? null : m.gift.keys(); keys != null && keys.hasNext(); ) {
                String key = keys.next();
                json.put(key, m.gift.get(key));
            }
            messageMap.put(String.valueOf(m.id), json);
        }
        return obj("users", users, "channels", channelMap, "messages", messageMap);
    }

    private static JSONObject invitationJson(Request r) throws JSONException {
        return obj("matchingId", r.id, "typeName", "Quick", "typeColor", "#ff6e6e",
                "chatbotProfileUrl", "", "requestUserProfileUrl", "", "requestUserMessage", r.message == null ? "" : r.message);
    }

    private static JSONObject startJson(Request request, State state) throws JSONException {
        long left = Math.max(0, (request.expiresAt - System.currentTimeMillis()) / 1000);
        return obj("matchingId", request.id, "title", "Looking for someone",
                "description", "We will let you know when someone is found", "chatbotProfileUrl", "",
                "leftTime", (int) left);
    }

    private static JSONObject quickJson(State state) throws JSONException {
        JSONArray seqs = new JSONArray();
        JSONObject chatbots = new JSONObject();
        JSONArray seed = state.seedArray("chatbots");
        for (int i = 0; i < seed.length() && i < 3; i++) {
            JSONObject c = seed.getJSONObject(i);
            int seq = c.getInt("seq");
            seqs.put(seq);
            chatbots.put(String.valueOf(seq), obj("seq", seq, "job", c.optString("job", ""),
                    "name", c.optString("name", ""), "profileUrl", c.optString("profileUrl", ""), "typeIds", new JSONArray().put("talk")));
        }
        JSONObject types = obj("talk", obj("type", "talk", "name", "Talk", "placeholder", "Say something",
                "selectionIds", new JSONArray().put("free").put("pick"),
                "requestMessages", new JSONArray().put("Let's talk").put("Anyone up?")));
        JSONObject selections = obj(
                "free", obj("id", "free", "title", "Anyone", "price", 0, "isActive", true, "optionIds", new JSONArray()),
                "pick", obj("id", "pick", "title", "Pick", "price", 3, "isActive", true, "optionIds", new JSONArray().put("gender")));
        JSONObject options = obj("gender", obj("id", "gender", "label", "Gender", "attributeName", "gender",
                "candidates", new JSONArray().put("female").put("male")));
        return obj("quickChatbotSeqs", seqs, "chatbots", chatbots, "types", types,
                "selections", selections, "options", options);
    }

    private static JSONObject meetAgainJson(State.User user, State state) throws JSONException {
        JSONArray list = new JSONArray();
        for (Channel c : channels.values()) {
            if (c.open() || !c.members.contains(user.seq)) continue;
            int other = c.members.get(0) == user.seq ? c.members.get(1) : c.members.get(0);
            list.put(obj("id", c.id, "createdDateTimestamp", c.created, "unreadCount", 0,
                    "expireSecInLastMessage", 300, "remainSecReopenable", 86400,
                    "otherUserInfo", userInfo(other, state), "isEvaluable", !evaluated(c.id, user.seq),
                    "chatbotInfo", obj("seq", c.chatbotSeq, "publicName", "Hellobot", "publicProfileUrl", "")));
        }
        return obj("myInfo", userInfo(user.seq, state), "channels", list);
    }

    private static JSONObject userInfo(int seq, State state) throws JSONException {
        return obj("externalId", externalId(seq), "publicName", publicName(state.users.get(seq)), "publicProfileUrl", "");
    }

    private static JSONObject obj(Object... keyValues) throws JSONException {
        return StandInServer.obj(keyValues);
    }
}
