// Stand-in for the offerwall's servers, an ad service apart from the app server: the web
// offerwall the HEART tab opens (web/offerwall/projects, signed in by the accessToken cookie), the
// SDK's ad list, the publisher app's configs (its reward types), ad details, tags, participation and postback (under offerwall/list,
// offerwall/logic, offerwall/postback, the hosts of vellezo.core.ApiUrls, in the shapes of
// co.vellezo.offerwall.data: Ad, Tab, Participate), and the points store
// (offerwall/points/api/v1/..., the paths of PointsLogicService). Ads and products come from
// stubs/server/offerwall.json; points users, participations, points histories and purchases are
// kept in memory. A participation earns its ad's points only when its postback arrives, once; a
// purchase spends points and is refused when the user has too few. These servers answer bare JSON
// (no {"data": ...} envelope); their errors carry a number code, as the SDK reads them (VellezoError).
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Routes;

public final class OfferwallRoutes {

    static final String POINTS = "offerwall/points/api/v1/";
    static final int ALL_TAB = 1;

    /** A points user of the offerwall (its uid is the app user's seq). */
    static final class PointsUser {
        final String uid;
        int points;
        int wishProductId;
        final List<JSONObject> histories = new ArrayList<>();
        final List<JSONObject> purchases = new ArrayList<>();

        PointsUser(String uid) {
            this.uid = uid;
        }
    }

    /** One click on an ad: its points are paid when the advertiser's postback arrives. */
    static final class Participation {
        final int id;
        final String uid;
        final JSONObject ad;
        boolean rewarded;

        Participation(int id, String uid, JSONObject ad) {
            this.id = id;
            this.uid = uid;
            this.ad = ad;
        }
    }

    /** The offerwall's state, one per server. */
    static final class Store {
        final JSONObject data;
        final Map<String, PointsUser> users = new ConcurrentHashMap<>();
        final Map<Integer, Participation> participations = new ConcurrentHashMap<>();
        /** phone number -> the confirmation code sent to it. */
        final Map<String, String> codes = new ConcurrentHashMap<>();
        /** phone numbers whose code was confirmed. */
        final Map<String, Boolean> confirmed = new ConcurrentHashMap<>();
        int nextParticipation = 1;
        int nextCode = 1234;

        Store(JSONObject data) {
            this.data = data;
        }

        /** The points user of uid, made on first sight; a new user saves for the first product. */
        synchronized PointsUser user(String uid) {
            if (uid == null || uid.isEmpty()) throw new ApiError(400, UID_REQUIRED, "uid is required");
            return users.computeIfAbsent(uid, id -> {
                PointsUser user = new PointsUser(id);
                JSONArray products = data.optJSONArray("products");
                if (products != null && products.length() > 0) user.wishProductId = products.optJSONObject(0).optInt("id");
                return user;
            });
        }

        /** A new points user; USER_ALREADY_EXIST when the uid has one. */
        synchronized PointsUser create(String uid) {
            if (uid != null && users.containsKey(uid)) throw new ApiError(400, USER_ALREADY_EXIST, "the user exists");
            return user(uid);
        }

        PointsUser existing(String uid) {
            PointsUser user = uid != null ? users.get(uid) : null;
            if (user == null) throw new ApiError(404, USER_NOT_FOUND, "no such user");
            return user;
        }

        JSONObject ad(int id) {
            JSONArray ads = data.optJSONArray("ads");
            for (int i = 0; ads != null && i < ads.length(); i++) {
                if (ads.optJSONObject(i).optInt("id") == id) return ads.optJSONObject(i);
            }
            throw new ApiError(404, NO_SUCH_AD, "no such ad");
        }

        JSONObject product(int id) {
            JSONArray products = data.optJSONArray("products");
            for (int i = 0; products != null && i < products.length(); i++) {
                if (products.optJSONObject(i).optInt("id") == id) return products.optJSONObject(i);
            }
            throw new ApiError(404, NO_SUCH_PRODUCT, "no such product");
        }

        synchronized Participation participate(String uid, int adId) {
            user(uid);
            Participation p = new Participation(nextParticipation++, uid, ad(adId));
            participations.put(p.id, p);
            return p;
        }

