// Stand-in for the chat room part of the app's server: the messages of a user's room with a
// chatbot, kept in User.extra "messages" per chatbot, paged by untilMessageSeq; a sent text, button,
// image or skill is stored, and the chatbot answers with a plain stand-in of its engine: the next
// block of the skill the room is running (from the seed's skills), else an echo of the text. Each
// answer ends with the input the app shows next: a "question" with the step's buttons where the
// seed's skill offers choices for that block (a "button" must be one of them), else an "input text".
// A skill that costs hearts spends them (AE005 when the user has too few), unless a used gift code
// gave the user a play of it (ResultRoutes.takeGiftedSkill); a "gift" spends its hearts (AE002 when
// short) and the chatbot thanks the user; v1/gift/emojis lists the seed's giftEmojis. The tarot deck a
// message names ("card") is kept in the room's state. The chat list sees each
// message through ChatbotRoutes.recordMessage.
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Call;
import standin.server.StandInServer.Routes;

import static standin.server.StandInServer.obj;

public final class ChatroomRoutes {

    static final int DEFAULT_LIMIT = 60;

    private ChatroomRoutes() {
    }

    public static void register(Routes routes, State state) {
        routes.get("v2/chat-rooms/messages", call -> {
            State.User user = call.user();
            int chatbotSeq = chatbotOf(state, call.query("chatbotSeq"));
            String until = call.query("untilMessageSeq");
            String limitText = call.query("limit");
            long untilSeq = until == null || until.isEmpty() ? Long.MAX_VALUE : Long.parseLong(until);
            int limit = limitText == null || limitText.isEmpty() ? DEFAULT_LIMIT : Integer.parseInt(limitText);
            return obj("messages", page(room(user, chatbotSeq), untilSeq, limit));
        });

        routes.post("v2/chat-rooms/messages", call -> {
            State.User user = call.user();
            String contentType = call.header("Content-Type");
            boolean multipart = contentType != null && contentType.startsWith("multipart/");
            JSONObject body = multipart ? multipartFields(call.bodyText()) : call.json();
            int chatbotSeq = chatbotOf(state, body.optString("chatbotSeq", null));
            String type = body.optString("type", "text");
            JSONArray added = new JSONArray();
            synchronized (ChatroomRoutes.class) {
                JSONObject roomState = roomState(user, chatbotSeq);
                // The tarot deck the user picked, which the real engine draws the cards from.
                if (body.has("card")) roomState.put("card", body.getString("card"));
                if (multipart || "imageUpload".equals(type)) {
                    String imageUrl = body.optString("imageUrl", null);
                    if (imageUrl == null || imageUrl.isEmpty()) {
                        imageUrl = "http://127.0.0.1:18080/web/images/upload" + state.nextSeq() + ".png";
                    }
                    added.put(store(state, user, chatbotSeq, obj("senderType", "user", "type", "image", "imageUrl", imageUrl)));
                    added.put(reply(state, user, chatbotSeq, roomState, null));
                } else if ("gift".equals(type)) {
                    // Hearts sent to the chatbot (a gift of the gift input, or a typed amount); it thanks the user.
                    int coin = body.optInt("coin");
                    if (coin <= 0) throw new ApiError(400, "CO001", "no gift price");
                    HeartRoutes.spend(user, coin, "chatbot gift");
                    added.put(store(state, user, chatbotSeq, obj("senderType", "user", "type", "text", "text", "Sent " + coin + " hearts")));
                    added.put(store(state, user, chatbotSeq, obj("senderType", "chatbot", "type", "text", "text", "Thank you for the " + coin + " hearts!")));
                } else if ("skill".equals(type)) {
                    JSONObject skill = state.seedBySeq("skills").get(body.optInt("blockSeq"));
                    if (skill == null || skill.optInt("chatbotSeq") != chatbotSeq) {
                        throw new ApiError(404, "CO002", "no such skill in this chat room");
                    }
                    int price = skill.optInt("price");
                    if (price > 0 && !ResultRoutes.takeGiftedSkill(user, skill.optInt("seq"))) {
                        if (HeartRoutes.total(user) < price) throw new ApiError(400, "AE005", "not enough hearts");
                        HeartRoutes.spend(user, price, skill.optString("name"));
                    }
                    roomState.put("skillSeq", skill.optInt("seq"));
                    roomState.put("nextBlock", 0);
                    roomState.remove("answers");
                    ChatbotRoutes.recordSkillUse(user, chatbotSeq, skill.optInt("seq"), 0);
                    added.put(reply(state, user, chatbotSeq, roomState, null));
                } else {
                    String text = body.optString("text", "").trim();
                    if (text.isEmpty()) throw new ApiError(400, "CO001", "empty message");
                    JSONArray offered = roomState.optJSONArray("answers");
                    if ("button".equals(type) && !contains(offered, text)) {
                        throw new ApiError(400, "CO001", "no such answer");
                    }
                    roomState.remove("answers");
                    added.put(store(state, user, chatbotSeq, obj("senderType", "user", "type", "text", "text", text)));
                    added.put(reply(state, user, chatbotSeq, roomState, text));
                }
                if (!roomState.has("answers")) {
                    added.put(keep(state, user, chatbotSeq, obj("senderType", "chatbot", "type", "input text", "keyboardType", "default", "size", 10)));
                }
            }
            return obj("messages", added, "heart", HeartRoutes.heartJson(user));
        });
        // The gift input's gifts (seed giftEmojis), keyed by seq in the order of emojiSeqs.
        routes.get("v1/gift/emojis", call -> {
            call.user();
            JSONArray seqs = new JSONArray();
            JSONObject emojis = new JSONObject();
            JSONArray gifts = state.seedArray("giftEmojis");
            for (int i = 0; i < gifts.length(); i++) {
                seqs.put(gifts.getJSONObject(i).getInt("seq"));
                emojis.put(String.valueOf(gifts.getJSONObject(i).getInt("seq")), gifts.getJSONObject(i));
            }
            return obj("emojiSeqs", seqs, "emojis", emojis);
        });

        routes.post("v2/chat-rooms/messages/stop", call -> {
            State.User user = call.user();
            JSONObject roomState = roomState(user, chatbotOf(state, call.json().optString("chatbotSeq", null)));
            roomState.remove("skillSeq");
            roomState.remove("nextBlock");
            roomState.remove("answers");
            return null;
        });

        routes.get("v1/chatbots/{chatbotSeq}/blocks/{blockSeq}/is-usable", call -> {
            call.user();
            chatbotOf(state, call.param("chatbotSeq"));
            return obj("isUsable", true);
        });

        routes.get("v2/fixed-menus/{seq}/is-usable", call -> {
            State.User user = call.user();
            JSONObject skill = state.seedBySeq("skills").get(call.intParam("seq"));
            if (skill == null) throw new ApiError(404, "CO002", "no such skill");
            return obj("isUsable", HeartRoutes.total(user) >= skill.optInt("price"));
        });
    }

