/*
 * Answers, for each position, whether the item is expanded and whether it can be selected.
 */
package app.skill.ui;

public interface SkillIndexChecker {

    boolean isItemExpanded(int position);

    boolean isItemSelectable(int position);
}
