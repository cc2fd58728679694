package app.skill.ui;

import action.ActionHandler;

public interface SkillViewActions extends ActionHandler {

    void onClose();
    void onRetry();

}