    private static int chatbotOf(State state, String seqText) {
        int seq;
        try {
            seq = Integer.parseInt(seqText);
        } catch (NumberFormatException | NullPointerException e) {
            throw new ApiError(400, "CO001", "chatbotSeq is required");
        }
        JSONArray bots = state.seedArray("chatbots");
        for (int i = 0; i < bots.length(); i++) {
            if (bots.optJSONObject(i).optInt("seq") == seq) return seq;
        }
        throw new ApiError(404, "CO002", "no such chatbot");
    }

    /**
     * The chatbot's answer: the running skill's next block, else an echo of the user's text. A block
     * for which the seed's skill offers choices ("blockAnswers", per block) is a question with them
     * as buttons; the room keeps them until one is picked.
     */
    private static JSONObject reply(State state, State.User user, int chatbotSeq, JSONObject roomState, String userText) throws JSONException {
        String text = null;
        JSONArray answers = null;
        if (roomState.has("skillSeq")) {
            JSONObject skill = state.seedBySeq("skills").get(roomState.optInt("skillSeq"));
            JSONArray blocks = skill == null ? null : skill.optJSONArray("blocks");
            int next = roomState.optInt("nextBlock");
            if (blocks != null && next < blocks.length()) {
                text = blocks.optString(next);
                JSONArray offered = skill.optJSONArray("blockAnswers");
                answers = offered == null ? null : offered.optJSONArray(next);
                roomState.put("nextBlock", next + 1);
            }
            if (blocks == null || next + 1 >= blocks.length()) {
                roomState.remove("skillSeq");
                roomState.remove("nextBlock");
            }
        }
        if (text == null) text = userText == null ? "Got it." : userText;
        JSONObject bot = botOf(state, chatbotSeq);
        JSONObject sender = obj("chatbotSeq", chatbotSeq, "name", bot.optString("name"), "profileUrl", bot.optString("activeProfileUrl"));
        if (answers == null || answers.length() == 0) {
            return store(state, user, chatbotSeq, obj("senderType", "chatbot", "type", "text", "text", text, "sender", sender));
        }
        JSONArray buttons = new JSONArray();
        for (int i = 0; i < answers.length(); i++) buttons.put(obj("text", answers.optString(i)));
        roomState.put("answers", answers);
        return store(state, user, chatbotSeq, obj("senderType", "chatbot", "type", "question", "question", text,
                "answers", buttons, "sender", sender));
    }