        /** Pays a participation's points once; a second postback for it is refused. */
        synchronized PointsUser postback(int participationId) throws JSONException {
            Participation p = participations.get(participationId);
            if (p == null) throw new ApiError(404, NO_SUCH_PARTICIPATION, "no such participation");
            if (p.rewarded) throw new ApiError(409, ALREADY_REWARDED, "already rewarded");
            p.rewarded = true;
            PointsUser user = user(p.uid);
            int points = p.ad.optInt("rewardPoints");
            user.points += points;
            user.histories.add(0, StandInServer.obj("campaignName", p.ad.optString("title"),
                    "createdAt", now(), "points", points, "type", "save"));
            return user;
        }

        /** The user as the SDK reads it (UserInfo): points and the wished product. */
        JSONObject info(PointsUser user) throws JSONException {
            return StandInServer.obj("user", StandInServer.obj("uid", user.uid, "points", user.points,
                    "wishProductId", user.wishProductId == 0 ? null : user.wishProductId,
                    "wish_product", user.wishProductId == 0 ? null : OfferwallRoutes.product(product(user.wishProductId))));
        }

        /** Spends the product's price in points; NOT_ENOUGH_POINTS when the user has too few. */
        synchronized PointsUser purchase(String uid, int productId) throws JSONException {
            PointsUser user = existing(uid);
            JSONObject product = product(productId);
            int price = product.optInt("price");
            if (user.points < price) throw new ApiError(422, NOT_ENOUGH_POINTS, "not enough points");
            user.points -= price;
            user.histories.add(0, StandInServer.obj("campaignName", product.optString("name"),
                    "createdAt", now(), "points", -price, "type", "use"));
            user.purchases.add(0, StandInServer.obj("company_name", product.optString("company_name"),
                    "productName", product.optString("name"), "thumbnailUrl", product.optString("thumbnailUrl"),
                    "createdAt", now(), "points", price));
            return user;
        }
    }

    // The SDK's error codes (VellezoError.code): UserRepository reads 204 as an unknown user and 203
    // as one that exists already; the others are this stand-in's.
    static final String USER_ALREADY_EXIST = "203";
    static final String USER_NOT_FOUND = "204";
    static final String UID_REQUIRED = "400";
    static final String NO_SUCH_AD = "404";
    static final String NO_SUCH_PARTICIPATION = "405";
    static final String ALREADY_REWARDED = "409";
    static final String BAD_CLICK_KEY = "410";
    static final String NO_SUCH_PRODUCT = "414";
    static final String NOT_ENOUGH_POINTS = "422";
    static final String PHONE_NOT_CONFIRMED = "430";
    static final String PHONE_REQUIRED = "431";
    static final String WRONG_CODE = "432";

    private OfferwallRoutes() {
    }

    /** A route of the SDK's servers: its errors answer {"code": number, "message"}. */
    private static StandInServer.Handler sdk(StandInServer.Handler handler) {
        return call -> {
            try {
                return handler.handle(call);
            } catch (ApiError e) {
                return new Reply(e.status, StandInServer.obj("code", Integer.parseInt(e.code), "message", e.getMessage()),
                        "application/json; charset=utf-8");
            }
        };
    }

