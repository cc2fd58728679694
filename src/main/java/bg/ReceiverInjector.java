package bg;

/**
 * Joins the generated component to the injector the Hilt base casts to.
 */
public interface ReceiverInjector extends scheme.SchemeInjector {
}
