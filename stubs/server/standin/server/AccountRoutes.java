// Stand-in for the app server's account endpoints (sign-in with the Kakao test account, dormant and
// deleted accounts, password reset and change, profile, public name, profile image (kept and
// served at images/profile/...), user properties, app language), birthdays (api/birthday*) and
// push settings (api/settings/push).
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Routes;

import static standin.server.StandInServer.obj;

public final class AccountRoutes {

    /** The only token the Kakao sign-in stand-in hands back. */
    public static final String KAKAO_TEST_TOKEN = "kakao-test-account-token";

    private static final String[] PUSH_KEYS =
            {"dayOn", "nightOn", "fortuneOfTodayOn", "bonusHeartOn", "chatroomOn", "heartcoOn", "followOn"};

    private AccountRoutes() {
    }

    public static void register(Routes routes, State state) {
        // Registered before SessionRoutes (areas go in name order), so these two answer first.
        routes.post("v3/users/signin/email", call -> {
            call.user();
            JSONObject body = call.json();
            State.User user = state.findByEmail(body.optString("email"));
            if (user == null || user.password == null || !user.password.equals(body.optString("password"))) {
                throw new ApiError(400, "SI002", "wrong e-mail or password");
            }
            return signResponse(state, user, false);
        });

        routes.post("v3/users/signin/kakao", call -> {
            State.User current = call.user();
            if (!KAKAO_TEST_TOKEN.equals(call.json().optString("kakaoToken"))) {
                throw new ApiError(400, "SI004", "unknown kakao token");
            }
            String key = "kakao:" + KAKAO_TEST_TOKEN;
            for (State.User u : state.users.values()) {
                if (key.equals(u.extra.optString("snsKey"))) return signResponse(state, u, false);
            }
            current.type = "kakao";
            current.name = current.name != null ? current.name : "Kakao";
            current.extra.put("snsKey", key);
            return signResponse(state, current, true);
        });

        routes.patch("v3/users/recover", call -> {
            call.member().extra.remove("dormant");
            return null;
        });

        // The account is gone: its e-mail, password and SNS key no longer sign anyone in.
        routes.post("v3/users/delete", call -> {
            State.User user = call.member();
            user.extra.put("deletedReason", call.json().optString("reason", ""));
            user.extra.remove("snsKey");
            user.email = null;
            user.password = null;
            user.type = "anonymous";
            return null;
        });

        // A temporary password replaces the old one (the real server mails it).
        routes.post("v1/user/reset/password", call -> {
            State.User user = state.findByEmail(call.json().optString("email"));
            if (user == null) throw new ApiError(404, "SI001", "no such e-mail");
            user.password = "tmp-" + UUID.randomUUID().toString().substring(0, 8);
            return null;
        });

        routes.post("v1/user/update/password", call -> {
            State.User user = call.member();
            JSONObject body = call.json();
            if (user.password == null || !user.password.equals(body.optString("oldPassword"))) {
                throw new ApiError(400, "SI002", "The current password is wrong");
            }
            String newPassword = body.optString("newPassword", "");
            if (newPassword.isEmpty()) throw new ApiError(400, "CO001", "new password required");
            user.password = newPassword;
            return null;
        });

        routes.post("v2/users/update", call -> {
            State.User user = call.user();
            JSONObject body = call.json();
            if (body.has("name")) user.name = body.optString("name");
            if (body.has("agreeAcceptMarketing")) user.agreeAcceptMarketing = body.optBoolean("agreeAcceptMarketing");
            for (String key : new String[]{"profileUrl", "thumbnailUrl"}) {
                if (body.has(key)) user.extra.put(key, body.opt(key));
            }
            return profile(user);
        });

        routes.put("v1/user/public/profile", call -> {
            State.User user = call.user();
            user.extra.put("publicName", call.json().optString("publicName", call.json().optString("name")));
            return null;
        });

        // The multipart image part is kept (replacing the user's last one) and served at the address
        // answered, a new one per upload; the app reads the two addresses at the top of the body.
        routes.put("v1/user/profile/image", call -> {
            State.User user = call.member();
            byte[] image = filePart(call);
            if (image == null) throw new ApiError(400, "CO001", "image required");
            String url = StandInServer.current().url() + "images/profile/" + user.seq + "-" + state.nextSeq() + ".png";
            Map<String, byte[]> images = profileImages(state);
            images.remove(user.extra.optString("profileUrl"));
            images.put(url, image);
            user.extra.put("profileUrl", url);
            user.extra.put("thumbnailUrl", url);
            return new Reply(200, obj("profileUrl", url, "thumbnailUrl", url), "application/json; charset=utf-8");
        });

        routes.get("images/profile/{name}", call -> {
            byte[] image = profileImages(state).get(StandInServer.current().url() + call.path.substring(1));
            if (image == null) throw new ApiError(404, "CO002", "no such image");
            return new Reply(200, image, "image/png");
        });

        routes.patch("api/users/language", call -> {
            State.User user = call.user();
            String code = call.json().optString("languageCode", "");
            if (code.isEmpty()) throw new ApiError(400, "CO001", "languageCode required");
            user.languageCode = code;
            return obj("languageCode", code);
        });

        // User properties: what is still unfilled, and the values given or skipped.
        routes.get("v1/user-property/unfilled", call -> {
            JSONObject props = properties(call.member());
            List<String> unfilled = new ArrayList<>();
            for (String name : new String[]{"birthYear", "birthMonth", "birthDay", "gender", "character"}) {
                if (!props.has(name)) unfilled.add(name);
            }
            // The app reads this list at the top of the body, not under "data".
            return new Reply(200, obj("unfilledProperties", StandInServer.array(unfilled)), "application/json; charset=utf-8");
        });

        routes.put("v1/user-property", call -> {
            JSONObject body = call.json();
            // A skipped property (isSkip, no value) is kept as null so it is not asked again.
            properties(call.member()).put(body.optString("name"), body.has("value") ? body.opt("value") : JSONObject.NULL);
            return null;
        });

        routes.put("v1/user-property/bulk", call -> {
            JSONObject props = properties(call.member());
            JSONArray list = call.json().optJSONArray("properties");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject p = list.getJSONObject(i);
                props.put(p.optString("name"), p.has("value") ? p.opt("value") : JSONObject.NULL);
            }
            return null;
        });

