package eh;

/**
 * Joins the generated component to the injector the Hilt base casts to.
 */
public interface RepositoryInjector extends entrypoints.MyChatbotProductsActivityInjector {
}
