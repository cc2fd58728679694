// Stand-in for the app server's session endpoints: anonymous users, tokens and their refresh,
// e-mail and SNS sign-in, sign-up by code, the account, country, languages, login options, and the
// matching chat backend's token.
package standin.server;

import org.json.JSONObject;

import java.util.Locale;
import java.util.Random;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Routes;

import static standin.server.StandInServer.obj;

public final class SessionRoutes {

    private SessionRoutes() {
    }

    public static void register(Routes routes, State state) {
        // AnonymousTokenInterceptor sends it with the method of the request that failed.
        for (String method : new String[]{"GET", "POST", "PUT", "PATCH", "DELETE"}) {
            routes.add(method, "v3/users/anonymous/create", call -> {
                State.User user = state.createUser("anonymous");
                return Reply.data(201, tokenInfo(state, user));
            });
        }

        // ServiceRepository.refreshToken: the current access token, even an expired one, for a new one.
        routes.post("api/users/token", call -> {
            State.User user = state.userForAnyAccessToken(call.token());
            return obj("token", state.issueAccessToken(user), "isDormant", false);
        });

        routes.post("v3/user/signin/refresh", call -> {
            String refreshToken = call.json().optString("refreshToken", null);
            State.User user = state.userForRefreshToken(refreshToken != null ? refreshToken : call.token());
            return tokenInfo(state, user);
        });

        routes.post("v3/users/signin/email", call -> {
            call.user();
            JSONObject body = call.json();
            State.User user = state.findByEmail(body.optString("email"));
            if (user == null || !user.password.equals(body.optString("password"))) {
                throw new ApiError(400, "SI002", "wrong e-mail or password");
            }
            return signResponse(state, user, false);
        });

        // The sign-in SDK stand-ins hand back a test account's token: "<type>Token" in the body.
        routes.post("v3/users/signin/{snsType}", call -> {
            State.User current = call.user();
            String type = call.param("snsType");
            String snsToken = call.json().optString(type + "Token", null);
            if (snsToken == null || snsToken.isEmpty()) {
                throw new ApiError(400, failureCode(type), "no " + type + " token");
            }
            String key = type + ":" + snsToken;
            for (State.User u : state.users.values()) {
                if (key.equals(u.extra.optString("snsKey"))) return signResponse(state, u, false);
            }
            current.type = type;
            current.extra.put("snsKey", key);
            return signResponse(state, current, true);
        });

        routes.post("v3/users/signup/request/{type}", call -> {
            call.user();
            JSONObject body = call.json();
            String email = body.optString("email", "").trim().toLowerCase(Locale.ROOT);
            if (email.isEmpty()) throw new ApiError(400, "CO001", "e-mail required");
            if (state.findByEmail(email) != null) throw new ApiError(409, "DU001", "already signed up");
            String code = String.format(Locale.ROOT, "%04d", new Random().nextInt(10_000));
            state.signupCodes.put(email, code);
            state.tables.put("signup:" + email, body);
            return null;
        });

        routes.post("v3/users/signup/confirm", call -> {
            State.User user = call.user();
            JSONObject body = call.json();
            String email = body.optString("email", "").trim().toLowerCase(Locale.ROOT);
            String code = state.signupCodes.get(email);
            if (code == null || !code.equals(body.optString("code"))) {
                throw new ApiError(400, "DU004", "wrong code");
            }
            state.signupCodes.remove(email);
            JSONObject request = (JSONObject) state.tables.remove("signup:" + email);
            user.type = "email";
            user.email = email;
            user.password = request.optString("password", "");
            if (request.has("name")) user.name = request.optString("name");
            return signResponse(state, user, true);
        });

        routes.get("v3/users", call -> call.user().toJson());

        routes.get("api/users/country", call -> obj("countryCode", countryCode(call)));

        routes.get("api/language", call -> obj("languages", state.seedArray("languages")));

        routes.get("api/login/option", call -> obj("options", state.seedArray("loginOptions")));

        // TokenRefreshInterceptor: the refresh token in Authorization, for a matching chat backend token.
        routes.post("v2/matching/token", call -> {
            State.User user = state.userForRefreshToken(call.token());
            return obj("accessToken", state.issueMatchingToken(user));
        });
    }

    private static String countryCode(StandInServer.Call call) {
        try {
            return call.user().countryCode;
        } catch (ApiError e) {
            return "KR";
        }
    }

    static JSONObject tokenInfo(State state, State.User user) {
        return obj("accessToken", state.issueAccessToken(user), "refreshToken", user.refreshToken);
    }

    static JSONObject signResponse(State state, State.User user, boolean isSignUp) {
        return obj("seq", user.seq, "accessToken", state.issueAccessToken(user),
                "refreshToken", user.refreshToken, "type", user.type,
                "isSignUp", isSignUp, "isDormant", false);
    }

    private static String failureCode(String snsType) {
        switch (snsType) {
            case "facebook": return "SI003";
            case "kakao": return "SI004";
            default: return "CO001";
        }
    }
}
