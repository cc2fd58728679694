// Stand-in for the app server's result endpoints: the result-image album (images
// kept per chatbot and skill, a main image, deletions), relation reports (listed, read, renamed) and
// the seed's bridges to them, a chatbot's reports, AI profiles, and presents (a gift code created for a skill, looked up,
// used once, cancelled). A user's images and reports live in State.User.extra; presents are
// shared in State.tables, as any user may open another's code. Using a code gives its user one
// play of the skill (User.extra "giftedSkills"), which ChatroomRoutes starts without spending hearts.
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Routes;

public final class ResultRoutes {

    /** Days a gift code stays usable. */
    static final long PRESENT_TTL_MS = 30L * 24 * 60 * 60 * 1000;

    private ResultRoutes() {
    }

    public static void register(Routes routes, State state) {
        // Result-image album.
        routes.get("v1/result-image/storages", call -> {
            JSONArray images = images(call.user());
            int limit = call.query("limit") == null ? images.length() : Integer.parseInt(call.query("limit"));
            JSONArray list = new JSONArray();
            for (int i = images.length() - 1; i >= 0 && list.length() < limit; i--) list.put(images.get(i));
            return StandInServer.obj("storages", list, "storageCount", images.length());
        });

        routes.get("v1/result-image/chatbot/{chatbotSeq}/fixed-menu/{tordaVelSeq}", call -> {
            JSONArray images = images(call.user());
            int chatbotSeq = call.intParam("chatbotSeq");
            int fixedMenuSeq = call.intParam("tordaVelSeq");
            JSONArray list = new JSONArray();
            for (int i = images.length() - 1; i >= 0; i--) {
                JSONObject image = images.getJSONObject(i);
                if (image.getInt("chatbotSeq") == chatbotSeq && image.getInt("tordaVelSeq") == fixedMenuSeq) list.put(image);
            }
            return StandInServer.obj("storages", list, "storageCount", list.length());
        });

        routes.delete("v1/result-image/storages/{storageSeqs}", call -> {
            State.User user = call.user();
            JSONArray images = images(user);
            JSONArray kept = new JSONArray();
            java.util.Set<String> gone = new java.util.HashSet<>(java.util.Arrays.asList(call.param("storageSeqs").split(",")));
            for (int i = 0; i < images.length(); i++) {
                JSONObject image = images.getJSONObject(i);
                if (!gone.contains(String.valueOf(image.getInt("seq")))) kept.put(image);
            }
            if (kept.length() == images.length()) throw new ApiError(404, "CO002", "no such result image");
            user.extra.put("resultImages", kept);
            return null;
        });

        routes.put("v1/result-image/storages/{storageSeq}/main", call -> {
            JSONArray images = images(call.user());
            int seq = call.intParam("storageSeq");
            JSONObject main = null;
            for (int i = 0; i < images.length(); i++) {
                if (images.getJSONObject(i).getInt("seq") == seq) main = images.getJSONObject(i);
            }
            if (main == null) throw new ApiError(404, "CO002", "no such result image");
            for (int i = 0; i < images.length(); i++) images.getJSONObject(i).put("isMain", false);
            main.put("isMain", true);
            return null;
        });

        routes.get("v1/result-image/collections", call -> {
            JSONArray images = images(call.user());
            JSONArray relations = new JSONArray();
            Map<String, JSONObject> bySkill = new java.util.LinkedHashMap<>();
            for (int i = 0; i < images.length(); i++) {
                JSONObject image = images.getJSONObject(i);
                String key = image.getInt("chatbotSeq") + "/" + image.getInt("tordaVelSeq");
                JSONObject relation = bySkill.get(key);
                if (relation == null) {
                    relation = StandInServer.obj("chatbotSeq", image.getInt("chatbotSeq"),
                            "tordaVelSeq", image.getInt("tordaVelSeq"), "imageUrl", image.getString("imageUrl"),
                            "storageCount", 0, "tordaVel", StandInServer.obj("name", image.optString("tordaVelName")));
                    bySkill.put(key, relation);
                    relations.put(relation);
                }
                relation.put("storageCount", relation.getInt("storageCount") + 1);
            }
            JSONArray collections = new JSONArray();
            if (relations.length() > 0) {
                collections.put(StandInServer.obj("seq", 1, "title", "My results", "menuRelations", relations));
            }
            return StandInServer.obj("collections", collections);
        });

        routes.get("v1/result-image/collections/profile", call -> {
            JSONArray images = images(call.user());
            return StandInServer.obj("storages", images, "storageCount", images.length());
        });

        // A chatbot's reports.
        routes.get("v1/report/list/{chatbotSeq}", call -> {
            JSONArray reports = table(call.user(), "reports");
            int chatbotSeq = call.intParam("chatbotSeq");
            JSONArray list = new JSONArray();
            for (int i = 0; i < reports.length(); i++) {
                if (reports.getJSONObject(i).optInt("chatbotSeq") == chatbotSeq) list.put(reports.get(i));
            }
            return StandInServer.obj("reports", list);
        });

        routes.delete("v1/report/{reportSeq}", call -> {
            State.User user = call.user();
            removeBySeq(user, "reports", call.intParam("reportSeq"));
            return null;
        });

        // Relation reports.
        routes.get("api/relation-report", call -> {
            JSONArray reports = table(call.user(), "relationReports");
            String skill = call.query("skillSeq");
            JSONArray list = new JSONArray();
            for (int i = reports.length() - 1; i >= 0; i--) {
                JSONObject report = reports.getJSONObject(i);
                if (skill == null || report.getJSONObject("skill").getInt("seq") == Integer.parseInt(skill)) list.put(report);
            }
            return StandInServer.obj("ixmeRen", list, "nextQuery", JSONObject.NULL);
        });

        routes.get("api/relation-report/{seq}", call -> relationReport(call.user(), call.intParam("seq")));

        routes.patch("api/relation-report/{seq}", call -> {
            JSONObject report = relationReport(call.user(), call.intParam("seq"));
            JSONObject body = call.json();
            if (body.has("title")) report.put("title", body.getString("title"));
            if (body.has("shareScope")) report.put("shareScope", body.getString("shareScope"));
            if (body.has("playDataSeq")) {
                report.put("countPlayData", report.optInt("countPlayData") + 1);
                report.put("isPlayDataAdded", true);
                report.put("hasPlayDataAdded", true);
            }
            return report;
        });

        // The seed's relation report bridges, with their skill and chatbot, a page of "limit" from "from".
        routes.get("api/relation-report-bridge", call -> {
            call.user();
            JSONArray seeded = state.seedArray("relationBridges");
            int limit = call.query("limit") == null ? seeded.length() : Integer.parseInt(call.query("limit"));
            int from = call.query("from") == null ? 0 : Integer.parseInt(call.query("from"));
            JSONArray bridges = new JSONArray();
            for (int i = from; i < Math.min(seeded.length(), from + limit); i++) {
                JSONObject bridge = new JSONObject(seeded.getJSONObject(i).toString());
                bridge.put("tordaVel", StandInServer.obj("seq", bridge.getInt("tordaVelSeq"),
                        "name", state.seedBySeq("skills").get(bridge.getInt("tordaVelSeq")).getString("name")));
                bridge.put("chatbot", StandInServer.obj("seq", bridge.getInt("chatbotSeq"),
                        "name", state.seedBySeq("chatbots").get(bridge.getInt("chatbotSeq")).getString("name")));
                bridges.put(bridge);
            }
            Object next = from + limit < seeded.length() ? "api/relation-report-bridge?limit=" + limit + "&from=" + (from + limit) : JSONObject.NULL;
            return StandInServer.obj("cyroLixBridges", bridges, "nextQuery", next);
        });

        // Web pages: a relation report (its page closes through the app's bridge) and a promotion.
        routes.get("web/report/{seq}", call -> StandInServer.Reply.html("<html><body><h1>Relation report "
                + call.intParam("seq") + "</h1><button onclick='androidHellobotWebViewApi.hbReport("
                + "JSON.stringify({action: \"goBack\"}))'>Close</button></body></html>"));

        routes.get("web/promotion/{seq}", call -> StandInServer.Reply.html("<html><body><h1>Promotion "
                + call.intParam("seq") + "</h1></body></html>"));

        // AI profiles.
        routes.get("api/ai-profile/self", call ->
                StandInServer.obj("result", table(call.user(), "aiProfiles"), "nextQuery", JSONObject.NULL));

        routes.get("v1/training-projects/ai-profile/{code}", call -> {
            JSONArray profiles = table(call.user(), "aiProfiles");
            for (int i = 0; i < profiles.length(); i++) {
                JSONObject profile = profiles.getJSONObject(i);
                if (!call.param("code").equals(profile.optString("code"))) continue;
                JSONArray images = new JSONArray();
                for (int n = 1; n <= profile.getInt("imageCount"); n++)
                    images.put(StandInServer.obj("url", profile.getString("thumbnailUrl").replace(".png", "-" + n + ".png"),
                            "title", profile.getString("projectName") + " " + n));
                return StandInServer.obj("status", profile.get("status"), "name", profile.get("projectName"),
                        "trainingProjectSeq", profile.get("seq"), "images", images);
            }
            throw new ApiError(404, "CO002", "no such AI profile");
        });

        // Presents: a gift code bought for a skill.
        routes.post("api/presents", call -> {
            State.User user = call.member();
            int skillSeq = call.json().getInt("tordaVelSeq");
            JSONObject skill = state.seedBySeq("skills").get(skillSeq);
            if (skill == null) throw new ApiError(404, "CO002", "no such skill");
            int price = skill.optInt("price");
            HeartRoutes.spend(user, price, "Gift: " + skill.optString("name"));
            long now = System.currentTimeMillis();
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            JSONObject present = StandInServer.obj("code", code, "status", "paymentCompleted", "price", price,
                    "createdAt", now, "updatedAt", now, "willBeExpiredAt", now + PRESENT_TTL_MS,
                    "chatbotSeq", skill.getInt("chatbotSeq"), "tordaVelSeq", skillSeq,
                    "name", skill.optString("name"), "iconUrl", skill.optString("imageUrl"), "buyerSeq", user.seq);
            presents(state).put(code, present);
            return StandInServer.obj("code", code, "spentHeart", StandInServer.obj("heart", user.heart, "bonusHeart", user.bonusHeart));
        });

        routes.get("api/presents", call -> {
            State.User user = call.user();
            JSONArray list = new JSONArray();
            for (JSONObject present : presents(state).values()) {
                if (present.getInt("buyerSeq") == user.seq) list.put(expire(present));
            }
            return StandInServer.obj("presents", list, "nextQuery", JSONObject.NULL, "totalCount", list.length());
        });

        routes.get("api/presents/recommend", call -> {
            call.user();
            JSONArray skills = new JSONArray();
            JSONObject chatbots = new JSONObject();
            JSONObject menus = new JSONObject();
            Map<Integer, JSONObject> seedChatbots = state.seedBySeq("chatbots");
            for (JSONObject skill : state.seedBySeq("skills").values()) {
                int seq = skill.getInt("seq");
                int chatbotSeq = skill.getInt("chatbotSeq");
                skills.put(StandInServer.obj("chatbotSeq", chatbotSeq, "tordaVelSeq", seq));
                if (seedChatbots.containsKey(chatbotSeq)) chatbots.put(String.valueOf(chatbotSeq), seedChatbots.get(chatbotSeq));
                menus.put(String.valueOf(seq), StandInServer.obj("seq", seq, "type", skill.optString("type"),
                        "name", skill.optString("name"), "imageUrl", skill.optString("imageUrl"),
                        "price", skill.optInt("price"), "discountPrice", skill.optInt("price"),
                        "isShowAd", false, "freeToday", false, "isInPackage", false,
                        "evalAvgScore", skill.optDouble("evalAvgScore", 0)));
            }
            return StandInServer.obj("recommendedSkills", skills, "chatbots", chatbots,
                    "fixedMenus", menus, "nextQuery", JSONObject.NULL, "totalCount", skills.length());
        });

        routes.get("api/presents/{code}", call -> {
            call.user();
            JSONObject present = present(state, call.param("code"));
            JSONObject skill = state.seedBySeq("skills").get(present.getInt("tordaVelSeq"));
            return StandInServer.obj("present", expire(present), "tordaVel", skillDescription(state, skill));
        });

        routes.patch("api/presents/{code}/use", call -> {
            State.User user = call.member();
            JSONObject present = expire(present(state, call.param("code")));
            if (!"paymentCompleted".equals(present.getString("status"))) {
                throw new ApiError(400, "CO002", "this gift can no longer be used");
            }
            present.put("status", "useCompleted").put("updatedAt", System.currentTimeMillis()).put("userSeq", user.seq);
            table(user, "giftedSkills").put(present.getInt("tordaVelSeq"));
            return StandInServer.obj("present", present);
        });

        routes.patch("api/presents/{code}/cancel", call -> {
            State.User user = call.member();
            JSONObject present = expire(present(state, call.param("code")));
            if (present.getInt("buyerSeq") != user.seq || !"paymentCompleted".equals(present.getString("status"))) {
                throw new ApiError(400, "CO002", "this gift can not be cancelled");
            }
            present.put("status", "cancelPayment").put("updatedAt", System.currentTimeMillis());
            HeartRoutes.earn(user, present.getInt("price"), "Gift cancelled: " + present.optString("name"));
            return null;
        });
    }

