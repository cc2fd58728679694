/*
 * Static setters that assign ChatroomActivity's fields directly, so those fields must be visible
 * to this package. The private constructor prevents instances. Each setter has to run before the
 * activity uses adLoader or pushSettingsRepository.
 */
package chatroomui;

import ads.AdLoader;

import app.pushsettings.PushSettingsRepository;
import com.evnetra.hellobot.chatroom.ChatroomActivity;

/**
 * Member injector of ChatroomActivity: sets the fields the activity component provides.
 */
public final class ChatroomActivityInjector {

    private ChatroomActivityInjector() {
    }

    public static void setAdLoader(ChatroomActivity instance, AdLoader adLoader) {
        instance.adLoader = adLoader;
    }

    public static void setPushSettingsRepository(ChatroomActivity instance, PushSettingsRepository pushSettingsRepository) {
        instance.pushSettingsRepository = pushSettingsRepository;
    }
}
