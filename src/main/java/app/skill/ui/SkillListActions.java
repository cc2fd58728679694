/*
 * Action handler that adds a refresh callback and one for a secondary action.
 */
package app.skill.ui;

import action.ActionHandler;

public interface SkillListActions extends ActionHandler {

    void onRefresh();

    void onSecondaryAction();

}