    /** Keeps a result image for the user, as a skill that draws one does; returns its storage seq. */
    public static synchronized int addResultImage(State state, State.User user, int chatbotSeq, int fixedMenuSeq,
                                                  String title, String imageUrl) throws JSONException {
        int seq = state.nextSeq();
        images(user).put(StandInServer.obj("seq", seq, "resultImageSeq", seq, "chatbotSeq", chatbotSeq,
                "tordaVelSeq", fixedMenuSeq, "title", title, "imageUrl", imageUrl, "description", "",
                "webviewUrl", "", "width", 600, "height", 600, "referralReward", 0, "isMain", false));
        return seq;
    }

    /** Keeps a relation report of a skill for the user, as the skill that makes one does; returns its seq. */
    public static synchronized int addRelationReport(State state, State.User user, int skillSeq, String title)
            throws JSONException {
        JSONObject skill = state.seedBySeq("skills").get(skillSeq);
        int seq = state.nextSeq();
        table(user, "relationReports").put(StandInServer.obj("seq", seq, "title", title,
                "imageUrl", skill.optString("imageUrl"), "shareScope", "PUBLIC", "countPlayData", 1,
                "reportLink", StandInServer.current().url() + "web/report/" + seq, "userSeq", String.valueOf(user.seq),
                "skill", StandInServer.obj("seq", skillSeq, "name", skill.optString("name")),
                "isPlayDataAdded", false, "isPlayDataAddable", true, "hasPlayDataAdded", false,
                "ownerPlayDataName", user.name == null ? "" : user.name, "extraUsersCount", 0, "fromSkill", true,
                "joinStateTag", "USER_NOT_ATTENDING"));
        return seq;
    }

