package app.base;

/**
 * Joins the generated component to the injector the Hilt base casts to.
 */
public interface ActivityCallback extends promotion.PromotionActivity_GeneratedInjector, dagger.hilt.android.components.ActivityComponent {
}
