// Stand-in for the app server's storage: users, their tokens and the seed data (chatbots,
// categories, skills read from stubs/server/seed.json), all in memory. Areas keep their own
// collections in `tables` (one JSON array or object per name) or add fields to User.extra.
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import standin.server.StandInServer.ApiError;

public final class State {

    /** How long an access token lives. */
    public static final long ACCESS_TOKEN_TTL_MS = 60 * 60 * 1000L;

    public static final class User {
        public final int seq;
        public String type = "anonymous";
        public String email;
        public String password;
        public String name;
        public String languageCode = "ko";
        public String countryCode = "KR";
        public int heart;
        public int bonusHeart;
        public boolean agreeMatchingService;
        public boolean agreeAcceptMarketing;
        public final Date createAt = new Date();
        public String refreshToken;
        /** The user's rank (a seed "ranks" item), given at creation: the first level. */
        public JSONObject rank;
        /** Whatever else an area keeps per user. */
        public final JSONObject extra = new JSONObject();

        User(int seq) {
            this.seq = seq;
        }

        public boolean isAnonymous() {
            return "anonymous".equals(type);
        }

        /** The shape of GET v3/users (Account). */
        public JSONObject toJson() {
            JSONObject json = StandInServer.obj(
                    "seq", seq, "type", type, "createAt", formatDate(createAt), "currentGauge", extra.optInt("gauge"),
                    "heart", StandInServer.obj("heart", heart, "bonusHeart", bonusHeart, "expireAfter7Days", 0),
                    "agreeMatchingService", agreeMatchingService, "agreeAcceptMarketing", agreeAcceptMarketing,
                    "name", name, "email", email, "languageCode", languageCode,
                    "isRankHidden", false, "rank", rank, "hasSubscribed", false, "isTester", false);
            // The user properties given so far (birth date, gender, character).
            JSONObject props = extra.optJSONObject("properties");
            try {
                for (String key : new String[]{"birthYear", "birthMonth", "birthDay", "gender", "character"}) {
                    if (props != null && props.has(key)) json.put(key, props.opt(key));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }
    }

    static final class Token {
        final int userSeq;
        long expiresAt;

        Token(int userSeq, long expiresAt) {
            this.userSeq = userSeq;
            this.expiresAt = expiresAt;
        }
    }

    private final AtomicInteger nextSeq = new AtomicInteger(1000);
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    private final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> matchingTokens = new ConcurrentHashMap<>();
    /** Codes sent by v3/users/signup/request, by email. */
    public final Map<String, String> signupCodes = new ConcurrentHashMap<>();
    /** The seed data file as read: chatbots, categories, skills, languages, ... */
    public final JSONObject seed;
    /** Per-area collections, by name. */
    public final Map<String, Object> tables = new ConcurrentHashMap<>();

    State(JSONObject seed) {
        this.seed = seed;
    }

    static State seeded() throws IOException {
        return new State(readSeed());
    }

    /** stubs/server/seed.json, found from the working directory upward (or -Dstandin.seed). */
    static JSONObject readSeed() throws IOException {
        String configured = System.getProperty("standin.seed");
        File file = configured != null ? new File(configured) : null;
        for (File dir = new File("").getAbsoluteFile(); file == null && dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/server/seed.json");
            if (candidate.isFile()) file = candidate;
        }
        if (file == null) throw new IOException("stubs/server/seed.json not found");
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad seed file " + file, e);
        }
    }

    public int nextSeq() {
        return nextSeq.incrementAndGet();
    }

    public synchronized User createUser(String type) {
        User user = new User(nextSeq());
        user.type = type;
        user.rank = seedArray("ranks").optJSONObject(0);
        user.refreshToken = "rt-" + user.seq + "-" + UUID.randomUUID();
        refreshTokens.put(user.refreshToken, user.seq);
        users.put(user.seq, user);
        return user;
    }

    public String issueAccessToken(User user) {
        String token = "at-" + user.seq + "-" + UUID.randomUUID();
        accessTokens.put(token, new Token(user.seq, System.currentTimeMillis() + ACCESS_TOKEN_TTL_MS));
        return token;
    }

    /** Makes an access token expired (what time does to it). */
    public void expireAccessToken(String token) {
        Token t = accessTokens.get(token);
        if (t != null) t.expiresAt = 0;
    }

    /** The user of a valid access token: 401 with an empty code for none or an unknown one (the code AnonymousTokenInterceptor compares), CO004 for an expired one. */
    public User userForAccessToken(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        if (t == null) throw new ApiError(401, "", "no valid access token");
        if (t.expiresAt < System.currentTimeMillis()) throw new ApiError(401, "CO004", "access token expired");
        return users.get(t.userSeq);
    }

    /** The user of a known access token, expired or not (for refreshing it). */
    public User userForAnyAccessToken(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        if (t == null) throw new ApiError(401, "", "no valid access token");
        return users.get(t.userSeq);
    }

    public User userForRefreshToken(String token) {
        Integer seq = token == null ? null : refreshTokens.get(token);
        if (seq == null) throw new ApiError(401, "CO002", "unknown refresh token");
        return users.get(seq);
    }

    /** A token for the matching chat backend. */
    public String issueMatchingToken(User user) {
        String token = "mt-" + user.seq + "-" + UUID.randomUUID();
        matchingTokens.put(token, user.seq);
        return token;
    }

    /** The user of a matching chat backend token; 401 (the app then fetches a new one). */
    public User userForMatchingToken(String token) {
        Integer seq = token == null ? null : matchingTokens.get(token);
        if (seq == null) throw new ApiError(401, null, "no valid matching token");
        return users.get(seq);
    }

    public void expireMatchingToken(String token) {
        matchingTokens.remove(token);
    }

    public User findByEmail(String email) {
        for (User u : users.values()) {
            if (email != null && email.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    /** A seed collection (e.g. "chatbots"), or an empty array. */
    public JSONArray seedArray(String name) {
        JSONArray a = seed.optJSONArray(name);
        return a != null ? a : new JSONArray();
    }

    /** Seed items of a collection by "seq". */
    public Map<Integer, JSONObject> seedBySeq(String name) {
        Map<Integer, JSONObject> map = new LinkedHashMap<>();
        JSONArray a = seedArray(name);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.optJSONObject(i);
            if (o != null) map.put(o.optInt("seq"), o);
        }
        return map;
    }

    public static String formatDate(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }
}