    /** Keeps a finished AI profile (its images sent) for the user, as a training project would; returns its seq. */
    public static synchronized int addAiProfile(State state, State.User user, String code, int imageCount,
                                                int remainingDays) throws JSONException {
        int seq = state.nextSeq();
        table(user, "aiProfiles").put(StandInServer.obj("seq", seq, "code", code, "projectName", "AI profile " + code,
                "status", "\uC804\uC1A1\uC644\uB8CC", "remainingDays", remainingDays,
                "thumbnailUrl", StandInServer.current().url() + "web/images/" + code + ".png", "imageCount", imageCount));
        return seq;
    }

    /** Takes one gifted play of the skill from the user; false when they hold none. */
    static synchronized boolean takeGiftedSkill(State.User user, int skillSeq) throws JSONException {
        JSONArray gifted = table(user, "giftedSkills");
        for (int i = 0; i < gifted.length(); i++) {
            if (gifted.getInt(i) == skillSeq) {
                gifted.remove(i);
                return true;
            }
        }
        return false;
    }

    static JSONArray images(State.User user) throws JSONException {
        return table(user, "resultImages");
    }

    /** The user's table, made when missing; locked as the add methods are, so a request and an add never each make one. */
    static synchronized JSONArray table(State.User user, String name) throws JSONException {
        JSONArray table = user.extra.optJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            user.extra.put(name, table);
        }
        return table;
    }

    static void removeBySeq(State.User user, String name, int seq) throws JSONException {
        JSONArray rows = table(user, name);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optInt("seq") == seq) {
                rows.remove(i);
                return;
            }
        }
        throw new ApiError(404, "CO002", "not found");
    }

    static JSONObject relationReport(State.User user, int seq) throws JSONException {
        JSONArray reports = table(user, "relationReports");
        for (int i = 0; i < reports.length(); i++) {
            if (reports.getJSONObject(i).getInt("seq") == seq) return reports.getJSONObject(i);
        }
        throw new ApiError(404, "CO002", "no such relation report");
    }

    @SuppressWarnings("unchecked")
    static Map<String, JSONObject> presents(State state) {
        return (Map<String, JSONObject>) state.tables.computeIfAbsent("presents", k -> new ConcurrentHashMap<String, JSONObject>());
    }

    static JSONObject present(State state, String code) {
        JSONObject present = presents(state).get(code);
        if (present == null) throw new ApiError(404, "CO002", "no such gift code");
        return present;
    }

    static JSONObject expire(JSONObject present) throws JSONException {
        if ("paymentCompleted".equals(present.getString("status"))
                && present.getLong("willBeExpiredAt") < System.currentTimeMillis()) {
            present.put("status", "expired");
        }
        return present;
    }

    static JSONObject skillDescription(State state, JSONObject skill) throws JSONException {
        return StandInServer.obj("seq", skill.getInt("seq"), "chatbotSeq", skill.getInt("chatbotSeq"),
                "chatbot", state.seedBySeq("chatbots").get(skill.getInt("chatbotSeq")),
                "badge", StandInServer.obj("title", skill.optBoolean("isNew") ? "NEW" : "", "imageUrl", ""),
                "price", skill.optInt("price"), "isShowAd", false, "freeToday", false, "isInPackage", false,
                "name", skill.optString("name"), "imageUrl", skill.optString("imageUrl"),
                "description", skill.optString("name"), "htmlContent", "", "evalAvgScore", skill.optDouble("evalAvgScore", 0));
    }
}
