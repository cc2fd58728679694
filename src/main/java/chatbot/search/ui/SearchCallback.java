package chatbot.search.ui;

/**
 * Joins the generated component to the injector the Hilt base casts to.
 */
public interface SearchCallback extends search.ChatbotSearchInjector {
}