        // The character: a typed one ("string") or a seed choice by seq ("characterSeq"), kept as its text.
        routes.put("v1/user-property/character", call -> {
            JSONObject body = call.json();
            JSONObject chosen = "characterSeq".equals(body.optString("type")) ? state.seedBySeq("characters").get(body.optInt("value")) : null;
            properties(call.member()).put("character", chosen != null ? chosen.opt("text") : body.opt("value"));
            return null;
        });

        routes.get("v1/user-property/character", call ->
                obj("characters", state.seedArray("characters")));

        // Birthdays the user keeps.
        routes.get("api/birthday/relation", call -> obj("relations", relations()));

        routes.get("api/birthday", call -> {
            JSONArray list = new JSONArray();
            for (JSONObject b : birthdays(state, call.user()).values()) list.put(b);
            return obj("birthdays", list);
        });

        routes.post("api/birthday", call -> {
            State.User user = call.user();
            JSONObject b = birthday(state.nextSeq(), call.json());
            birthdays(state, user).put(b.getInt("seq"), b);
            return b;
        });

        routes.patch("api/birthday/{birthdaySeq}", call -> {
            Map<Integer, JSONObject> list = birthdays(state, call.user());
            int seq = call.intParam("birthdaySeq");
            if (!list.containsKey(seq)) throw new ApiError(404, "CO001", "no such birthday");
            JSONObject b = birthday(seq, call.json());
            list.put(seq, b);
            return b;
        });

        routes.delete("api/birthday/{birthdaySeq}", call -> {
            JSONObject removed = birthdays(state, call.user()).remove(call.intParam("birthdaySeq"));
            if (removed == null) throw new ApiError(404, "CO001", "no such birthday");
            return removed;
        });

        routes.put("api/settings/push", call -> {
            State.User user = call.user();
            JSONObject settings = user.extra.optJSONObject("pushSettings");
            if (settings == null) {
                settings = new JSONObject();
                for (String key : PUSH_KEYS) settings.put(key, true);
                user.extra.put("pushSettings", settings);
            }
            JSONObject body = call.json();
            for (Iterator<String> it = body.keys(); it.hasNext(); ) {
                String key = it.next();
                if (settings.has(key)) settings.put(key, body.optBoolean(key));
            }
            return settings;
        });
    }

    private static JSONObject signResponse(State state, State.User user, boolean isSignUp) throws Exception {
        JSONObject response = SessionRoutes.signResponse(state, user, isSignUp);
        response.put("isDormant", user.extra.optBoolean("dormant"));
        return response;
    }

    private static JSONObject profile(State.User user) throws Exception {
        JSONObject json = user.toJson();
        json.put("profileUrl", user.extra.opt("profileUrl"));
        json.put("thumbnailUrl", user.extra.opt("thumbnailUrl"));
        return json;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, byte[]> profileImages(State state) {
        return (Map<String, byte[]>) state.tables.computeIfAbsent("profileImages", k -> new ConcurrentHashMap<String, byte[]>());
    }

    /** The bytes of a multipart body's file part (the one with a filename), or null. */
    private static byte[] filePart(StandInServer.Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        String body = new String(call.body, StandardCharsets.ISO_8859_1); // one char a byte
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0 || !part.substring(0, start).contains("filename=")) continue;
            return part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1); // less the CRLF before the next boundary
        }
        return null;
    }

    private static JSONObject properties(State.User user) throws Exception {
        JSONObject props = user.extra.optJSONObject("properties");
        if (props == null) {
            props = new JSONObject();
            user.extra.put("properties", props);
        }
        return props;
    }

    private static JSONArray relations() throws Exception {
        JSONArray list = new JSONArray();
        String[][] pairs = {{"ME", "me"}, {"FAMILY", "family"}, {"FRIEND", "friend"}, {"LOVER", "lover"}, {"ETC", "etc"}};
        for (String[] p : pairs) list.put(obj("key", p[0], "value", p[1]));
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, JSONObject> birthdays(State state, State.User user) {
        return (Map<Integer, JSONObject>) state.tables.computeIfAbsent("birthdays:" + user.seq, k -> new ConcurrentHashMap<Integer, JSONObject>());
    }

    private static JSONObject birthday(int seq, JSONObject body) throws Exception {
        JSONObject relation = obj("key", body.optString("relation", "etc").toUpperCase(), "value", body.optString("relation", "etc"));
        return obj("seq", seq, "name", body.optString("name"), "year", body.optInt("year"),
                "month", body.optInt("month"), "day", body.optInt("day"),
                "hour", body.isNull("hour") ? JSONObject.NULL : body.opt("hour"),
                "minute", body.isNull("minute") ? JSONObject.NULL : body.opt("minute"),
                "isMale", body.isNull("isMale") ? JSONObject.NULL : body.opt("isMale"),
                "relation", relation, "isOwner", body.optBoolean("isOwner"));
    }
}
