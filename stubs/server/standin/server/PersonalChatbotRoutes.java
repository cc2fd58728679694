// Stand-in for the app server's personal chatbot codes: a code of the seed's
// "personalChatbotCodes" gives the member its chatbot (the chatbots so given are kept in User.extra
// "personalChatbots"); an unknown code is refused (404 CO002). The chatbot is answered without the
// {"data"} envelope, as PersonalChatbotActivity reads it from the top of the body.
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Routes;

public final class PersonalChatbotRoutes {

    private PersonalChatbotRoutes() {
    }

    public static void register(Routes routes, State state) {
        routes.post("v1/personal-chatbot/code/use", call -> {
            State.User user = call.member();
            String code = call.json().optString("code").trim();
            JSONArray codes = state.seedArray("personalChatbotCodes");
            for (int i = 0; i < codes.length(); i++) {
                JSONObject entry = codes.getJSONObject(i);
                if (entry.getString("code").equalsIgnoreCase(code)) {
                    int seq = entry.getInt("chatbotSeq");
                    JSONArray mine = user.extra.optJSONArray("personalChatbots");
                    if (mine == null) user.extra.put("personalChatbots", mine = new JSONArray());
                    mine.put(seq);
                    return new Reply(200, StandInServer.obj("chatbot", ChatbotRoutes.chatbotFor(state, user, seq)),
                            "application/json; charset=utf-8");
                }
            }
            throw new ApiError(404, "CO002", "No chatbot has this code");
        });
    }
}