    private static boolean contains(JSONArray array, String text) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (text.equals(array.optString(i))) return true;
        }
        return false;
    }

    private static JSONObject botOf(State state, int chatbotSeq) {
        JSONArray bots = state.seedArray("chatbots");
        for (int i = 0; i < bots.length(); i++) {
            if (bots.optJSONObject(i).optInt("seq") == chatbotSeq) return bots.optJSONObject(i);
        }
        return new JSONObject();
    }

    private static JSONObject store(State state, State.User user, int chatbotSeq, JSONObject message) throws JSONException {
        keep(state, user, chatbotSeq, message);
        boolean fromChatbot = !"user".equals(message.optString("senderType"));
        ChatbotRoutes.recordMessage(user, chatbotSeq, message.optString("text", message.optString("question", "(image)")), fromChatbot);
        return message;
    }

    /** Keeps a message in the room (an input message only there: the chat list does not show it). */
    private static JSONObject keep(State state, State.User user, int chatbotSeq, JSONObject message) throws JSONException {
        message.put("seq", state.nextSeq());
        message.put("createdAt", iso(new Date()));
        room(user, chatbotSeq).put(message);
        return message;
    }

    /** The last `limit` messages before untilSeq, oldest first. */
    private static JSONArray page(JSONArray room, long untilSeq, int limit) {
        int end = 0;
        while (end < room.length() && room.optJSONObject(end).optLong("seq") < untilSeq) end++;
        JSONArray out = new JSONArray();
        for (int i = Math.max(0, end - limit); i < end; i++) out.put(room.opt(i));
        return out;
    }

    private static synchronized JSONArray room(State.User user, int chatbotSeq) throws JSONException {
        JSONObject rooms = child(user.extra, "messages");
        JSONArray room = rooms.optJSONArray(String.valueOf(chatbotSeq));
        if (room == null) {
            room = new JSONArray();
            rooms.put(String.valueOf(chatbotSeq), room);
        }
        return room;
    }

    private static synchronized JSONObject roomState(State.User user, int chatbotSeq) throws JSONException {
        return child(child(user.extra, "chatRoomState"), String.valueOf(chatbotSeq));
    }

    private static JSONObject child(JSONObject parent, String name) throws JSONException {
        JSONObject o = parent.optJSONObject(name);
        if (o == null) {
            o = new JSONObject();
            parent.put(name, o);
        }
        return o;
    }

    /** The plain form fields of a multipart body (the image part itself is not kept). */
    private static JSONObject multipartFields(String body) throws JSONException {
        JSONObject fields = new JSONObject();
        for (String part : body.split("\r?\n--")) {
            int nameAt = part.indexOf("name=\"");
            int split = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || split < 0 || part.contains("filename=")) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            fields.put(name, part.substring(split + 4).trim());
        }
        return fields;
    }

    private static String iso(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
