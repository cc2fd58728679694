package app.skill.ui;

import action.ActionHandler;

public interface SkillViewActions extends ActionHandler {

    void onClose();
    void onRetry();

    /** The back button leaves the screen as closing it does. */
    default void onBack() {
        onClose();
    }

}
