package hi;

/**
 * Joins the generated component to the injector the Hilt base casts to.
 */
public interface DialogCallback extends entrypoints.MyChatbotProductHistoryActivityInjector {
}
