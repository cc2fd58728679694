// Stand-in for the app server's home feed, skills and search endpoints: home tabs
// and their sections, categories and the skills in them, skill details and reviews (a report hides
// a review), premium sub-skills paid in hearts, scraps, search over chatbot and skill names and
// popular keywords, rank levels, moments of conversation (deleted by their author, reported by
// others), exhibitions. Built over the seed's chatbots, categories, skills and home sections.
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Call;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Routes;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.obj;

public final class HomeRoutes {

    /** A 64x64 light-purple PNG, the picture every seeded image address answers with. */
    static final byte[] PLACEHOLDER_PNG = placeholderPng();

    static byte[] placeholderPng() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0xD9CCFF);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Items of a list page; the next page is asked for by the URL in "nextQuery". */
    static final int PAGE_SIZE = 20;

    /** Skills each user has scrapped, newest first. */
    final Map<Integer, LinkedHashSet<Integer>> scraps = new ConcurrentHashMap<>();
    /** Premium skills each user has paid for. */
    final Map<Integer, Set<Integer>> paid = new ConcurrentHashMap<>();
    /** Reviews by skill; a reported review is hidden from its lists. */
    final Map<Integer, List<JSONObject>> reviews = new ConcurrentHashMap<>();
    final Set<Integer> hiddenReviews = ConcurrentHashMap.newKeySet();
    /** How often each keyword was searched, for the popular list. */
    final Map<String, Integer> searches = new ConcurrentHashMap<>();
    /** Moments of conversation (chat captures shared to the home feed), newest first, with their authors' seqs (0 for the seed's). */
    public final List<JSONObject> moments = new CopyOnWriteArrayList<>();
    /** Reports of moments (momentSeq, reporterSeq, isBlock); a reported moment is kept, no longer shown to its reporter. */
    public final List<JSONObject> momentReports = new CopyOnWriteArrayList<>();

    private final State state;

    private HomeRoutes(State state) throws JSONException {
        this.state = state;
        int seq = 1;
        for (JSONObject skill : state.seedBySeq("skills").values()) {
            List<JSONObject> list = new ArrayList<>();
            list.add(obj("seq", seq++, "chatbotSeq", skill.optInt("chatbotSeq"), "tordaVelSeq", skill.optInt("seq"),
                    "userName", "Mina", "userProfileImageUrl", "http://127.0.0.1:18080/web/images/user1.png",
                    "evalEmoji", "😍", "evalEmojiText", "Loved it", "evalText", "It was just right for me."));
            list.add(obj("seq", seq++, "chatbotSeq", skill.optInt("chatbotSeq"), "tordaVelSeq", skill.optInt("seq"),
                    "userName", "Joon", "userProfileImageUrl", "http://127.0.0.1:18080/web/images/user2.png",
                    "evalEmoji", "🙂", "evalEmojiText", "Good", "evalText", "Fun to read."));
            reviews.put(skill.optInt("seq"), list);
        }
        JSONArray seeded = state.seedArray("conversationMoments");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject moment = new JSONObject(seeded.getJSONObject(i).toString());
            moment.put("seq", state.nextSeq()).put("authorSeq", 0)
                    .put("createdAt", System.currentTimeMillis() - moment.optLong("minutesAgo") * 60_000);
            moments.add(moment);
        }
    }

    /** Shares a moment of the user's chat to the home feed, as the chat room's capture does (POST v1/today/moment-of-conversation). */
    public static JSONObject addMoment(State state, State.User user) throws JSONException {
        int seq = state.nextSeq();
        JSONObject moment = obj("seq", seq, "authorSeq", user.seq, "userName", user.name == null ? "Me" : user.name,
                "userProfileUrl", "http://127.0.0.1:18080/web/images/user" + user.seq + ".png", "createdAt", System.currentTimeMillis(),
                "imageUrl", "http://127.0.0.1:18080/web/images/moment" + seq + ".png",
                "thumbnailUrl", "http://127.0.0.1:18080/web/images/moment" + seq + "-thumb.png");
        ((HomeRoutes) state.tables.get("home")).moments.add(0, moment);
        return moment;
    }

    public static void register(Routes routes, State state) throws JSONException {
        HomeRoutes home = new HomeRoutes(state);
        state.tables.put("home", home);

        // The pictures the seed names (web/images/...): a plain one-colour PNG placeholder.
        routes.get("web/images/{name}", call -> new Reply(200, PLACEHOLDER_PNG, "image/png"));

        routes.get("api/home/tabs", call -> {
            call.user();
            JSONObject tabs = new JSONObject();
            List<String> ids = new ArrayList<>();
            ids.add("recommend");
            tabs.put("recommend", obj("id", "recommend", "title", "Recommended", "sections",
                    new JSONArray(List.of("featuredBanner", "categorySkills", "newSkillBanner", "popularTagSkills", "afterConversation",
                            "personalRecommendedSkill", "recommendedSkillBanner", "todayFree", "tomorrowFree", "appFree",
                            "momentOfConversation", "cyroLixBridges"))));
            for (JSONObject category : home.categories()) {
                String id = category.optString("key");
                ids.add(id);
                tabs.put(id, obj("id", id, "title", category.optString("title"), "sections",
                        new JSONArray(List.of("newSkillBanner", "popularTagSkills"))));
            }
            return obj("tabIds", new JSONArray(ids), "tabs", tabs);
        });

        routes.get("api/home", call -> {
            State.User user = call.user();
            String tabId = call.query("tabId");
            String[] wanted = call.query("sections") == null ? new String[0] : call.query("sections").split(",");
            List<JSONObject> skills = home.skillsOfTab(tabId);
            JSONArray ids = new JSONArray();
            JSONObject sections = new JSONObject();
            for (String section : wanted) {
                JSONObject data = home.section(section, skills, user);
                if (data == null) continue;
                ids.put(section);
                sections.put(section, obj("section", section, "title", home.sectionTitle(section), "data", data));
            }
            return obj("sectionIds", ids, "sections", sections,
                    "chatbots", home.chatbotTable(skills), "fixedMenus", home.menuTable(user, skills));
        });

        routes.get("api/fixed-menus/category", call -> {
            call.user();
            return obj("categories", home.homeCategories());
        });

        // One path, two filters: categorySeq (a category or a sub-category) or tabId + tagName.
        routes.get("v2/fixed-menus", call -> {
            State.User user = call.user();
            List<JSONObject> skills;
            String categorySeq = call.query("categorySeq");
            if (categorySeq != null) {
                skills = home.skillsOfCategory(parseInt(categorySeq));
                return home.skillPage(user, skills, call, "v2/fixed-menus?categorySeq=" + categorySeq);
            }
            String tag = call.query("tagName");
            if (tag == null) throw new ApiError(400, "CO001", "categorySeq or tagName required");
            skills = home.search(tag, false);
            JSONObject page = home.skillPage(user, skills, call, "v2/fixed-menus?tabId=" + call.query("tabId") + "&tagName=" + tag);
            page.put("tag", tag);
            return page;
        });

        routes.get("v2/fixed-menus/{menuSeq}", call -> {
            State.User user = call.user();
            JSONObject skill = home.skill(call.intParam("menuSeq"));
            JSONObject chatbot = state.seedBySeq("chatbots").get(skill.optInt("chatbotSeq"));
            JSONObject description = home.menu(user, skill);
            description.put("chatbot", chatbot);
            description.put("description", skill.optString("name") + " by " + chatbot.optString("name"));
            description.put("htmlContent", "<p>" + skill.optString("name") + "</p>");
            JSONObject category = home.representativeCategory(skill);
            String categoryTitle = category == null ? chatbot.optString("name") : category.optString("title");
            description.put("badge", obj("title", categoryTitle, "imageUrl", category == null ? chatbot.optString("activeProfileUrl") : category.optString("iconImageUrl")));
            description.put("tags", new JSONArray(List.of(categoryTitle)));
            List<JSONObject> reviews = home.visibleReviews(skill.optInt("seq"));
            // "reviews": the reviews themselves; "evaluations": how many reviews gave each emoji.
            description.put("reviews", new JSONArray(reviews));
            Map<String, JSONObject> counts = new LinkedHashMap<>();
            for (JSONObject review : reviews) {
                JSONObject count = counts.computeIfAbsent(review.optString("evalEmoji"), emoji ->
                        obj("emoji", emoji, "text", review.optString("evalEmojiText"), "count", 0));
                count.put("count", count.optInt("count") + 1);
            }
            description.put("evaluations", new JSONArray(counts.values()));
            // A skill with a price may be given as a gift (POST api/presents).
            if (skill.optInt("price") > 0) description.put("present", obj("description", "Give it to a friend as a gift"));
            return description;
        });

        routes.get("v2/fixed-menus/{menuSeq}/evaluations", call -> {
            call.user();
            int menuSeq = call.intParam("menuSeq");
            home.skill(menuSeq);
            List<JSONObject> visible = home.visibleReviews(menuSeq);
            int from = parseInt(call.query("from") == null ? "0" : call.query("from"));
            int to = Math.min(visible.size(), from + PAGE_SIZE);
            JSONObject page = obj("reviews", new JSONArray(visible.subList(Math.min(from, to), to)));
            if (to < visible.size()) page.put("nextQuery", "v2/fixed-menus/" + menuSeq + "/evaluations?from=" + to);
            return page;
        });

        routes.post("v2/fixed-menus/{menuSeq}/evaluations/{evaluationSeq}/reports", call -> {
            call.member();
            int evaluationSeq = call.intParam("evaluationSeq");
            boolean known = false;
            for (JSONObject review : home.reviews.getOrDefault(call.intParam("menuSeq"), List.of())) {
                if (review.optInt("seq") == evaluationSeq) known = true;
            }
            if (!known) throw new ApiError(404, "CO003", "no such review");
            home.hiddenReviews.add(evaluationSeq);
            return new JSONObject();
        });

        // Moments of conversation: shared by a user, deleted by its author only, reported by the others.
        routes.post("v1/today/moment-of-conversation", call -> addMoment(state, call.user()));

        routes.delete("v1/today/moment-of-conversation/{seq}", call -> {
            State.User user = call.user();
            JSONObject moment = home.moment(call.intParam("seq"));
            if (moment.optInt("authorSeq") != user.seq) throw new ApiError(403, "CO002", "not your moment");
            home.moments.remove(moment);
            return null;
        });

        routes.put("v1/today/moment-of-conversation/report/{seq}", call -> {
            State.User user = call.user();
            JSONObject moment = home.moment(call.intParam("seq"));
            if (moment.optInt("authorSeq") == user.seq) throw new ApiError(400, "CO002", "your own moment");
            home.momentReports.add(obj("momentSeq", moment.optInt("seq"), "reporterSeq", user.seq,
                    "isBlock", Boolean.parseBoolean(call.query("isBlock"))));
            return null;
        });

        // An exhibition: its banner and title, a shortcut per group and each group's skills.
        routes.get("api/exhibition/{exhibitionSeq}", call -> {
            State.User user = call.user();
            JSONObject exhibition = state.seedBySeq("exhibitions").get(call.intParam("exhibitionSeq"));
            if (exhibition == null) throw new ApiError(404, "CO002", "no such exhibition");
            JSONArray shortCuts = new JSONArray();
            JSONArray groups = new JSONArray();
            JSONArray seeded = exhibition.getJSONArray("groups");
            for (int i = 0; i < seeded.length(); i++) {
                JSONObject group = seeded.getJSONObject(i);
                JSONArray products = new JSONArray();
                for (JSONObject skill : home.seedSkills(group.getJSONArray("skills"), null)) {
                    products.put(obj("type", "skill", "data", obj("skill", home.menu(user, skill),
                            "chatbot", state.seedBySeq("chatbots").get(skill.optInt("chatbotSeq")))));
                }
                shortCuts.put(group.optString("shortCut"));
                groups.put(obj("seq", group.optInt("seq"), "shortCut", group.optString("shortCut"), "mainTitle", group.optString("mainTitle"),
                        "subTitle", group.optString("subTitle"), "products", products));
            }
            return obj("exhibition", obj("seq", exhibition.optInt("seq"), "title", exhibition.optString("title"),
                    "imageUrl", exhibition.optString("imageUrl")), "shortCuts", shortCuts, "productGroups", groups);
        });

        routes.get("v2/today/after-conversations", call -> {
            call.user();
            List<JSONObject> all = new ArrayList<>();
            for (Integer menuSeq : home.reviews.keySet()) all.addAll(home.visibleReviews(menuSeq));
            List<JSONObject> skills = new ArrayList<>(state.seedBySeq("skills").values());
            return obj("evaluations", new JSONArray(all), "chatbots", home.chatbotTable(skills),
                    "fixedMenus", home.menuTable(call.user(), skills));
        });

        routes.get("v1/premium-skills/{menuSeq}/sub-skills", call -> {
            State.User user = call.user();
            JSONObject skill = home.premium(call.intParam("menuSeq"));
            return home.premiumState(user, skill);
        });

        // Paying takes the skill's price in hearts, bonus hearts first; without enough it fails.
        routes.post("v1/premium-skills/{menuSeq}/payment-records/pay", call -> {
            State.User user = call.user();
            JSONObject skill = home.premium(call.intParam("menuSeq"));
            Set<Integer> mine = home.paid.computeIfAbsent(user.seq, k -> ConcurrentHashMap.newKeySet());
            if (!mine.contains(skill.optInt("seq"))) {
                synchronized (HeartRoutes.class) {
                    int price = skill.optInt("price");
                    if (HeartRoutes.total(user) < price) throw new ApiError(400, "HE001", "not enough hearts");
                    HeartRoutes.spend(user, price, skill.optString("name"));
                }
                mine.add(skill.optInt("seq"));
            }
            return home.premiumState(user, skill);
        });

        routes.post("v1/premium-skills/{menuSeq}/payment-records/reset", call -> {
            State.User user = call.user();
            JSONObject skill = home.premium(call.intParam("menuSeq"));
            return home.premiumState(user, skill);
        });

        routes.get("api/fixed-menus/scraps", call -> {
            State.User user = call.user();
            List<JSONObject> items = new ArrayList<>();
            for (Integer seq : home.scrapsOf(user)) {
                JSONObject skill = state.seedBySeq("skills").get(seq);
                if (skill == null) continue;
                items.add(obj("seq", seq, "tordaVel", home.menu(user, skill),
                        "chatbot", state.seedBySeq("chatbots").get(skill.optInt("chatbotSeq"))));
            }
            // sortKey CreatedAt: newest scrap first (the stored order); ChatbotName: by the chatbot's name.
            if ("ChatbotName".equals(call.query("sortKey"))) {
                items.sort((a, b) -> a.optJSONObject("chatbot").optString("name").compareTo(b.optJSONObject("chatbot").optString("name")));
            }
            return obj("scraps", new JSONArray(items), "totalCount", items.size());
        });

        routes.post("api/fixed-menus/{tordaVelSeq}/scrap", call -> {
            State.User user = call.user();
            JSONObject skill = home.skill(call.intParam("tordaVelSeq"));
            LinkedHashSet<Integer> mine = home.scrapsOf(user);
            synchronized (mine) {
                LinkedHashSet<Integer> next = new LinkedHashSet<>();
                next.add(skill.optInt("seq"));
                next.addAll(mine);
                mine.clear();
                mine.addAll(next);
            }
            return new JSONObject();
        });

        routes.delete("api/fixed-menus/{tordaVelSeq}/scrap", call -> {
            State.User user = call.user();
            LinkedHashSet<Integer> mine = home.scrapsOf(user);
            synchronized (mine) {
                if (!mine.remove(call.intParam("tordaVelSeq"))) throw new ApiError(404, "CO003", "not scrapped");
            }
            return new JSONObject();
        });

        routes.get("api/search", call -> {
            State.User user = call.user();
            String keyword = call.query("keyword") == null ? "" : call.query("keyword").trim();
            if (keyword.isEmpty()) throw new ApiError(400, "CO001", "keyword required");
            home.searches.merge(keyword.toLowerCase(Locale.ROOT), 1, Integer::sum);
            JSONArray skills = new JSONArray();
            for (JSONObject skill : home.search(keyword, true)) skills.put(home.searchSkill(skill));
            JSONArray chatbots = new JSONArray();
            for (JSONObject chatbot : state.seedBySeq("chatbots").values()) {
                if (matches(keyword, chatbot.optString("name"), chatbot.optString("job"), chatbot.optString("categoryKey"))) chatbots.put(chatbot);
            }
            return obj("skill", obj("items", skills), "chatbot", obj("items", chatbots));
        });

        // The most searched keywords; before any search, the seed's skill names.
        routes.get("api/search/popular", call -> {
            call.user();
            List<Map.Entry<String, Integer>> counted = new ArrayList<>(home.searches.entrySet());
            counted.sort((a, b) -> b.getValue() - a.getValue());
            List<String> keywords = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counted) keywords.add(e.getKey());
            for (JSONObject skill : state.seedBySeq("skills").values()) {
                if (!keywords.contains(skill.optString("name"))) keywords.add(skill.optString("name"));
            }
            JSONArray items = new JSONArray();
            for (int i = 0; i < Math.min(10, keywords.size()); i++) {
                items.put(obj("rank", i + 1, "keyword", keywords.get(i), "isNew", !home.searches.containsKey(keywords.get(i)), "variationValue", 0));
            }
            return obj("standardHour", 12, "keywords", items);
        });

        routes.get("v1/search/tags/issues", call -> {
            call.user();
            JSONArray tags = new JSONArray();
            for (JSONObject category : home.categories()) tags.put(category.optString("title"));
            // This one answers without the {"data": ...} envelope (the app reads it bare).
            return new Reply(200, obj("tagNames", tags), "application/json; charset=utf-8");
        });

        // Ranks: the seed's user levels (RankResponse), with the rank card the profile picture sits on.
        routes.get("v1/ranks", call -> {
            call.user();
            return obj("cardImageUrl", "http://127.0.0.1:18080/web/images/rank-card.png", "profileWidthRatio", 0.3,
                    "profilePositionXRatio", 0.35, "profilePositionYRatio", 0.2, "ranks", state.seedArray("ranks"));
        });
    }

    List<JSONObject> categories() {
        List<JSONObject> list = new ArrayList<>();
        JSONArray a = state.seedArray("categories");
        for (int i = 0; i < a.length(); i++) if (a.optJSONObject(i) != null) list.add(a.optJSONObject(i));
        return list;
    }

    /** Home categories: category i has seq i+1 and one sub-category of seq (i+1)*100. */
    JSONArray homeCategories() throws JSONException {
        JSONArray out = new JSONArray();
        List<JSONObject> list = categories();
        for (int i = 0; i < list.size(); i++) {
            JSONObject c = list.get(i);
            String image = "http://127.0.0.1:18080/web/images/category-" + c.optString("key") + ".png";
            out.put(obj("seq", i + 1, "title", c.optString("title"), "imageUrl", image,
                    "subCategories", array(List.of(obj("seq", (i + 1) * 100, "title", c.optString("title"), "imageUrl", image)))));
        }
        return out;
    }

    List<JSONObject> skillsOfCategory(int seq) throws JSONException {
        List<JSONObject> list = categories();
        int index = seq >= 100 ? seq / 100 - 1 : seq - 1;
        if (index < 0 || index >= list.size()) throw new ApiError(404, "CO003", "no such category");
        return skillsOfTab(list.get(index).optString("key"));
    }

    /** The skills of a tab: a category's (by its chatbots' categoryKey), or all for the others. */
    List<JSONObject> skillsOfTab(String tabId) {
        Map<Integer, JSONObject> chatbots = state.seedBySeq("chatbots");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject skill : state.seedBySeq("skills").values()) {
            JSONObject chatbot = chatbots.get(skill.optInt("chatbotSeq"));
            boolean isCategory = false;
            for (JSONObject c : categories()) isCategory |= c.optString("key").equals(tabId);
            if (!isCategory || (chatbot != null && tabId.equals(chatbot.optString("categoryKey")))) out.add(skill);
        }
        return out;
    }

    String sectionTitle(String section) {
        switch (section) {
            case "featuredBanner": return null;
            case "categorySkills": return "Categories";
            case "newSkillBanner": return "New skills";
            case "popularTagSkills": return "Popular tags";
            case "afterConversation": return "Reviews";
            default: return state.seed.optJSONObject("homeSections").optJSONObject(section).optString("title");
        }
    }

    /** The data of one home section over the tab's skills; null for a section it does not serve. */
    JSONObject section(String section, List<JSONObject> skills, State.User user) throws JSONException {
        JSONArray seqs = new JSONArray();
        for (JSONObject s : skills) seqs.put(obj("chatbotSeq", s.optInt("chatbotSeq"), "tordaVelSeq", s.optInt("seq")));
        switch (section) {
            case "featuredBanner": {
                JSONArray banners = new JSONArray();
                for (JSONObject s : skills) {
                    banners.put(obj("seq", s.optInt("seq"), "bannerType", "chatbot.skill", "title", s.optString("name"),
                            "imageUrl", s.optString("imageUrl"), "chatbotSeq", s.optInt("chatbotSeq"), "tordaVelSeq", s.optInt("seq")));
                }
                // The seed's link banners (e.g. an exhibition) after the skills'.
                for (int i = 0; i < state.seedArray("featuredBanners").length(); i++) banners.put(state.seedArray("featuredBanners").get(i));
                return obj("banners", banners);
            }
            case "categorySkills":
                return obj("categories", homeCategories());
            case "newSkillBanner": {
                JSONArray banners = new JSONArray();
                for (JSONObject s : skills) {
                    banners.put(obj("imageUrl", s.optString("imageUrl"), "isOpen", true, "leftTime", -1,
                            "chatbotSeq", s.optInt("chatbotSeq"), "tordaVelSeq", s.optInt("seq")));
                }
                return obj("banners", banners);
            }
            case "popularTagSkills": {
                JSONArray tags = new JSONArray();
                for (JSONObject c : categories()) {
                    JSONArray inTag = new JSONArray();
                    for (JSONObject s : search(c.optString("key"), false)) {
                        // The tab's own skills only.
                        if (!skills.contains(s)) continue;
                        inTag.put(obj("chatbotSeq", s.optInt("chatbotSeq"), "tordaVelSeq", s.optInt("seq")));
                    }
                    if (inTag.length() > 0) tags.put(obj("tag", c.optString("title"), "isBig", false, "skills", inTag));
                }
                return obj("tagSkills", tags);
            }
            case "afterConversation": {
                JSONArray evaluations = new JSONArray();
                for (JSONObject s : skills) for (JSONObject r : visibleReviews(s.optInt("seq"))) evaluations.put(r);
                return obj("evaluations", evaluations);
            }
            case "personalRecommendedSkill": {
                // The seed's picks the user has not played yet, after the skill played last.
                JSONArray history = user.extra.optJSONArray("skillHistory");
                JSONObject last = history == null || history.length() == 0 ? null : skill(history.getJSONObject(0).optInt("tordaVelSeq"));
                JSONArray picks = new JSONArray();
                for (JSONObject s : seedSkills(sectionSkills(section), skills)) {
                    boolean played = false;
                    for (int i = 0; history != null && i < history.length(); i++) played |= history.getJSONObject(i).optInt("tordaVelSeq") == s.optInt("seq");
                    if (!played) picks.put(obj("imageUrl", s.optString("imageUrl"), "chatbotSeq", s.optInt("chatbotSeq"), "tordaVelSeq", s.optInt("seq")));
                }
                return obj("recommendedSkillList", picks, "lastUsedSkillName", last == null ? "" : last.optString("name"),
                        "lastUsedSkillSeq", last == null ? -1 : last.optInt("seq"));
            }
            case "recommendedSkillBanner": {
                JSONArray banners = new JSONArray();
                for (JSONObject s : seedSkills(sectionSkills(section), skills)) {
                    banners.put(obj("imageUrl", s.optString("imageUrl"), "chatbotSeq", s.optInt("chatbotSeq"), "tordaVelSeq", s.optInt("seq")));
                }
                return obj("banners", banners);
            }
            case "todayFree":
            case "tomorrowFree":
            case "appFree": {
                JSONArray free = new JSONArray();
                for (JSONObject s : seedSkills(sectionSkills(section), skills)) free.put(obj("chatbotSeq", s.optInt("chatbotSeq"), "tordaVelSeq", s.optInt("seq")));
                return obj("freeMenus", free);
            }
            case "momentOfConversation": {
                JSONArray shown = new JSONArray();
                for (JSONObject m : moments) {
                    boolean reported = false;
                    for (JSONObject r : momentReports) reported |= r.optInt("momentSeq") == m.optInt("seq") && r.optInt("reporterSeq") == user.seq;
                    if (reported) continue;
                    shown.put(obj("seq", m.optInt("seq"), "userName", m.optString("userName"), "userProfileUrl", m.optString("userProfileUrl"),
                            "imageUrl", m.optString("imageUrl"), "thumbnailUrl", m.optString("thumbnailUrl"),
                            "isMine", m.optInt("authorSeq") == user.seq, "elapsedTime", System.currentTimeMillis() - m.optLong("createdAt")));
                }
                return obj("moments", shown);
            }
            case "cyroLixBridges":
                return obj("cyroLixBridges", state.seedArray("relationBridges"));
            default:
                return null;
        }
    }

    /** The skill seqs the seed's homeSections names for a section. */
    JSONArray sectionSkills(String section) {
        return state.seed.optJSONObject("homeSections").optJSONObject(section).optJSONArray("skills");
    }

    /** The seed's skills of the seqs, in their order; with [within], only those among it (a tab's skills). */
    List<JSONObject> seedSkills(JSONArray seqs, List<JSONObject> within) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < seqs.length(); i++) {
            JSONObject skill = state.seedBySeq("skills").get(seqs.optInt(i));
            if (skill != null && (within == null || within.contains(skill))) out.add(skill);
        }
        return out;
    }

    JSONObject moment(int seq) {
        for (JSONObject m : moments) if (m.optInt("seq") == seq) return m;
        throw new ApiError(404, "CO002", "no such moment");
    }

    JSONObject chatbotTable(List<JSONObject> skills) throws JSONException {
        JSONObject table = new JSONObject();
        Map<Integer, JSONObject> chatbots = state.seedBySeq("chatbots");
        for (JSONObject s : skills) {
            JSONObject c = chatbots.get(s.optInt("chatbotSeq"));
            if (c != null) table.put(String.valueOf(c.optInt("seq")), c);
        }
        return table;
    }

    JSONObject menuTable(State.User user, List<JSONObject> skills) throws JSONException {
        JSONObject table = new JSONObject();
        for (JSONObject s : skills) table.put(String.valueOf(s.optInt("seq")), menu(user, s));
        return table;
    }

    /** A skill as the app's fixed menu (FixedMenu / PremiumSkill by "type"). */
    JSONObject menu(State.User user, JSONObject skill) throws JSONException {
        int seq = skill.optInt("seq");
        JSONObject menu = obj("seq", seq, "type", skill.optString("type"), "name", skill.optString("name"),
                "imageUrl", skill.optString("imageUrl"), "price", skill.optInt("price"), "discountPrice", skill.optInt("price"),
                "new", skill.optBoolean("isNew"), "isScrapped", user != null && scrapsOf(user).contains(seq),
                "isBlockNext", true, "isOptIn", false, "isShowAd", false, "freeToday", false, "isInPackage", false,
                "evalAvgScore", skill.optDouble("evalAvgScore"), "newSkillBannerImageUrl", skill.optString("imageUrl"));
        JSONObject category = representativeCategory(skill);
        if (category != null) menu.put("representativeCategory", category);
        if ("premiumSkill".equals(skill.optString("type"))) {
            menu.put("isPremiumSkill", true);
            menu.put("isPaid", user != null && paid.getOrDefault(user.seq, Set.of()).contains(seq));
        }
        return menu;
    }

    /** The home category (seq i+1, as homeCategories numbers them) of the skill's chatbot. */
    JSONObject representativeCategory(JSONObject skill) throws JSONException {
        JSONObject chatbot = state.seedBySeq("chatbots").get(skill.optInt("chatbotSeq"));
        List<JSONObject> list = categories();
        for (int i = 0; chatbot != null && i < list.size(); i++) {
            if (list.get(i).optString("key").equals(chatbot.optString("categoryKey"))) {
                return obj("seq", i + 1, "title", list.get(i).optString("title"), "isOpen", true, "turn", i + 1,
                        "iconImageUrl", "http://127.0.0.1:18080/web/images/category-" + list.get(i).optString("key") + ".png");
            }
        }
        return null;
    }

    JSONObject skillPage(State.User user, List<JSONObject> skills, Call call, String base) throws JSONException {
        int from = parseInt(call.query("from") == null ? "0" : call.query("from"));
        int to = Math.min(skills.size(), from + PAGE_SIZE);
        List<JSONObject> page = skills.subList(Math.min(from, to), to);
        JSONArray seqs = new JSONArray();
        for (JSONObject s : page) seqs.put(obj("chatbotSeq", s.optInt("chatbotSeq"), "tordaVelSeq", s.optInt("seq")));
        JSONObject out = obj("skills", seqs, "chatbots", chatbotTable(page), "fixedMenus", menuTable(user, page));
        if (to < skills.size()) out.put("nextQuery", base + "&from=" + to);
        return out;
    }

    JSONObject searchSkill(JSONObject skill) throws JSONException {
        JSONObject chatbot = state.seedBySeq("chatbots").get(skill.optInt("chatbotSeq"));
        int price = skill.optInt("price");
        return obj("seq", skill.optInt("seq"), "title", skill.optString("name"), "imageUrl", skill.optString("imageUrl"),
                "price", price, "priceAmount", price, "discountPrice", price, "discountPriceAmount", price,
                "isFreeToday", false, "isInPackage", false, "isPremiumSkill", "premiumSkill".equals(skill.optString("type")),
                "chatbot", obj("seq", chatbot.optInt("seq"), "name", chatbot.optString("name"),
                        "activeProfileUrl", chatbot.optString("activeProfileUrl"), "isChatAnonymous", chatbot.optBoolean("chatAnonymous")));
    }

    /** Skills whose name (and, with chatbots, its chatbot's name or job) or category holds the word. */
    List<JSONObject> search(String keyword, boolean withChatbot) {
        Map<Integer, JSONObject> chatbots = state.seedBySeq("chatbots");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject skill : state.seedBySeq("skills").values()) {
            JSONObject c = chatbots.get(skill.optInt("chatbotSeq"));
            String category = c == null ? "" : c.optString("categoryKey");
            String categoryTitle = "";
            for (JSONObject cat : categories()) if (cat.optString("key").equals(category)) categoryTitle = cat.optString("title");
            if (matches(keyword, skill.optString("name"), category, categoryTitle)
                    || (withChatbot && c != null && matches(keyword, c.optString("name"), c.optString("job")))) {
                out.add(skill);
            }
        }
        return out;
    }

    static boolean matches(String keyword, String... fields) {
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String f : fields) if (f != null && f.toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    JSONObject skill(int seq) {
        JSONObject skill = state.seedBySeq("skills").get(seq);
        if (skill == null) throw new ApiError(404, "CO003", "no such skill");
        return skill;
    }

    JSONObject premium(int seq) {
        JSONObject skill = skill(seq);
        if (!"premiumSkill".equals(skill.optString("type"))) throw new ApiError(400, "CO001", "not a premium skill");
        return skill;
    }

    /** Each block of a premium skill is a sub-skill; they open once it is paid. */
    JSONObject premiumState(State.User user, JSONObject skill) throws JSONException {
        int seq = skill.optInt("seq");
        boolean isPaid = paid.getOrDefault(user.seq, Set.of()).contains(seq);
        JSONArray blocks = skill.optJSONArray("blocks");
        JSONObject subSkills = new JSONObject();
        JSONArray seqs = new JSONArray();
        for (int i = 0; blocks != null && i < blocks.length(); i++) {
            int subSeq = seq * 100 + i + 1;
            seqs.put(subSeq);
            subSkills.put(String.valueOf(subSeq), obj("seq", subSeq, "tordaVelSeq", seq, "blockSeq", i + 1, "order", i + 1,
                    "title", "Step " + (i + 1), "description", blocks.optString(i), "state", !isPaid ? "LOCKED" : i == 0 ? "IN_PROGRESS" : "WAITING"));
        }
        return obj("isPaid", isPaid, "redoButtonEnabled", false, "continueButtonEnabled", isPaid,
                "subSkills", subSkills, "subSkillSeqs", seqs);
    }

    List<JSONObject> visibleReviews(int menuSeq) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : reviews.getOrDefault(menuSeq, List.of())) if (!hiddenReviews.contains(r.optInt("seq"))) out.add(r);
        return out;
    }

    LinkedHashSet<Integer> scrapsOf(State.User user) {
        return scraps.computeIfAbsent(user.seq, k -> new LinkedHashSet<>());
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "CO001", "not a number: " + s);
        }
    }
}
