// Stand-in for the app server's heart endpoints: the balance (v2/coin) and its
// history, the HEART tab's tabs, the store's products, Play purchases (v1/coin/deposit,
// v1/subscriptions), coupons, the free-charge gauge, goods, package purchases and chatbot
// conversation products. A user's hearts are State.User.heart / bonusHeart; other areas spend them
// through HeartRoutes.spend, so every screen reads the same balance.
//
// Play receipts: the real server verifies each receipt with Google Play. This stand-in holds no
// Play key, so no receipt verifies here: a malformed receipt answers AE011 like the real one, and a
// well-formed one is refused as unverifiable. No request grants hearts for a purchase.
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Routes;

/**
 * Registers the heart, store, coupon, gauge, package and chatbot-product routes on a Routes table,
 * keeping each user's extra values in the user's extra JSON (heartHistory, coupons, gauge,
 * packages, chatbotProducts) beside the heart and bonusHeart fields. Balance changes go only
 * through the synchronized spend and earn. Both append a history entry, and v2/coin/histories
 * pages those entries newest first, listing only positive ones. Packages and the web store page
 * are rebuilt on every request from the seed chatbots and their priced skills, so a packageSeq is
 * the chatbot's position in the seed list plus one. Each v1/gauges call adds GAUGE_STEP, so the
 * tenth call fills the gauge of 100, resets it to 0 and earns GAUGE_HEARTS bonus hearts.
 */
public final class HeartRoutes {

    /** Gauge points a user gains per free charge; a full gauge (GAUGE_MAX) turns into hearts. */
    static final int GAUGE_STEP = 10;
    static final int GAUGE_MAX = 100;
    static final int GAUGE_HEARTS = 1;
    /** Hearts earned a page of v2/coin/histories; nextQuery asks for the next one. */
    static final int HISTORY_PAGE = 20;

    private HeartRoutes() {
    }

