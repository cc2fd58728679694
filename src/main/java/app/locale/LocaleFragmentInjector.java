package app.locale;

/**
 * Joins the generated component to the injector the Hilt base casts to.
 */
public interface LocaleFragmentInjector extends entrypoints.CurrentChatbotProductsActivityInjector {
}