    public static void register(Routes routes, State state) throws IOException {
        Store store = new Store(readData());

        // The web offerwall (HEART tab): the ads, each with its participation link.
        routes.get("web/offerwall/projects", call -> {
            State.User user = cookieUser(call, state);
            PointsUser points = user != null ? store.user(String.valueOf(user.seq)) : null;
            StringBuilder html = new StringBuilder("<html><head><title>Offerwall</title></head><body><h1>Offerwall</h1>");
            if (points != null) html.append("<p id=\"points\">").append(points.points).append(" P</p>");
            JSONArray ads = store.data.optJSONArray("ads");
            html.append("<ul>");
            for (int i = 0; ads != null && i < ads.length(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                html.append("<li class=\"ad\"><a href=\"/web/offerwall/projects/").append(ad.getInt("id"))
                        .append("/participate\">").append(escape(ad.getString("title"))).append("</a> +")
                        .append(ad.getInt("rewardPoints")).append(" P</li>");
            }
            return Reply.html(html.append("</ul></body></html>").toString());
        });

        routes.get("web/offerwall/projects/{id}/participate", call -> {
            State.User user = cookieUser(call, state);
            if (user == null) throw new ApiError(401, "CO002", "login required");
            Participation p = store.participate(String.valueOf(user.seq), call.intParam("id"));
            return Reply.html("<html><body><p id=\"click_key\">" + p.id + "</p><p>"
                    + escape(p.ad.optString("description")) + "</p></body></html>");
        });

        // The SDK's ad list (every ad under the one "all" tab), an ad's detail, tags, participation
        // and the advertiser's postback. No ad has a child ad: the detail of a link's ad is its own.
        // The list names when the publisher app's configs last changed (X-Config-Last-Updated-At);
        // the SDK fetches them (pub_app_configs) when that differs from the time it keeps.
        String tagsUpdatedAt = now();
        String configsUpdatedAt = now();
        routes.get("offerwall/list/api/v1/ads", sdk(call -> {
            JSONArray ads = new JSONArray();
            JSONArray data = store.data.optJSONArray("ads");
            for (int i = 0; data != null && i < data.length(); i++) ads.put(sdkAd(data.getJSONObject(i)));
            JSONObject all = StandInServer.obj("id", ALL_TAB, "name", "All", "slug", "all", "tags", new JSONArray());
            Reply reply = bare(StandInServer.obj("ads", ads, "tabs", new JSONArray().put(all)));
            reply.headers.put("X-Config-Last-Updated-At", configsUpdatedAt);
            return reply;
        }));

        // The publisher app's configs: each reward type of the data, its JSON as the value (RewardType).
        routes.get("offerwall/logic/api/v1/pub_app_configs", sdk(call -> {
            JSONArray configs = new JSONArray();
            JSONArray types = store.data.optJSONArray("rewardTypes");
            for (int i = 0; types != null && i < types.length(); i++) {
                configs.put(StandInServer.obj("name", "reward_type", "value", types.getJSONObject(i).toString(), "type", "reward_type"));
            }
            return bare(StandInServer.obj("configs", configs, "lastUpdatedAt", configsUpdatedAt));
        }));

        routes.get("offerwall/logic/api/v1/ads/{id}", sdk(call -> bare(sdkAd(store.ad(call.intParam("id"))))));

        routes.get("offerwall/logic/api/v1/ads/{id}/child", sdk(call -> {
            store.ad(call.intParam("id"));
            throw new ApiError(404, NO_SUCH_AD, "the ad has no child ad");
        }));

        routes.get("offerwall/logic/api/v1/tags", sdk(call ->
                bare(StandInServer.obj("tags", new JSONArray(), "lastUpdatedAt", tagsUpdatedAt))));

        routes.post("offerwall/logic/api/v1/ads/{id}/participate", sdk(call -> {
            Participation p = store.participate(uid(call), call.intParam("id"));
            return bare(StandInServer.obj("clickKey", String.valueOf(p.id), "landingUrl", landing(p), "completeDelayTime", null));
        }));

        // An ad's detail as a web page (the data's detailUrl, whose {UID} the SDK fills in): its join
        // link takes part as the SDK's participation does and goes on to the advertiser's page.
        routes.get("offerwall/ads/{id}/page", call -> {
            JSONObject ad = store.ad(call.intParam("id"));
            String join = "/offerwall/ads/" + ad.getInt("id") + "/page/join?uid="
                    + URLEncoder.encode(store.user(call.query("uid")).uid, StandardCharsets.UTF_8);
            return Reply.html("<html><head><title>" + escape(ad.getString("title")) + "</title></head><body><h1>"
                    + escape(ad.getString("title")) + "</h1><p>" + escape(ad.optString("description")) + "</p><a id=\"join\" href=\""
                    + join + "\">Join +" + ad.getInt("rewardPoints") + " P</a></body></html>");
        });

        routes.get("offerwall/ads/{id}/page/join", call -> {
            Reply reply = new Reply(302, null, "text/html; charset=utf-8");
            reply.headers.put("Location", landing(store.participate(call.query("uid"), call.intParam("id"))));
            return reply;
        });

        // The support page the SDK's help opens (its contactUrl, help_requests/new).
        routes.get("offerwall/help_requests/new", call -> Reply.html("<html><head><title>Help</title></head><body><h1>Help</h1>"
                + "<p>Points arrive once the advertiser confirms that you took part. Ask here about points that have not arrived.</p></body></html>"));

        routes.post("offerwall/postback/api/v1/postbacks", sdk(call -> {
            PointsUser user = store.postback(clickKey(call.json().optString("click_key")));
            return bare(store.info(user));
        }));

        // The points store (PointsLogicService).
        routes.post(POINTS + "users/create", sdk(call -> bare(store.info(store.create(uid(call))))));
        routes.get(POINTS + "users/show", sdk(call -> bare(store.info(store.existing(call.query("uid"))))));
        routes.put(POINTS + "users/update", sdk(call -> {
            PointsUser user = store.existing(uid(call));
            if (call.json().has("wish_product_id")) {
                user.wishProductId = store.product(call.json().getInt("wish_product_id")).getInt("id");
            }
            return bare(store.info(user));
        }));

        routes.get(POINTS + "users/points_histories", sdk(call -> {
            PointsUser user = store.existing(call.query("uid"));
            String type = call.query("type");
            JSONArray list = new JSONArray();
            synchronized (store) {
                for (JSONObject h : user.histories) {
                    if (type == null || type.isEmpty() || type.equals("all") || type.equals(h.optString("type"))) list.put(h);
                }
            }
            return bare(StandInServer.obj("pointsHistories", page(list, call.query("page"))));
        }));

        routes.get(POINTS + "users/purchases", sdk(call -> {
            PointsUser user = store.existing(call.query("uid"));
            JSONArray list;
            synchronized (store) {
                list = StandInServer.array(user.purchases);
            }
            return bare(StandInServer.obj("purchases", page(list, call.query("page"))));
        }));

        routes.get(POINTS + "stores/products", sdk(call -> {
            store.user(call.query("uid"));
            return bare(StandInServer.obj("products", products(store.data.optJSONArray("products"))));
        }));

        routes.get(POINTS + "stores/products/{id}", sdk(call ->
                bare(StandInServer.obj("product", product(store.product(call.intParam("id")))))));

        // A purchase needs the phone number confirmed with its code first.
        routes.post(POINTS + "stores/products/{id}/purchase", sdk(call -> {
            JSONObject body = call.json();
            String phone = body.optString("phone_num");
            if (!Boolean.TRUE.equals(store.confirmed.get(phone))
                    || !body.optString("confirm_code").equals(store.codes.get(phone))) {
                throw new ApiError(400, PHONE_NOT_CONFIRMED, "the phone number is not confirmed");
            }
            return bare(store.info(store.purchase(uid(call), call.intParam("id"))));
        }));

        routes.get(POINTS + "policies/privacy", sdk(call -> bare(StandInServer.obj("policy",
                StandInServer.obj("content", "The offerwall keeps your user id and points history to pay your rewards.")))));

        routes.post(POINTS + "sms/request_confirmation_code", sdk(call -> {
            JSONObject body = call.json();
            String phone = body.optString("phone_num");
            if (phone.isEmpty()) throw new ApiError(400, PHONE_REQUIRED, "phone_num is required");
            store.product(body.optInt("product_id"));
            synchronized (store) {
                store.codes.put(phone, String.valueOf(store.nextCode++));
                store.confirmed.remove(phone);
            }
            return bare(new JSONObject());
        }));

        routes.post(POINTS + "sms/certification_complete", sdk(call -> {
            JSONObject body = call.json();
            String phone = body.optString("phone_num");
            String code = store.codes.get(phone);
            if (code == null || !code.equals(body.optString("confirm_code"))) {
                throw new ApiError(400, WRONG_CODE, "wrong confirmation code");
            }
            store.confirmed.put(phone, true);
            return bare(new JSONObject());
        }));

        // The pictures of the ads and products: plain one-colour placeholders.
        routes.get("offerwall/images/{name}", call -> {
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xC4B5FD));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Reply(200, png.toByteArray(), "image/png");
        });

