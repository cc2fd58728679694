package chatroomui;

import ads.AdLoader;
import app.pushsettings.PushSettingsRepository;
import com.evnetra.hellobot.chatroom.ChatroomActivity;

public abstract class ChatroomActivityInjector {
    /**
     * Writes straight to the fields, so they must stay visible to this package.
     */
    public static void setAdLoader(ChatroomActivity instance, AdLoader adLoader) {
        instance.adLoader = adLoader;
    }

    public static void setPushSettingsRepository(ChatroomActivity instance, PushSettingsRepository pushSettingsRepository) {
        instance.pushSettingsRepository = pushSettingsRepository;
    }
}
