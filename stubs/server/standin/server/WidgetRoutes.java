// Stand-in for the app server's home-screen widget endpoint: today's fortune tarot, the first
// tarot skill of the seed data (a free skill whose name holds "tarot").
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Routes;

public final class WidgetRoutes {

    private WidgetRoutes() {
    }

    public static void register(Routes routes, State state) {
        routes.get("widget/fortune-tarot-of-today", call -> {
            call.user();
            JSONArray skills = state.seed.optJSONArray("skills");
            for (int i = 0; skills != null && i < skills.length(); i++) {
                JSONObject skill = skills.getJSONObject(i);
                if (skill.optInt("price") == 0 && skill.optString("name").toLowerCase(Locale.ROOT).contains("tarot")) {
                    JSONArray blocks = skill.optJSONArray("blocks");
                    JSONObject today = new JSONObject()
                            .put("chatbotSeq", skill.getInt("chatbotSeq"))
                            .put("blockSeq", skill.getInt("seq"))
                            .put("name", skill.getString("name"))
                            .put("description", blocks != null && blocks.length() > 0 ? blocks.getString(0) : "")
                            .put("imageUrl", skill.optString("imageUrl"));
                    return Reply.data(200, today);
                }
            }
            throw new ApiError(404, "CO404", "no fortune tarot today");
        });
    }
}
