/*
 * A Dagger member-injection entry point: the component's inject fills the injected fields of the
 * given PushSettingActivity.
 */
package push;

import com.evnetra.hellobot.push.PushSettingActivity;

/**
 * Implemented by the generated component, which injects the PushSettingActivity.
 */
public interface PushDialogInjector {
    void inject(PushSettingActivity pushSettingActivity);
}
