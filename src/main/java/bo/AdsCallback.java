package bo;

/**
 * Joins the generated component to the injector the Hilt base casts to.
 */
public interface AdsCallback extends injectors.AiProfileResultsActivityInjector {
}