    public static void register(Routes routes, State state) {
        routes.get("v2/coin", call -> heartJson(call.user()));

        routes.get("v2/coin/tabs", call -> {
            call.user();
            return new JSONArray()
                    .put(StandInServer.obj("id", "coin", "title", "Store", "webviewUrl", ""))
                    .put(StandInServer.obj("id", "firstOfferWall", "title", "Offerwall", "webviewUrl", ""))
                    .put(StandInServer.obj("id", "secondOfferWall", "title", "Free charge", "webviewUrl", ""));
        });

        routes.get("v2/coin/histories", call -> {
            String from = call.query("from");
            return history(call.user(), from == null ? 0 : Integer.parseInt(from));
        });

        routes.post("v2/coin/products/list", call -> {
            State.User user = call.user();
            JSONObject body = call.json();
            JSONArray products = products();
            JSONArray ids = new JSONArray();
            for (int i = 0; i < products.length(); i++) ids.put(products.getJSONObject(i).getString("productId"));
            int price = body.optInt("price", 0);
            return StandInServer.obj(
                    "productIds", ids,
                    "products", products,
                    "insufficientCoin", price > 0 ? Math.max(0, price - total(user)) : -1);
        });

        routes.post("v1/coin/deposit", call -> {
            call.member();
            checkReceipt(call.json());
            throw new ApiError(400, "AE011", "the receipt could not be verified with Google Play");
        });

        routes.post("v1/subscriptions", call -> {
            call.member();
            checkReceipt(call.json());
            throw new ApiError(400, "AE011", "the receipt could not be verified with Google Play");
        });

        routes.get("v1/coupons/latest", call -> {
            State.User user = call.user();
            boolean notSended = "true".equals(call.query("notSended"));
            // The latest coupon (the app reads one object, with the count of the user's coupons), or none.
            JSONArray coupons = coupons(user);
            JSONObject latest = null;
            for (int i = 0; i < coupons.length(); i++) {
                JSONObject c = coupons.getJSONObject(i);
                if (!notSended || !c.optBoolean("sended")) latest = couponJson(c, coupons.length());
            }
            // With none, an empty object: the app reads an object and finds no coupon in it.
            return latest != null ? latest : new JSONObject();
        });

        routes.post("v1/coupons/sms", call -> {
            State.User user = call.member();
            String number = call.json().optString("mobileNumber");
            if (!number.matches("\\+?[0-9-]{8,16}")) throw new ApiError(400, "CO001", "invalid mobile number");
            JSONArray coupons = coupons(user);
            boolean sent = false;
            for (int i = 0; i < coupons.length(); i++) {
                JSONObject c = coupons.getJSONObject(i);
                if (!c.optBoolean("sended")) {
                    c.put("sended", true).put("mobileNumber", number);
                    sent = true;
                }
            }
            if (!sent) throw new ApiError(400, "AE012", "the coupon was already used");
            return null;
        });

        routes.put("v1/gauges", call -> {
            State.User user = call.member();
            int gauge = user.extra.optInt("gauge") + GAUGE_STEP;
            int charged = 0;
            if (gauge >= GAUGE_MAX) {
                gauge -= GAUGE_MAX;
                charged = GAUGE_HEARTS;
                earn(user, charged, "free charge");
            }
            user.extra.put("gauge", gauge);
            return StandInServer.obj("gauge", gauge, "chargedHeart", charged, "heart", heartJson(user));
        });

        routes.post("v1/goods/list", call -> {
            call.user();
            return StandInServer.obj("goods", new JSONArray().put(goods()));
        });

        routes.post("v1/goods/create/click", call -> {
            call.user();
            return null;
        });

        routes.get("v1/coin/contents/android", call -> {
            call.user();
            return new JSONArray();
        });

        // The packages the user has bought.
        routes.get("v1/package-product/purchases", call -> {
            State.User user = call.user();
            JSONArray packages = packages(state);
            JSONArray purchased = purchasedPackages(user);
            JSONArray bought = new JSONArray();
            for (int i = 0; i < packages.length(); i++) {
                JSONObject p = packages.getJSONObject(i);
                if (contains(purchased, p.getInt("packageSeq"))) bought.put(p.put("isPurchased", true));
            }
            return StandInServer.obj("packageProducts", bought);
        });

        routes.post("v1/package-product/purchases/{packageSeq}", call -> {
            State.User user = call.member();
            int seq = call.intParam("packageSeq");
            JSONObject pkg = null;
            JSONArray packages = packages(state);
            for (int i = 0; i < packages.length(); i++) {
                if (packages.getJSONObject(i).getInt("packageSeq") == seq) pkg = packages.getJSONObject(i);
            }
            if (pkg == null) throw new ApiError(404, "CO404", "no such package");
            JSONArray purchased = purchasedPackages(user);
            if (contains(purchased, seq)) throw new ApiError(400, "PP002", "the package is already purchased");
            int price = pkg.getInt("price");
            if (total(user) < price) throw new ApiError(400, "PP001", "not enough hearts for the package");
            spend(user, price, pkg.getString("title"));
            purchased.put(seq);
            return StandInServer.obj(
                    "packageTitle", pkg.getString("title"),
                    "packagePrice", price,
                    "heart", heartJson(user),
                    "payback", StandInServer.obj("isMemberShipReward", false, "paybackAmount", 0));
        });

        // The package store's page (AppConfig.packagesUrl, PackageWebActivity): each package with the
        // button that calls the screen's bridge, android.purchasePackage(seq).
        routes.get("web/packages", call -> packagesPage(state, 0));
        routes.get("web/packages/{packageSeq}", call -> packagesPage(state, call.intParam("packageSeq")));

        routes.get("api/chatbot-product/subscription", call -> {
            State.User user = call.user();
            JSONArray available = user.extra.optJSONArray("chatbotProducts");
            return StandInServer.obj("chatbotProduct", StandInServer.obj(
                    "availableCount", available == null ? 0 : available.length(),
                    "available", available == null ? new JSONArray() : available,
                    "expired", new JSONArray()));
        });
        routes.post("api/chatbot-product/subscription", call -> {
            call.member();
            checkReceipt(call.json());
            throw new ApiError(400, "AE011", "the receipt could not be verified with Google Play");
        });
        routes.get("api/chatbot-product/history/current", call -> {
            call.user();
            int chatbotSeq;
            try {
                chatbotSeq = Integer.parseInt(call.query("chatbotSeq"));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "CO001", "bad chatbotSeq");
            }
            JSONObject bot = null;
            JSONArray chatbots = state.seedArray("chatbots");
            for (int i = 0; i < chatbots.length(); i++) {
                if (chatbots.getJSONObject(i).optInt("seq") == chatbotSeq) bot = chatbots.getJSONObject(i);
            }
            if (bot == null) throw new ApiError(404, "CO404", "no such chatbot");
            JSONArray products = new JSONArray();
            products.put(StandInServer.obj("seq", chatbotSeq * 10 + 1, "productId", "chatbot_" + chatbotSeq + "_month",
                    "chatbotSeq", chatbotSeq, "title", bot.optString("name") + " for a month", "subTitle", "",
                    "durationInDays", 30, "os", "android", "paymentType", "SUBSCRIBE", "price", 9900,
                    "currency", "KRW", "discountedPrice", 9900, "discountRate", 0, "productActiveByUser", false,
                    "isRecommended", true, "subscriptionPeriodType", "MONTH", "subscriptionPeriod", 1));
            return StandInServer.obj(
                    "chatbot", StandInServer.obj("seq", chatbotSeq, "name", bot.optString("name"), "bundleSeq", 0,
                            "languageCode", "ko", "activeProfileUrl", bot.optString("profileImageUrl"), "aiChatEnabledByUser", false),
                    "chatbotProducts", products,
                    "activeChatbotProduct", JSONObject.NULL);
        });
        routes.get("api/chatbot-product/{productSeq}/history", call -> {
            call.user();
            call.intParam("productSeq");
            return StandInServer.obj("histories", new JSONArray(), "nextQuery", JSONObject.NULL);
        });
    }

    /**
     * Takes amount hearts from the user's balance (bonus hearts first), recording it in the history;
     * answers AE002, the app's "not enough hearts", when the balance is short.
     */
    public static synchronized void spend(State.User user, int amount, String description) throws JSONException {
        if (amount < 0) throw new ApiError(400, "CO001", "negative amount");
        if (total(user) < amount) throw new ApiError(400, "AE002", "not enough hearts");
        int fromBonus = Math.min(user.bonusHeart, amount);
        user.bonusHeart -= fromBonus;
        user.heart -= amount - fromBonus;
        record(user, -amount, description);
    }

    /** Adds earned (bonus) hearts, e.g. from the free-charge gauge, recording them in the history. */
    public static synchronized void earn(State.User user, int amount, String description) throws JSONException {
        user.bonusHeart += amount;
        record(user, amount, description);
    }

    static int total(State.User user) throws JSONException {
        return user.heart + user.bonusHeart;
    }

    static JSONObject heartJson(State.User user) throws JSONException {
        return StandInServer.obj("heart", user.heart, "bonusHeart", user.bonusHeart, "expireAfter7Days", 0);
    }

    private static void record(State.User user, int quantity, String description) throws JSONException {
        JSONArray history = user.extra.optJSONArray("heartHistory");
        if (history == null) {
            history = new JSONArray();
            user.extra.put("heartHistory", history);
        }
        long now = new Date().getTime();
        history.put(StandInServer.obj("seq", history.length() + 1, "description", description,
                "quantity", quantity, "earnedAt", now, "expiredAt", 0));
    }

    private static JSONObject history(State.User user, int from) throws JSONException {
        JSONArray history = user.extra.optJSONArray("heartHistory");
        JSONArray earned = new JSONArray();
        // The hearts earned, newest first, HISTORY_PAGE of them from the from-th.
        int found = 0;
        for (int i = history == null ? -1 : history.length() - 1; i >= 0; i--) {
            if (history.getJSONObject(i).getInt("quantity") > 0 && found++ >= from && earned.length() < HISTORY_PAGE) {
                earned.put(history.getJSONObject(i));
            }
        }
        Object next = found > from + HISTORY_PAGE ? "v2/coin/histories?from=" + (from + HISTORY_PAGE) : JSONObject.NULL;
        return StandInServer.obj("histories", earned, "heart", heartJson(user), "nextQuery", next);
    }

    /**
     * The receipt as Play Billing hands it over (Purchase.getOriginalJson(), getSignature()): a JSON
     * object with orderId, packageName, productId, purchaseTime and purchaseToken, and a Base64
     * signature. Anything else is malformed: AE011.
     */
    static void checkReceipt(JSONObject body) throws JSONException {
        String receipt = body.optString("receipt");
        String signature = body.optString("signature");
        JSONObject json;
        try {
            json = new JSONObject(receipt);
        } catch (JSONException e) {
            throw new ApiError(400, "AE011", "malformed receipt");
        }
        for (String key : new String[] {"orderId", "packageName", "productId", "purchaseTime", "purchaseToken"}) {
            if (!json.has(key)) throw new ApiError(400, "AE011", "malformed receipt: no " + key);
        }
        if (!signature.matches("[A-Za-z0-9+/=]{16,}")) throw new ApiError(400, "AE011", "malformed receipt signature");
    }

    private static JSONArray coupons(State.User user) throws JSONException {
        JSONArray coupons = user.extra.optJSONArray("coupons");
        if (coupons == null) {
            coupons = new JSONArray();
            user.extra.put("coupons", coupons);
        }
        return coupons;
    }

    /** Gives the user a goods coupon (the real server issues one with some purchases). */
    public static JSONObject issueCoupon(State.User user, String goodsName) throws JSONException {
        JSONArray coupons = coupons(user);
        JSONObject c = StandInServer.obj("goodsName", goodsName, "couponCode", "HB" + user.seq + "-" + (coupons.length() + 1),
                "willBeExpiredAt", new Date().getTime() + 30L * 24 * 60 * 60 * 1000, "storeUrl", "", "sended", false);
        coupons.put(c);
        return c;
    }

    private static JSONObject couponJson(JSONObject c, int count) throws JSONException {
        return StandInServer.obj("goodsName", c.getString("goodsName"), "couponCode", c.getString("couponCode"),
                "willBeExpiredAt", c.getLong("willBeExpiredAt"), "storeUrl", c.getString("storeUrl"), "couponCount", count);
    }

    private static JSONArray products() throws JSONException {
        JSONArray products = new JSONArray();
        int[][] sizes = {{30, 0}, {100, 10}, {300, 50}};
        for (int[] s : sizes) {
            products.put(StandInServer.obj("productId", "heart_" + s[0], "productName", s[0] + " hearts",
                    "description", "", "bannerText", "", "imageUrl", "", "quantity", s[0], "extraQuantity", s[1],
                    "isHot", s[0] == 100, "showLimitedBadge", false, "isSubscription", false));
        }
        // The goods: a Play product that gives hearts and a goods coupon (the store lists it apart).
        products.put(StandInServer.obj("productId", "goods_sticker", "productName", "Hellobot sticker set",
                "description", "", "bannerText", "", "imageUrl", "", "quantity", 50, "extraQuantity", 0,
                "isHot", false, "showLimitedBadge", false, "isSubscription", false, "goods", goods()));
        // The membership: a monthly subscription that gives hearts each month.
        products.put(StandInServer.obj("productId", "heart_membership_month", "productName", "Heart membership",
                "description", "", "bannerText", "", "imageUrl", "", "quantity", 100, "extraQuantity", 0,
                "isHot", false, "showLimitedBadge", false, "isSubscription", true));
        return products;
    }

    private static JSONObject goods() throws JSONException {
        return StandInServer.obj("goodsSeq", 1, "name", "Hellobot sticker", "imageUrl", "", "isDisplayedOnStore", true,
                "storeUrl", "", "isSoldOut", false);
    }

    /** The package products: one per seed chatbot, holding its paid skills. */
    private static JSONArray packages(State state) throws JSONException {
        JSONArray chatbots = state.seedArray("chatbots");
        JSONArray packages = new JSONArray();
        for (int i = 0; i < chatbots.length(); i++) {
            JSONObject bot = chatbots.getJSONObject(i);
            JSONArray menus = new JSONArray();
            for (JSONObject skill : state.seedBySeq("skills").values()) {
                if (skill.optInt("chatbotSeq") == bot.optInt("seq") && skill.optInt("price") > 0) {
                    menus.put(StandInServer.obj("seq", skill.getInt("seq"), "name", skill.optString("name"),
                            "imageUrl", skill.optString("imageUrl"), "price", skill.getInt("price"),
                            "itemStorageSeq", skill.getInt("seq"), "chatbotSeq", bot.optInt("seq"),
                            "chatbotName", bot.optString("name"), "itemStorageUsed", false));
                }
            }
            packages.put(StandInServer.obj("packageSeq", i + 1, "title", bot.optString("name") + " package",
                    "mainImageUrl", bot.optString("profileImageUrl"), "price", 50, "fixedMenus", menus));
        }
        return packages;
    }

    private static StandInServer.Reply packagesPage(State state, int only) throws JSONException {
        StringBuilder html = new StringBuilder("<html><body><h1>Packages</h1><ul>");
        JSONArray packages = packages(state);
        for (int i = 0; i < packages.length(); i++) {
            JSONObject p = packages.getJSONObject(i);
            int seq = p.getInt("packageSeq");
            if (only > 0 && seq != only) continue;
            html.append("<li><p>").append(p.getString("title").replace("<", "&lt;")).append(" ").append(p.getInt("price"))
                    .append(" hearts</p><button onclick=\"android.purchasePackage(").append(seq).append(")\">Buy</button></li>");
        }
        return StandInServer.Reply.html(html.append("</ul></body></html>").toString());
    }

    private static JSONArray purchasedPackages(State.User user) throws JSONException {
        JSONArray purchased = user.extra.optJSONArray("packages");
        if (purchased == null) {
            purchased = new JSONArray();
            user.extra.put("packages", purchased);
        }
        return purchased;
    }

    private static boolean contains(JSONArray array, int value) throws JSONException {
        for (int i = 0; i < array.length(); i++) if (array.optInt(i) == value) return true;
        return false;
    }
}
