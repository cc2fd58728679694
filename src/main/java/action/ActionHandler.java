package action;

/**
 * What a screen's buttons call back into; each screen's actions interface (SkillViewActions,
 * SkillListActions) names its own callbacks.
 */
public interface ActionHandler {
}
