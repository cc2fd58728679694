package kn;

/**
 * Joins the generated component to the injector the Hilt base casts to.
 */
public interface ShopCallback extends injectors.AiProfileImageActivityInjector {
}