        // The code a test reads instead of an SMS.
        routes.get("offerwall/points/test/sms/{phone}", call -> bare(StandInServer.obj("code", store.codes.get(call.param("phone")))));
    }

    /** The app user of the web offerwall, from its accessToken cookie; null when signed out. */
    private static State.User cookieUser(StandInServer.Call call, State state) {
        String cookies = call.header("Cookie");
        if (cookies == null) return null;
        for (String part : cookies.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("accessToken")) {
                try {
                    return state.userForAccessToken(kv[1]);
                } catch (ApiError e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** A participation's id from the click key the postback carries (PostbackApi.postback2). */
    private static int clickKey(String key) {
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            throw new ApiError(400, BAD_CLICK_KEY, "bad click_key");
        }
    }

    /** The uid of a request: in its JSON body, else its query. */
    private static String uid(StandInServer.Call call) {
        String uid = call.json().optString("uid", null);
        return uid != null ? uid : call.query("uid");
    }

    /** The advertiser's page, with the click key its postback sends back. */
    private static String landing(Participation p) {
        String landing = p.ad.optString("landingUrl");
        return landing + (landing.contains("?") ? "&" : "?") + "click_key=" + p.id;
    }

    private static Reply bare(JSONObject body) {
        return new Reply(200, body, "application/json; charset=utf-8");
    }

    /** An ad of the data as the SDK reads it (co.vellezo.offerwall.data.Ad): open to all, shown under the all tab. */
    private static JSONObject sdkAd(JSONObject ad) throws JSONException {
        // An ad with a detailUrl shows its detail as that web page, in the SDK's in-app browser.
        String link = ad.has("detailUrl") ? "vellezo://inappbrowser?url=" + URLEncoder.encode(ad.getString("detailUrl"), StandardCharsets.UTF_8)
                : "vellezo://offerwall/ads/" + ad.getInt("id");
        String callToAction = "Join +" + ad.getInt("rewardPoints") + " P";
        JSONObject viewItems = StandInServer.obj("title", ad.getString("title"), "subtitle", ad.optString("description"),
                "image", ad.optString("iconUrl"), "title_bar", ad.getString("title"), "call_to_action", callToAction,
                "call_to_action_enabled", true, "notice_detail", ad.optString("description"));
        return StandInServer.obj("id", ad.getInt("id"), "title", ad.getString("title"), "subtitle", ad.optString("description"),
                "reward", ad.getInt("rewardPoints"), "callToAction", callToAction, "callToActionEnabled", true,
                "adTypeCode", "install".equals(ad.optString("actionType")) ? "CPI" : "CPA", "completed", 0,
                "showStatus", 0, "ad_status", 0, "tabId", ALL_TAB, "tagIds", new JSONArray(), "rewardTypeId", ad.optInt("rewardTypeId", -1),
                "thumbImage", ad.optString("iconUrl"), "iconImage", ad.optString("iconUrl"), "titleBar", ad.getString("title"),
                "deeplink", link, "viewUrl", link, "view_items", viewItems);
    }

    private static JSONObject product(JSONObject product) throws JSONException {
        JSONObject p = new JSONObject(product.toString());
        p.put("status", "normal");
        p.put("status_infos", StandInServer.obj("status", "normal"));
        return p;
    }

    private static JSONArray products(JSONArray products) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; products != null && i < products.length(); i++) list.put(product(products.getJSONObject(i)));
        return list;
    }

    /** Pages of 20, the first page being 0 (as PurchaseListFragment asks for it). */
    private static JSONArray page(JSONArray list, String page) {
        int n = 0;
        try {
            n = page != null ? Integer.parseInt(page) : 0;
        } catch (NumberFormatException ignored) {
        }
        JSONArray out = new JSONArray();
        for (int i = n * 20; i < Math.min(list.length(), n * 20 + 20); i++) out.put(list.opt(i));
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** stubs/server/offerwall.json, found from the working directory upward, beside seed.json. */
    static JSONObject readData() throws IOException {
        File file = null;
        for (File dir = new File("").getAbsoluteFile(); file == null && dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/server/offerwall.json");
            if (candidate.isFile()) file = candidate;
        }
        if (file == null) throw new IOException("stubs/server/offerwall.json not found");
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad offerwall data " + file, e);
        }
    }
}
