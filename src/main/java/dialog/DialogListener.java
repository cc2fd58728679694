package dialog;

/**
 * Joins the generated component to the injector the Hilt base casts to.
 */
public interface DialogListener extends scrap.ScrapSkillInjector {
}
